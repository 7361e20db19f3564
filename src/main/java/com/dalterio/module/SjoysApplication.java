/*
 * Application subclass whose setup runs only in the main process, found by comparing the current
 * process name with the package name. attachBaseContext runs first and initializes the tracking
 * entry. onCreate then stores the singleton, sets the Rastar preference flag from the configured
 * channel id, pre-initializes Umeng when that flag is set, and reflectively creates the optional
 * test core. configureChannel must run before the isSdkRastar check, because that check reads the
 * flag it has just written.
 */
package com.dalterio.module;

import android.content.Context;
import android.text.TextUtils;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.utils.SdkUtils;
import com.dalterio.module.testcore.RastarTestAbs;
import com.dalterio.module.trackcore.RastarTrackHelper;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.open.common.ProcessUtils;
import com.supersdk.application.SuperApplication;
import com.umeng.commonsdk.UMConfigure;

import java.util.Properties;

public class SjoysApplication extends SuperApplication {

    /**
     * Assigned only in onCreate of the main process, so it stays null in other processes and
     * before onCreate.
     */
    private static SjoysApplication instance;
    /**
     * Stays null when createInstance gives nothing back, so every use must null-check it, as
     * onCreate does.
     */
    public static RastarTestAbs testCore;

    public static SjoysApplication getInstance() {
        return instance;
    }

    private void configureChannel() {
        // parseInt throws NumberFormatException when cch_id is not a decimal integer, which aborts
        // onCreate. For example, channel 215 lies in 212–221 and sets the flag to true, while 300
        // matches no range and sets it to false.
        int channelId = Integer.parseInt(SJoyMSDK.getInstance().getAppConfig(this).getCch_id());
        if ((channelId == 100) || (channelId == 185)
                || (channelId >= 212 && channelId <= 221)
                || (channelId >= 807 && channelId <= 1006)) {
            SdkPrefs.setSdkRastar(this, true);
        } else {
            SdkPrefs.setSdkRastar(this, false);
        }
    }

    private void initUmengSdk() {
        // Umeng is pre-initialized only when the ini file loads and holds a non-empty UMAppKey. A
        // missing UMChannel is passed on as an empty, trimmed string.
        Properties properties = SdkUtils.loadProperties(this, "sjoys_umeng.ini");
        if (properties != null && properties.containsKey("UMAppKey") && !TextUtils.isEmpty(properties.getProperty("UMAppKey"))) {
            String umAppKey = properties.getProperty("UMAppKey").trim();
            String umChannel = properties.getProperty("UMChannel", "").trim();
            UMConfigure.preInit(this, umAppKey, umChannel);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //双进程中对入口类做初始化
        if (ProcessUtils.getCurrentProcessName(base).equals(base.getPackageName())) {
            RastarTrackHelper.initEntry(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This uses the same main-process test as attachBaseContext, so secondary processes skip
        // the singleton, the channel flag, Umeng and the test core.
        if (ProcessUtils.getCurrentProcessName(this).equals(getPackageName())) {
            SjoysApplication.instance = this;
            configureChannel();

            if (SdkPrefs.isSdkRastar(this)) {
                initUmengSdk();
            }

            testCore = (RastarTestAbs) SdkUtils.createInstance("com.dalterio.module.test.RastarTestCore");
            if (testCore != null) testCore.notifyChange("onCreate(Application)");
        }
    }
}
