/*
 * Handles the server reply to a device-activation report. It reads the JSON "code" field and
 * either drops the stored record or asks for a single retry, whose outcome goes to a
 * DeviceActiveRetryCallback.
 */
package com.dalterio.module.trackcore.report;

import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.bean.TrackInfos;
import com.dalterio.module.trackcore.util.TrackLogger;

import org.json.JSONObject;

class DeviceActiveReportCallback implements RastarTrackHttpCallback {
    /**
     * These fields are package-visible so the retry callback can reach the manager and the record
     * once a retry succeeds.
     */
    final TrackInfoManager manager;
    final TrackInfos infos;

    DeviceActiveReportCallback(TrackInfoManager manager, TrackInfos trackInfos) {
        this.manager = manager;
        this.infos = trackInfos;
    }

    @Override
    public void onSuccess(String message) {
        try {
            JSONObject data = new JSONObject(message);
            // Each branch re-checks has("code"), so a body without it matches no branch and the
            // record is kept. A non-JSON body lands in the catch and also keeps the record.
            if (data.has("code") && data.getInt("code") == 200) {
                //上报成功了以后直接清除
                TrackLogger.log("init collect report success!");
                this.manager.removeTrackInfo(this.infos);
            } else if (data.has("code") && data.getInt("code") == 11000) {
                //上报失败，需要重新再尝试上报一次
                TrackHttpApi.retryReport(this.manager.appContext, this.infos, new DeviceActiveRetryCallback(this));
            } else if (data.has("code") && data.getInt("code") == 202) {
                //直接清除
                this.manager.removeTrackInfo(this.infos);
                TrackLogger.log("device report onFail-->code:202" + " errorMsg:" + "删除数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {

    }
}
