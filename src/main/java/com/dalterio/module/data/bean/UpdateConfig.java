/*
 * Holds the update prompt's text, state and download URL, and each of them can be read back.
 */
package com.dalterio.module.data.bean;

/**
 * Init data "update"; state "1" forces the update.
 */
public class UpdateConfig {
    private String desc;
    /**
     * The state stays a string, so callers compare it as text, not as a number.
     */
    private String state;
    private String updateUrl;

    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getUpdateUrl() { return updateUrl; }
    public void setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; }
}
