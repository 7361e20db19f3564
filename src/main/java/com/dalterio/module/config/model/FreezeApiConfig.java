/*
 * Unlike the other URL groups, its one field is private with a public setter, so any caller can
 * fill it.
 */
package com.dalterio.module.config.model;

/**
 * Freeze URL read by ServerUrls.loadRemoteConfig.
 */
public class FreezeApiConfig {
    private String unfreezeUserUrl;

    public String getUnfreezeUserUrl() { return unfreezeUserUrl; }
    public void setUnfreezeUserUrl(String unfreezeUserUrl) { this.unfreezeUserUrl = unfreezeUserUrl; }
}
