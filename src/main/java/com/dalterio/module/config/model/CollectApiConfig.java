/*
 * Holds six collect URLs in protected fields that only subclasses or same-package code can set.
 * Each getter returns its field as stored, or null if it was never filled. There are no setters,
 * so other callers can only read.
 */
package com.dalterio.module.config.model;

/**
 * Collect URLs read by ServerUrls.loadRemoteConfig.
 */
public class CollectApiConfig {
    /**
     * Each field is returned exactly as stored, with no default or validation.
     */
    protected String deviceCollectUrl;
    protected String roleActionCollectUrl;
    protected String loginCollectUrl;
    protected String sdkRunLogCollectUrl;
    protected String exceptionLogUrl;
    protected String dotCollectUrl;

    public String getDeviceCollectUrl() { return deviceCollectUrl; }
    public String getRoleActionCollectUrl() { return roleActionCollectUrl; }
    public String getLoginCollectUrl() { return loginCollectUrl; }
    public String getSdkRunLogCollectUrl() { return sdkRunLogCollectUrl; }
    public String getExceptionLogUrl() { return exceptionLogUrl; }
    public String getDotCollectUrl() { return dotCollectUrl; }
}
