package com.dalterio.module.trackcore;

import org.json.JSONException;

/**
 * Result of one tracking request, delivered on the main thread: the response body of an HTTP 200,
 * or a failure code (the HTTP status, or -1 when no answer arrived) and message.
 */
public interface RastarTrackHttpCallback {

    void onSuccess(String response) throws JSONException;

    void onFail(int errorCode, String errorMsg);
}
