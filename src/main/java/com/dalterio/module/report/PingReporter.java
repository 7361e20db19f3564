/*
 * Runs one heartbeat per process and also sends one-off report posts for other reporters. start
 * posts pingTask on a main-looper Handler; each run sends the current pingPayload merged with the
 * identity params, then schedules itself again INTERVAL_MS later. logout removes the pending run
 * and sends a logout action. pingPayload is a public static that other code may replace between
 * ticks. A reply with code 200 and a data object is passed to the PingCallback. post and
 * userParams serve the chat and role reporters.
 */
package com.dalterio.module.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.report.TrackRequest;
import com.dalterio.module.trackcore.util.DeviceIdProvider;
import com.dalterio.module.trackcore.util.TrackLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 在线角色心跳：游戏上报在线角色后每分钟发送一次 pingPayload（前台 type 1，后台 type 2），
 * 服务端应答的 data 交给 PingCallback（如实名确认状态）。logout 发送下线并停止心跳。
 */
public final class PingReporter {

    /**
     * Receives the "data" object of a code-200 reply. A JSONException thrown here leaves through
     * the HTTP callback's onSuccess, which also declares it.
     */
    public interface PingCallback {
        void onPing(JSONObject json) throws JSONException;
    }

    /** 心跳地址（与长连接服务同一主机） */
    private static final String PING_URL = "https://api-sdk-ws.vendor.example/api/v1/ping";
    /**
     * 60,000 ms between sends. The first send happens at once through handler.post.
     */
    private static final long INTERVAL_MS = 60 * 1000;

    /** 下一次心跳发送的内容，由 onResume / onStop 切换 */
    public static String pingPayload = "{\"action\":\"ping\",\"type\":\"1\"}";

    private static PingReporter instance;

    /**
     * Bound to the main looper, so pingTask and its rescheduling run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private PingCallback callback;
    /**
     * Guards start against posting a second pingTask chain, which would double the send rate.
     */
    private boolean running;

    private final Runnable pingTask = new Runnable() {
        @Override
        public void run() {
            send(pingPayload);
            // The task reschedules itself after each send, so the gap is 60 s between posts, not
            // counting request time.
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    private PingReporter() {
    }

    public static synchronized PingReporter getInstance() {
        if (instance == null) {
            instance = new PingReporter();
        }
        return instance;
    }

    public void setCallback(PingCallback callback) {
        this.callback = callback;
    }

    /** 开始心跳（已在进行时不重复开始） */
    public void start(Context context) {
        // The application context is stored on every call, even when the heartbeat is already
        // running.
        this.context = context.getApplicationContext();
        if (!running) {
            running = true;
            handler.post(pingTask);
        }
    }

    /**
     * 角色下线。用 start 时记下的 Context 发送，参数可为 null；未开始心跳时不发送。
     */
    public void logout(Context context) {
        // The pending task is removed and running cleared, so a later start begins a fresh chain.
        handler.removeCallbacks(pingTask);
        running = false;
        // Only start sets the context, so a logout before any start sends nothing. The context
        // argument is not used.
        if (this.context != null) {
            send("{\"action\":\"logout\"}");
        }
    }

    private void send(String payload) {
        // Identity params go in first; payload keys then overwrite any of the same name. For
        // example, the default payload adds action=ping and type=1.
        HashMap<String, String> params = userParams(context);
        try {
            JSONObject json = new JSONObject(payload);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackRequest.request(PING_URL, params, null, new RastarTrackHttpCallback() {
            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                // The callback is read when the reply arrives, so one set after sending still
                // receives it. The reply needs code 200, a non-null callback and an object under
                // "data".
                if (json.optInt("code") == 200 && callback != null && json.optJSONObject("data") != null) {
                    callback.onPing(json.getJSONObject("data"));
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 聊天与角色行为上报共用：游戏传入的字段加上身份参数发往 url，结果只记日志（tag 为上报者名）。
     */
    public static void post(Context context, String url, HashMap<String, String> infos, final String tag) {
        HashMap<String, String> params = userParams(context);
        // Caller fields are put after the identity params, so a caller key such as uid replaces
        // the identity value.
        params.putAll(infos);
        TrackRequest.request(url, params, null, new RastarTrackHttpCallback() {
            @Override
            public void onSuccess(String response) {
                TrackLogger.log(tag + ": " + response);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                TrackLogger.log(tag + " onFail-->code:" + errorCode + " errorMsg:" + errorMsg);
            }
        });
    }

    /**
     * 各上报共用的身份参数：应用、渠道、用户、令牌与设备
     */
    private static HashMap<String, String> userParams(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", SdkPrefs.getAppId(context));
        params.put("cch_id", SdkPrefs.getCchId(context));
        params.put("md_id", SdkPrefs.getMdId(context));
        params.put("uid", SdkPrefs.getUserId(context));
        params.put("access_token", SdkPrefs.getToken(context));
        params.put("device_id", DeviceIdProvider.getInstance().getDeviceId(context));
        // Whole seconds, for example 1700000000123 ms becomes "1700000000".
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }
}
