package com.dalterio.framework.http;

/**
 * One reply of the SDK's server in its {code, msg, data} envelope. The data payload as text is
 * body; data and content hold the same text.
 */
public class HttpResponse {

    public int code;
    public String message;
    public String body;
    public String data;
    public String content;

    public HttpResponse(int code, String message, String payload) {
        this.code = code;
        this.message = message;
        this.body = payload;
        this.data = payload;
        this.content = payload;
    }
}
