package com.dalterio.framework.callback;

/** Plain HTTP result: the response text, or a code (0 = no response) and a message. */
public interface RSHttpCallback {

    void onSuccess(String response);

    void onFail(int errCode, String errMsg);
}
