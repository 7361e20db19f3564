/*
 * Keeps the host Application and a debug flag in one eagerly created instance; init sets the flag
 * false and initDebug sets it true, and whichever runs last decides both fields.
 */
package com.dalterio.open.main;

import android.app.Application;

/**
 * 开放接口的网络设置：记下宿主 Application 和是否为调试模式
 */
public final class OpenHttpUtils {

    private static final OpenHttpUtils instance = new OpenHttpUtils();

    private Application application;
    private boolean debug;

    private OpenHttpUtils() {
    }

    public static OpenHttpUtils getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        this.debug = false;
    }

    public void initDebug(Application application) {
        this.application = application;
        this.debug = true;
    }
}
