package com.dalterio.module.data.bean;

/**
 * Init data "dialog.init": the link dialog shown at init.
 */
public class InitDialogConfig {
    private String state;
    private String url;

    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
