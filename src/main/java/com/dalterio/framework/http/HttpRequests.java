/*
 * get, post, post2 and postJson build a query or a body and pass it to send, while head runs its
 * own probe. Both submit a task to a shared cached thread pool. There, open builds the connection
 * with the query appended, the timeouts and the User-Agent. The reply text or exception message is
 * then posted to the main-thread Handler. send's results go through deliver, which picks onReply,
 * onSuccess or onFail by status; head calls its callback directly. Calls return at once, and their
 * callbacks can arrive in any order.
 */
package com.dalterio.framework.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalterio.framework.callback.RSHttpCallback;
import com.dalterio.framework.callback.RSHttpHeadCallback;
import com.dalterio.framework.log.LogHelper;
import com.dalterio.framework.utils.SdkUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's HTTP calls: each runs on a background thread and its result comes on the main thread.
 * An RSHttpCallback hears the body of a 2xx reply, else the status (0 = no reply) and a message;
 * a JsonHttpCallback reads the envelope of any reply that has a body.
 */
public class HttpRequests {

    private static final String TAG = "RS_HTTP";
    /**
     * Applies to both connecting and reading, so a server that never sends a status ends in onFail
     * with status 0.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * The pool is unbounded: each concurrent request gets a thread, and idle threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Every callback runs on the main looper, so callers can touch views from it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Sent as the User-Agent of every request once set. */
    public static String userSdkTag;
    /**
     * Only controls the log lines; requests run the same either way.
     */
    private static boolean debug;

    public static void setDebugEnabled(boolean enabled) {
        debug = enabled;
    }

    public static void get(String url, HashMap<String, String> params, RSHttpCallback callback) {
        // GET puts the form text in the URL. A null body means no Content-Type and no output
        // stream.
        send("GET", url, formText(params), null, null, callback);
    }

    /** Form post. */
    public static void post(String url, HashMap<String, String> params, RSHttpCallback callback) {
        // An empty query leaves the URL as given; the form text goes in the body instead.
        send("POST", url, "", "application/x-www-form-urlencoded; charset=utf-8", formText(params), callback);
    }

    /** Form post, as post. */
    public static void post2(String url, HashMap<String, String> params, RSHttpCallback callback) {
        post(url, params, callback);
    }

    /** The params as one JSON object body. */
    public static void postJson(String url, HashMap<String, String> params, RSHttpCallback callback) {
        // Null params give the body "{}"; each value is sent as a JSON string.
        send("POST", url, "", "application/json; charset=utf-8",
                new JSONObject(params == null ? new HashMap<String, String>() : params).toString(), callback);
    }

    /** HEAD probe: 2xx/3xx to onSuccess with the headers, other statuses and no reply (0) to onFail. */
    public static void head(final String url, final HashMap<String, String> params, final RSHttpHeadCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Stays 0 when opening the connection or the request fails before a status
                // arrives, which routes the result to onFail.
                int code = 0;
                String text;
                try {
                    HttpURLConnection connection = open("HEAD", url, formText(params));
                    code = connection.getResponseCode();
                    StringBuilder headers = new StringBuilder();
                    for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                        // The null key holds the status line, which is left out, so the text reads
                        // like "Content-Type: text/html\n".
                        if (header.getKey() != null) {
                            headers.append(header.getKey()).append(": ").append(TextUtils.join(",", header.getValue())).append('\n');
                        }
                    }
                    text = headers.toString();
                    connection.disconnect();
                } catch (Exception e) {
                    // String.valueOf turns a null message into "null".
                    text = String.valueOf(e.getMessage());
                }
                log("HEAD " + url + " -> " + code);
                final int status = code;
                final String result = text;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // 3xx counts as success here, while send treats only 2xx as success.
                        if (status >= 200 && status < 400) {
                            callback.onSuccess(status, result);
                        } else {
                            callback.onFail(status, result);
                        }
                    }
                });
            }
        });
    }

    private static void send(final String method, final String url, final String query, final String contentType,
                             final String body, final RSHttpCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                String text;
                try {
                    HttpURLConnection connection = open(method, url, query);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", contentType);
                        try (OutputStream out = connection.getOutputStream()) {
                            // The body is encoded as UTF-8, matching the charset named in the
                            // Content-Type.
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    code = connection.getResponseCode();
                    // A status of 400 or more carries its body on the error stream, where
                    // getInputStream would throw. A missing error body gives "".
                    InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    text = in == null ? "" : SdkUtils.readText(in);
                    connection.disconnect();
                } catch (Exception e) {
                    text = String.valueOf(e.getMessage());
                }
                log(method + " " + url + (body == null ? "" : " " + body) + " -> " + code + " " + text);
                final int status = code;
                final String result = text;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(status, result, callback);
                    }
                });
            }
        });
    }

    private static void deliver(int status, String text, RSHttpCallback callback) {
        // A null callback drops the result after it has been logged.
        if (callback == null) {
            return;
        }
        // A JsonHttpCallback sees every reply that got a status, 4xx and 5xx included; only status
        // 0 falls through to onFail.
        if (callback instanceof JsonHttpCallback && status != 0) {
            ((JsonHttpCallback) callback).onReply(status, text);
        } else if (status >= 200 && status < 300) {
            callback.onSuccess(text);
        } else {
            // An empty body on a failure becomes a message such as "http status 404". A failed
            // connection arrives as onFail(0, exception message).
            callback.onFail(status, TextUtils.isEmpty(text) ? "http status " + status : text);
        }
    }

    /** The connection to the URL with the query appended. */
    private static HttpURLConnection open(String method, String url, String query) throws Exception {
        // Uses & when the URL already has a query: "/p?a=1" plus "b=2" gives "/p?a=1&b=2". An
        // empty query keeps the URL unchanged.
        String full = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection connection = (HttpURLConnection) new URL(full).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        if (!TextUtils.isEmpty(userSdkTag)) {
            // userSdkTag is read on the worker thread as each connection opens, so a change
            // affects only requests opened after it.
            connection.setRequestProperty("User-Agent", userSdkTag);
        }
        return connection;
    }

    /** k=v&k=v with URL-encoded values; a null value is sent empty. */
    private static String formText(HashMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // Null params and an empty map both give "".
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // Keys and values are both URL-encoded, so {n="a b&c"} becomes "n=a+b%26c". Pair
                // order follows the HashMap's iteration.
                String value = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
                builder.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (Exception e) {
            // For get and post this is thrown on the caller's thread; for head it is thrown inside
            // the worker task.
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    private static void log(String msg) {
        if (debug) {
            LogHelper.log(TAG, msg);
        }
    }
}
