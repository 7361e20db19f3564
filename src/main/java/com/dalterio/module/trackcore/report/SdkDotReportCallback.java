/*
 * Handles the reply to a status-node report. On code 200 or 202 it removes the record and logs the
 * node read from its decoded payload; on 11000 it retries once through SdkDotRetryCallback.
 */
package com.dalterio.module.trackcore.report;

import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.bean.SdkDotOuterClass;
import com.dalterio.module.trackcore.bean.TrackInfos;
import com.dalterio.module.trackcore.util.TrackLogger;
import com.dalterio.open.common.EncodeUtils;

import org.json.JSONObject;

class SdkDotReportCallback implements RastarTrackHttpCallback {
    final TrackInfoManager manager;
    final TrackInfos infos;

    SdkDotReportCallback(TrackInfoManager manager, TrackInfos trackInfos) {
        this.manager = manager;
        this.infos = trackInfos;
    }

    @Override
    public void onSuccess(String message) {
        try {
            JSONObject data = new JSONObject(message);
            if (data.has("code") && data.getInt("code") == 200) {
                this.manager.removeTrackInfo(this.infos);
                // The payload is Base64-decoded and parsed again only to read the node for the
                // log. A parse error is caught after removal has already happened.
                TrackLogger.log("node:" + SdkDotOuterClass.SdkDot.parseFrom(EncodeUtils.base64Decode(infos.getSdkDotInfoStr())).getNode() + " report success");
            } else if (data.has("code") && data.getInt("code") == 11000) {
                TrackHttpApi.retryReport(this.manager.appContext, this.infos, new SdkDotRetryCallback(this));
            } else if (data.has("code") && data.getInt("code") == 202) {
                //直接清除
                this.manager.removeTrackInfo(this.infos);
                // Unlike the other callbacks, the 202 log line here also names the node, so this
                // branch decodes the payload as well.
                TrackLogger.log("node:" + SdkDotOuterClass.SdkDot.parseFrom(EncodeUtils.base64Decode(infos.getSdkDotInfoStr())).getNode() + " report onFail-->code:202" + "删除数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {

    }
}
