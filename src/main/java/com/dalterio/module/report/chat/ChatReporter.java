/*
 * Keeps one application context and posts each report's fields to collectBaseUrl + "/Chat/cl"
 * through PingReporter.post, with the outcome logged under the tag ChatReporter.
 */
package com.dalterio.module.report.chat;

import android.content.Context;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.report.PingReporter;

import java.util.HashMap;

/**
 * 聊天内容上报，发往数据收集服务的聊天接口：游戏传入的全部字段加上身份参数，结果只记日志。
 */
public final class ChatReporter {

    private static ChatReporter instance;

    private final Context context;

    private ChatReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static synchronized ChatReporter getInstance(Context context) {
        if (instance == null) {
            instance = new ChatReporter(context);
        }
        return instance;
    }

    public void report(HashMap<String, String> infos) {
        PingReporter.post(context, ServerUrls.collectBaseUrl + "/Chat/cl", infos, "ChatReporter");
    }
}
