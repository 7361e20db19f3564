/*
 * Maps the SDK's tracking calls onto RastarTrackHelper. init starts OAID retrieval, and
 * trackAppInfo runs device activation guarded against runtime exceptions. Running events go to
 * onEventRunning and errors to onEventRunError. The seven-field custom event goes to onEventNode
 * as JSON text. trackEvent, trackClick, logEvent and recordEvent with (Context, String) all
 * forward to track; trackError and trackFailure forward to reportError. The Context argument is
 * not used on the event and error paths.
 */
package com.dalterio.module.track;

import android.content.Context;

import com.dalterio.module.trackcore.RastarTrackHelper;
import com.dalterio.module.trackcore.RastarTrackResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 内部埋点入口，全部交给数据采集模块（RastarTrackHelper）：
 * 初始化取 OAID 与设备激活；SDK 运行中的事件记为运行日志，带说明的失败和接口数据异常记为运行错误，
 * 统计组件（SDKEventTracker）的自定义事件记为打点。采集未初始化完成前的事件由采集模块丢弃。
 */
public final class EventTracker {

    /** 接口返回数据无法解析时的错误标识 */
    private static final String ACTION_API_ERROR = "api_error";

    private EventTracker() {
    }

    public static void init(Context context, RastarTrackResult result) {
        RastarTrackHelper.initObtainOaid(context, result);
    }

    /**
     * 设备激活。参数不全时采集模块抛出的异常在此截住，不影响游戏的初始化流程。
     */
    public static void trackAppInfo(Context context, String appId, String cchId, String mdId, String appKey, boolean debug) {
        try {
            RastarTrackHelper.initActive(context, appId, cchId, mdId, appKey, debug);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** SDK 运行事件（页面、按钮、流程节点） */
    public static void track(Context context, String event) {
        // The context is not passed on.
        RastarTrackHelper.onEventRunning(event);
    }

    public static void trackEvent(Context context, String event) {
        track(context, event);
    }

    public static void trackClick(Context context, String event) {
        track(context, event);
    }

    public static void logEvent(Context context, String event) {
        track(context, event);
    }

    public static void recordEvent(Context context, String event) {
        track(context, event);
    }

    /** 带说明的失败，如 error_init */
    public static void track(Context context, String event, String msg) {
        // A null msg becomes "", so the helper always receives a string.
        RastarTrackHelper.onEventRunError(event, msg == null ? "" : msg);
    }

    /** 接口返回的数据无法解析，url 为该接口地址 */
    public static void reportError(Context context, String url) {
        // The error tag is always api_error, with the url as its message.
        RastarTrackHelper.onEventRunError(ACTION_API_ERROR, url == null ? "" : url);
    }

    public static void trackError(Context context, String url) {
        reportError(context, url);
    }

    public static void trackFailure(Context context, String url) {
        reportError(context, url);
    }

    /** 统计组件的自定义事件，各字段以 JSON 文本作为打点节点 */
    public static void trackEvent(String userId, String eventId, String eventName, String eventAction, String eventLabel, String eventType, String ext) {
        // On Android's org.json, putting a null value removes the key, so null fields are simply
        // absent from the node text.
        JSONObject node = new JSONObject();
        try {
            node.put("user_id", userId);
            node.put("event_id", eventId);
            node.put("event_name", eventName);
            node.put("event_action", eventAction);
            node.put("event_label", eventLabel);
            node.put("event_type", eventType);
            node.put("ext", ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RastarTrackHelper.onEventNode(node.toString());
    }
}
