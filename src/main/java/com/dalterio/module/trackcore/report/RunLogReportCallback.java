/*
 * Handles the reply to a run-log report. Codes 200 and 202 drop the stored record through the
 * manager, which also queues a rewrite of the saved file, and 11000 retries it once through
 * RunLogRetryCallback.
 */
package com.dalterio.module.trackcore.report;

import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.bean.SdkRunLogOuterClass;
import com.dalterio.module.trackcore.bean.TrackInfos;
import com.dalterio.module.trackcore.util.TrackLogger;
import com.dalterio.open.common.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RunLogReportCallback implements RastarTrackHttpCallback {
    final TrackInfoManager manager;
    final TrackInfos infos;

    RunLogReportCallback(TrackInfoManager manager, TrackInfos trackInfos) {
        this.manager = manager;
        this.infos = trackInfos;
    }

    @Override
    public void onSuccess(String message) throws JSONException {
        try {
            JSONObject data = new JSONObject(message);
            if (data.has("code") && data.getInt("code") == 200) {
                // The record is removed before its payload is decoded for logging, so a payload
                // that fails to parse cannot keep it stored.
                this.manager.removeTrackInfo(this.infos);
                TrackLogger.log("Running log:" + SdkRunLogOuterClass.SdkRunLog.parseFrom(EncodeUtils.base64Decode(infos.getSdkRunLogInfoStr())).getAction() + " report success!");
            } else if (data.has("code") && data.getInt("code") == 11000) {
                TrackHttpApi.retryReport(this.manager.appContext, this.infos, new RunLogRetryCallback(this));
            } else if (data.has("code") && data.getInt("code") == 202) {
                //直接清除
                this.manager.removeTrackInfo(this.infos);
                TrackLogger.log("Running log report onFail-->code:202" + "删除数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {
    }
}
