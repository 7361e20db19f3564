package com.dalterio.framework.callback;

/** HEAD probe result: a 2xx/3xx status with the headers, or the status (0 = no response) and a message. */
public interface RSHttpHeadCallback {

    void onSuccess(int code, String headers);

    void onFail(int code, String errMsg);
}
