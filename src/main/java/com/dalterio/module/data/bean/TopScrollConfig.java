/*
 * Holds the top scroll bar's title and link; both values are set through setters only.
 */
package com.dalterio.module.data.bean;

/**
 * Init data "top_scroll".
 */
public class TopScrollConfig {
    private String title;
    private String url;

    public void setTitle(String title) { this.title = title; }
    public void setUrl(String url) { this.url = url; }
}
