/*
 * Groups five URL holders, one per API area. Each getter returns the holder object itself, so a
 * reader gets null for a group that was never filled.
 */
package com.dalterio.module.config.model;

/**
 * The API URL groups read by ServerUrls.loadRemoteConfig (filled from the init data by
 * data.bean.ApiConfig).
 */
public class RemoteApiConfig {
    /**
     * A caller must check a group for null before reading its URLs; nothing here supplies an empty
     * default.
     */
    protected CollectApiConfig collectApiConfig;
    protected PayApiConfig payApiConfig;
    protected UserApiConfig userApiConfig;
    protected CaptchaApiConfig captchaApiConfig;
    protected FreezeApiConfig freezeApiConfig;

    public CollectApiConfig getCollectApiConfig() { return collectApiConfig; }
    public PayApiConfig getPayApiConfig() { return payApiConfig; }
    public UserApiConfig getUserApiConfig() { return userApiConfig; }
    public CaptchaApiConfig getCaptchaApiConfig() { return captchaApiConfig; }
    public FreezeApiConfig getFreezeApiConfig() { return freezeApiConfig; }
}
