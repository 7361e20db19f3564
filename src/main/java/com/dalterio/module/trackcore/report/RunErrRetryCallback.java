package com.dalterio.module.trackcore.report;

import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.util.TrackLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the single retry. Only code 200 removes the entry. Any other code or a failed request
 * leaves it stored, so it is sent again on the next restore.
 */
class RunErrRetryCallback implements RastarTrackHttpCallback {
    final RunErrReportCallback callback;

    RunErrRetryCallback(RunErrReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String message) throws JSONException {
        JSONObject data = new JSONObject(message);
        if (data.has("code") && data.getInt("code") == 200) {
            callback.manager.removeTrackInfo(callback.infos);
            TrackLogger.log("Run error report success!");
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {
        TrackLogger.log("Run error report onFail-->code:" + code + " errorMsg:" + errorMsg);
    }
}
