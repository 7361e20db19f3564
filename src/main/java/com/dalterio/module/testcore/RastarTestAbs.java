/*
 * Declares the hooks a test tool implements: setup with an activity, starting and stopping a test
 * session, and three notifications about API calls, their role data and server replies.
 */
package com.dalterio.module.testcore;

import android.app.Activity;

import java.util.HashMap;

/**
 * 接入测试工具的基类。实现类 com.dalterio.module.test.RastarTestCore 随测试包提供，运行时通过反射创建；
 * 未提供时 SDK 不做任何通知。
 */
public abstract class RastarTestAbs {

    /**
     * Receives the activity before a test starts.
     */
    public abstract void init(Activity activity);

    public abstract void startTest(Activity activity);

    public abstract void stopTest();

    /** 游戏调用了某个接口 */
    public abstract void notifyChange(String api);

    /** 游戏调用接口时传入的角色等数据 */
    public abstract void notifyRoleChange(String api, HashMap<String, String> infos);

    /** 角色上报的服务端应答 */
    public abstract void notifyRoleResultChange(String submitType, String response);
}
