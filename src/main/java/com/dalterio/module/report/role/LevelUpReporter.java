/*
 * Keeps one application context and posts each report as action "level_up" to roleActionCollectUrl
 * through PingReporter.post; the outcome is logged only.
 */
package com.dalterio.module.report.role;

import android.content.Context;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.report.PingReporter;

import java.util.HashMap;

/**
 * 角色升级上报（等级与升级时间），发往角色行为收集接口：游戏传入的全部字段加上身份参数，结果只记日志。
 */
public final class LevelUpReporter {

    private static LevelUpReporter instance;

    private final Context context;

    private LevelUpReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LevelUpReporter getInstance(Context context) {
        if (instance == null) {
            instance = new LevelUpReporter(context);
        }
        return instance;
    }

    public void report(HashMap<String, String> infos) {
        // Copied so that adding "action" leaves the caller's map unchanged.
        HashMap<String, String> params = new HashMap<>(infos);
        // Set after the copy, so it replaces any "action" the caller passed.
        params.put("action", "level_up");
        PingReporter.post(context, ServerUrls.roleActionCollectUrl, params, "LevelUpReporter");
    }
}
