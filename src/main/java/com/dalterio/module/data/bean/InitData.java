/*
 * Gathers every parsed init-data section in one object: the network, API, web page, top scroll,
 * dialog, skin, update and activity configs, plus a few raw string values. Callers read the
 * sections back through the getters. Two getters return under other names: getEncryptedFlag
 * returns the "device" value and getLoginFlag returns the test-device switch.
 */
package com.dalterio.module.data.bean;

import com.dalterio.module.monitor.bean.NetworkConfig;

/**
 * The parsed init data (SdkInitHandle.parseInitConfig).
 */
public class InitData {
    /**
     * Network settings typed by the monitor module's NetworkConfig rather than by a bean of this
     * package.
     */
    private NetworkConfig networkConfig;
    private ApiConfig apiConfig;
    private WebPageConfig webPageConfig;
    private String device;
    private TopScrollConfig topScrollConfig;
    private DialogConfig dialogConfig;
    private SkinConfig skinConfig;
    private UpdateConfig updateConfig;
    /**
     * h5PicUrl, allowHost and the top scroll config have setters only in this class.
     */
    private String h5PicUrl;
    /**
     * Kept as a raw string, so any inner structure is left to whoever reads it.
     */
    private String oneClickAuthConfig;
    private String allowHost;
    private String translationKey;
    private ActivityConfig activityConfig;
    /**
     * Stays 0 until setTestDevice is called, so test mode is off by default.
     */
    private int testDevice;

    public NetworkConfig getNetworkConfig() { return networkConfig; }
    public void setNetworkConfig(NetworkConfig networkConfig) { this.networkConfig = networkConfig; }
    public ApiConfig getApiConfig() { return apiConfig; }
    public void setApiConfig(ApiConfig apiConfig) { this.apiConfig = apiConfig; }
    public WebPageConfig getWebPageConfig() { return webPageConfig; }
    public void setWebPageConfig(WebPageConfig webPageConfig) { this.webPageConfig = webPageConfig; }
    /** "device": the encrypted device id ({"id": ...}). */
    public String getEncryptedFlag() { return device; }
    /**
     * The value stored here is the one getEncryptedFlag returns.
     */
    public void setDevice(String device) { this.device = device; }
    public void setTopScrollConfig(TopScrollConfig topScrollConfig) { this.topScrollConfig = topScrollConfig; }
    public DialogConfig getDialogConfig() { return dialogConfig; }
    public void setDialogConfig(DialogConfig dialogConfig) { this.dialogConfig = dialogConfig; }
    public SkinConfig getSkinConfig() { return skinConfig; }
    public void setSkinConfig(SkinConfig skinConfig) { this.skinConfig = skinConfig; }
    public UpdateConfig getUpdateConfig() { return updateConfig; }
    public void setUpdateConfig(UpdateConfig updateConfig) { this.updateConfig = updateConfig; }
    public void setH5PicUrl(String h5PicUrl) { this.h5PicUrl = h5PicUrl; }
    public String getOneClickAuthConfig() { return oneClickAuthConfig; }
    /**
     * The one-click auth value is stored as it arrives and returned unchanged by
     * getOneClickAuthConfig.
     */
    public void setOneClickAuthConfig(String oneClickAuthConfig) { this.oneClickAuthConfig = oneClickAuthConfig; }
    public void setAllowHost(String allowHost) { this.allowHost = allowHost; }
    public void setTranslationKey(String translationKey) { this.translationKey = translationKey; }
    public String getTranslationKey() { return translationKey; }
    public ActivityConfig getActivityConfig() { return activityConfig; }
    public void setActivityConfig(ActivityConfig activityConfig) { this.activityConfig = activityConfig; }
    /** "is_test_device": 1 turns the SDK's test mode on. */
    public int getLoginFlag() { return testDevice; }
    /**
     * The value stored here is the one getLoginFlag returns.
     */
    public void setTestDevice(int testDevice) { this.testDevice = testDevice; }
}
