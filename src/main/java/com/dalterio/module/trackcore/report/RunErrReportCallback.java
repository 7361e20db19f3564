/*
 * Handles the reply to a run-error report by the same code rules as the other report callbacks.
 * Codes 200 and 202 remove the stored record, and 11000 retries it once through
 * RunErrRetryCallback.
 */
package com.dalterio.module.trackcore.report;

import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.bean.SdkRunErrOuterClass;
import com.dalterio.module.trackcore.bean.TrackInfos;
import com.dalterio.module.trackcore.util.TrackLogger;
import com.dalterio.open.common.EncodeUtils;

import org.json.JSONObject;

class RunErrReportCallback implements RastarTrackHttpCallback {
    final TrackInfoManager manager;
    final TrackInfos infos;

    RunErrReportCallback(TrackInfoManager manager, TrackInfos trackInfos) {
        this.manager = manager;
        this.infos = trackInfos;
    }

    @Override
    public void onSuccess(String message) {
        try {
            JSONObject data = new JSONObject(message);
            if (data.has("code") && data.getInt("code") == 200) {
                // Removal comes before the log line because that line Base64-decodes and parses
                // the payload. If the parse throws, the catch swallows the error, but the record
                // is already gone.
                this.manager.removeTrackInfo(this.infos);
                TrackLogger.log("Runrror:" + SdkRunErrOuterClass.SdkRunErr.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunErrInfoStr())).getAction() + " report success!");
            } else if (data.has("code") && data.getInt("code") == 11000) {
                // Any code other than these three, or no code at all, leaves the record stored.
                TrackHttpApi.retryReport(this.manager.appContext, this.infos, new RunErrRetryCallback(this));
            } else if (data.has("code") && data.getInt("code") == 202) {
                this.manager.removeTrackInfo(this.infos);
                TrackLogger.log("Runrror report onFail -->code:202" + "删除数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {

    }
}
