/*
 * Sends one form-encoded POST per call on its own background thread and hands the outcome to the
 * main thread. request writes the UTF-8 form body, reads the status and then the normal or error
 * stream, and always ends in deliver, even after an exception. deliver logs the exchange through
 * TrackLogger and picks onSuccess or onFail by status code. Requests share no state except the
 * main-thread Handler.
 */
package com.dalterio.module.trackcore.report;

import android.os.Handler;
import android.os.Looper;

import com.dalterio.module.trackcore.RastarTrackHttpCallback;
import com.dalterio.module.trackcore.util.TrackLogger;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 采集模块自带的 HTTP 请求：在后台线程以表单 POST 发送参数，结果回到主线程。
 * HTTP 200 交给 onSuccess，其他状态码和网络异常交给 onFail（无应答时为 -1）。
 */
public final class TrackRequest {

    private static final int TIMEOUT_MS = 15000;
    /**
     * Bound to the main Looper, so callbacks run on the UI thread whatever thread called request.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TrackRequest() {
    }

    public static void request(final String url, final HashMap<String, String> params, final HashMap<String, String> headers, final RastarTrackHttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 if anything throws before the status is read.
                int code = -1;
                String body;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    // Set after Content-Type, so a caller header of that name replaces it.
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            conn.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    StringBuilder form = new StringBuilder();
                    if (params != null) {
                        for (Map.Entry<String, String> param : params.entrySet()) {
                            // '&' goes before every pair but the first: {a=1, b="x y"} gives
                            // "a=1&b=x+y", in the map's iteration order.
                            if (form.length() > 0) form.append('&');
                            // A null value is sent as an empty one ("k="), not dropped.
                            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
                        }
                    }
                    OutputStream out = conn.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    code = conn.getResponseCode();
                    // From 400 up the error stream is read; it can be null, and the body is then
                    // empty.
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] chunk = new byte[4096];
                        int n;
                        while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
                        in.close();
                    }
                    body = new String(buffer.toByteArray(), "UTF-8");
                    conn.disconnect();
                } catch (Exception e) {
                    // The exception text becomes the body, so onFail gets a readable reason.
                    body = e.toString();
                }
                deliver(code, body, url, callback);
            }
        }).start();
    }

    private static void deliver(final int code, final String body, final String url, final RastarTrackHttpCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TrackLogger.log("request " + url + " -> " + code + " " + body);
                if (callback == null) {
                    return;
                }
                // Only exactly 200 succeeds; 201 or 204 go to onFail.
                if (code == HttpURLConnection.HTTP_OK) {
                    try {
                        // A JSONException thrown by onSuccess is only printed; onFail is not
                        // called in that case.
                        callback.onSuccess(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onFail(code, body);
                }
            }
        });
    }
}
