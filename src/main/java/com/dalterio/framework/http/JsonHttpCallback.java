package com.dalterio.framework.http;

import com.dalterio.framework.callback.RSHttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Reads the server's {code, msg, data} envelope. onResult sees every reply first; code 200 then
 * goes to onSuccessData and any other code to handleError. A reply that is no envelope (its HTTP
 * status, or -1 for 200), a failed transport (code 0) and an exception out of onSuccessData go to
 * handleError as well.
 */
public abstract class JsonHttpCallback implements RSHttpCallback {

    /** Code handed to handleError when the reply or its data could not be read. */
    private static final int CODE_PARSE_ERROR = -1;

    public abstract void onSuccessData(HttpResponse response) throws JSONException, UnsupportedEncodingException;

    public abstract void handleError(int code, String msg);

    public void onResult(HttpResponse response) {
    }

    @Override
    public void onSuccess(String response) {
        onReply(200, response);
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        handleError(errCode, errMsg);
    }

    /** A reply's text, whatever its HTTP status; text that is no envelope fails with the status. */
    void onReply(int status, String text) {
        HttpResponse response;
        try {
            JSONObject json = new JSONObject(text);
            Object data = json.opt("data");
            response = new HttpResponse(json.getInt("code"), json.optString("msg"),
                    data == null || data == JSONObject.NULL ? "" : data.toString());
        } catch (Exception e) {
            handleError(status == 200 ? CODE_PARSE_ERROR : status, "reply is not readable: " + text);
            return;
        }
        onResult(response);
        if (response.code != 200) {
            handleError(response.code, response.message);
            return;
        }
        try {
            onSuccessData(response);
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
            handleError(CODE_PARSE_ERROR, "data is not readable: " + e.getMessage());
        }
    }
}
