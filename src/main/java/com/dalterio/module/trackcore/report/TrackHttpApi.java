/*
 * Every report method goes through send. send turns a TrackInfos into form fields, skips null or
 * empty ones, attaches the data-version header and posts to Endpoints.dataCollectUrl through
 * TrackRequest. The public methods differ only in name, and none uses its Context, so the fields
 * the caller filled decide what the server receives. The callback receives the outcome of that
 * single request.
 */
package com.dalterio.module.trackcore.report;

import android.content.Context;
import android.text.TextUtils;

import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.bean.TrackInfos;
import com.dalterio.module.trackcore.config.Endpoints;
import com.dalterio.module.trackcore.config.SdkConstants;

import java.util.HashMap;

/**
 * 采集数据上报：每个事件都发往同一个采集地址，事件名（trackEvent）区分消息类型。
 * 表单字段名与本地缓存的 JSON 键相同，只发送非空字段。
 */
public final class TrackHttpApi {

    private TrackHttpApi() {
    }

    /** 设备激活 */
    public static void reportInitCollect(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        // The context is not used; the request depends on infos alone.
        send(infos, callback);
    }

    /** 重发激活时的设备信息 */
    public static void reportDeviceInfo(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        send(infos, callback);
    }

    public static void reportRole(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        send(infos, callback);
    }

    public static void reportRoleTask(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        send(infos, callback);
    }

    public static void reportSdkDot(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        send(infos, callback);
    }

    public static void reportRunLog(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        send(infos, callback);
    }

    public static void reportRunErr(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        send(infos, callback);
    }

    public static void reportTomorrowLogin(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        send(infos, callback);
    }

    public static void reportNetworkSonar(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        send(infos, callback);
    }

    public static void reportGyro(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        send(infos, callback);
    }

    /** 缓存数据收到 11000 后的再次上报 */
    public static void retryReport(Context context, TrackInfos infos, RastarTrackHttpCallback callback) {
        // Nothing marks this as a retry; the request is identical to a first send of the same
        // infos.
        send(infos, callback);
    }

    private static void send(TrackInfos infos, RastarTrackHttpCallback callback) {
        // A new map on every call. infos must not be null, since each getter is called on it.
        HashMap<String, String> params = new HashMap<>();
        // For example, with trackEvent "x", time "123", basicInfoStr "abc" and the rest null, the
        // form holds exactly those three fields.
        put(params, "trackEvent", infos.getTrackEvent());
        put(params, "time", infos.getTime());
        put(params, "basicInfoStr", infos.getBasicInfoStr());
        put(params, "deviceActiveInfoStr", infos.getDeviceActiveInfoStr());
        put(params, "roleInfoStr", infos.getRoleInfoStr());
        put(params, "sdkRoleTaskStr", infos.getSdkRoleTaskStr());
        put(params, "sdkDotInfoStr", infos.getSdkDotInfoStr());
        put(params, "sdkRunLogInfoStr", infos.getSdkRunLogInfoStr());
        put(params, "sdkRunErrInfoStr", infos.getSdkRunErrInfoStr());
        put(params, "gyroInfoStr", infos.getGyroInfoStr());
        put(params, "sdkTomorrowLoginLogStr", infos.getSdkTomorrowLoginLogStr());
        put(params, "sdkClientNetworkSonarStr", infos.getSdkClientNetworkSonarStr());
        // A new headers map on every call; each send carries the data-version header from
        // SdkConstants.
        HashMap<String, String> headers = new HashMap<>();
        headers.put(SdkConstants.dataVersionHeader, SdkConstants.dataVersion);
        // The callback is handed over unchanged; nothing here inspects or retries the result.
        TrackRequest.request(Endpoints.dataCollectUrl, params, headers, callback);
    }

    private static void put(HashMap<String, String> params, String key, String value) {
        // isEmpty is true for both null and "", so neither reaches the form.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
