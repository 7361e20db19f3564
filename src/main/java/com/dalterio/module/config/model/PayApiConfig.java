/*
 * Holds three payment URLs in protected fields filled by subclasses or same-package code; each
 * getter returns null until its field is set.
 */
package com.dalterio.module.config.model;

/**
 * Pay URLs read by ServerUrls.loadRemoteConfig.
 */
public class PayApiConfig {
    protected String payHomeUrl;
    protected String createSjOrderUrl;
    protected String createChannelOrderUrl;

    public String getPayHomeUrl() { return payHomeUrl; }
    public String getCreateSjOrderUrl() { return createSjOrderUrl; }
    public String getCreateChannelOrderUrl() { return createChannelOrderUrl; }
}
