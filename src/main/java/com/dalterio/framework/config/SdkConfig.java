package com.dalterio.framework.config;

import android.content.Context;

import com.dalterio.module.data.bean.InitData;
import com.dalterio.module.monitor.bean.NetworkConfig;

/**
 * Settings taken from the init data (SdkInitHandle calls loadConfig before the URLs load).
 */
public class SdkConfig {

    /** Network monitor (network_config), handed to SDKEventTracker after login. */
    public static String serviceUrl = "";
    public static int packetCount;
    public static boolean enabled;
    public static int packetInterval;
    public static int connectTimeout;
    /** Seconds from the end of one monitor run to the next (detection_interval). */
    public static int detectionInterval;

    /** One-click phone login key (one_click_auth_config). */
    public static String clientSecret = "";

    /** "1" shows the float ball after login (skin.float_logo.display). */
    public static String loginMode = "0";

    /** Page of the user panel's pending-login item (activity.redbag.enter_url). */
    public static String pendingLoginUrl = "";

    /** Key of the translation service (translation_key), for GoogleTranslateManager. */
    public static String translationKey = "";

    public static void loadConfig(InitData initData, Context context) {
        NetworkConfig network = initData.getNetworkConfig();
        serviceUrl = network.getDetectionTarget();
        packetCount = network.getInfoPacketSend();
        enabled = network.isEnabled();
        packetInterval = network.getPacketInterval();
        connectTimeout = network.getTimeoutMs();
        detectionInterval = network.getDetectionInterval();
        clientSecret = initData.getOneClickAuthConfig();
        loginMode = String.valueOf(initData.getSkinConfig().getFloatLogo().getDisplay());
        pendingLoginUrl = initData.getActivityConfig().getRedBag().getEnterUrl();
        translationKey = initData.getTranslationKey();
    }
}
