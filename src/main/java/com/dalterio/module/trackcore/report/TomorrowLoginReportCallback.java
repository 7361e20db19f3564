/*
 * Handles the reply to a next-day login report with the shared code rules. Codes 200 and 202
 * remove the stored record, 11000 retries it once via TomorrowLoginRetryCallback, and other
 * replies keep it.
 */
package com.dalterio.module.trackcore.report;

import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.bean.TrackInfos;
import com.dalterio.module.trackcore.util.TrackLogger;

import org.json.JSONException;
import org.json.JSONObject;

class TomorrowLoginReportCallback implements RastarTrackHttpCallback {
    final TrackInfoManager manager;
    final TrackInfos infos;

    TomorrowLoginReportCallback(TrackInfoManager manager, TrackInfos trackInfos) {
        this.manager = manager;
        this.infos = trackInfos;
    }

    @Override
    public void onSuccess(String message) throws JSONException {
        try {
            JSONObject data = new JSONObject(message);
            if (data.has("code") && data.getInt("code") == 200) {
                // removeTrackInfo also queues a rewrite of the saved file, so once that task runs
                // the record is gone from disk as well as from memory.
                manager.removeTrackInfo(infos);
                TrackLogger.log("Tomorrow login collect: report success!");
            } else if (data.has("code") && data.getInt("code") == 11000) {
                TrackHttpApi.retryReport(this.manager.appContext, this.infos, new TomorrowLoginRetryCallback(this));
            } else if (data.has("code") && data.getInt("code") == 202) {
                manager.removeTrackInfo(infos);
                TrackLogger.log("Tomorrow login report onFail-->code:202" + "删除数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {

    }
}
