/*
 * Holds one tracking upload as mutable strings: event name, time, basic info and payload fields,
 * each with a plain getter and setter. TrackHttpApi.send reads every field into a form field of
 * the same name and drops null or empty values, so an unset field is simply not sent. Every field
 * starts null.
 */
package com.dalterio.module.trackcore.bean;

/**
 * 一条待上报的采集数据：事件名、时间、base64 编码的 BasicInfo 和一项 base64 编码的消息
 */
public class TrackInfos {

    private String basicInfoStr;
    /**
     * Sent as form field trackEvent. Every type goes to one URL, so this value selects how the
     * server treats the entry.
     */
    private String trackEvent;
    /**
     * Kept as text; the caller decides the format.
     */
    private String time;
    /**
     * send forwards every non-empty field from here down, so setting more than one sends them all
     * in a single request.
     */
    private String sdkRunLogInfoStr;
    private String sdkRunErrInfoStr;
    private String sdkDotInfoStr;
    private String roleInfoStr;
    private String deviceActiveInfoStr;
    private String gyroInfoStr;
    private String sdkRoleTaskStr;
    private String sdkTomorrowLoginLogStr;
    private String sdkClientNetworkSonarStr;

    public String getBasicInfoStr() {
        return basicInfoStr;
    }

    public void setBasicInfoStr(String basicInfoStr) {
        this.basicInfoStr = basicInfoStr;
    }

    public String getTrackEvent() {
        return trackEvent;
    }

    public void setTrackEvent(String trackEvent) {
        this.trackEvent = trackEvent;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSdkRunLogInfoStr() {
        return sdkRunLogInfoStr;
    }

    public void setSdkRunLogInfoStr(String sdkRunLogInfoStr) {
        this.sdkRunLogInfoStr = sdkRunLogInfoStr;
    }

    public String getSdkRunErrInfoStr() {
        return sdkRunErrInfoStr;
    }

    public void setSdkRunErrInfoStr(String sdkRunErrInfoStr) {
        this.sdkRunErrInfoStr = sdkRunErrInfoStr;
    }

    public String getSdkDotInfoStr() {
        return sdkDotInfoStr;
    }

    public void setSdkDotInfoStr(String sdkDotInfoStr) {
        this.sdkDotInfoStr = sdkDotInfoStr;
    }

    public String getRoleInfoStr() {
        return roleInfoStr;
    }

    public void setRoleInfoStr(String roleInfoStr) {
        this.roleInfoStr = roleInfoStr;
    }

    public String getDeviceActiveInfoStr() {
        return deviceActiveInfoStr;
    }

    public void setDeviceActiveInfoStr(String deviceActiveInfoStr) {
        this.deviceActiveInfoStr = deviceActiveInfoStr;
    }

    public String getGyroInfoStr() {
        return gyroInfoStr;
    }

    public void setGyroInfoStr(String gyroInfoStr) {
        this.gyroInfoStr = gyroInfoStr;
    }

    public String getSdkRoleTaskStr() {
        return sdkRoleTaskStr;
    }

    public void setSdkRoleTaskStr(String sdkRoleTaskStr) {
        this.sdkRoleTaskStr = sdkRoleTaskStr;
    }

    public String getSdkTomorrowLoginLogStr() {
        return sdkTomorrowLoginLogStr;
    }

    public void setSdkTomorrowLoginLogStr(String sdkTomorrowLoginLogStr) {
        this.sdkTomorrowLoginLogStr = sdkTomorrowLoginLogStr;
    }

    public String getSdkClientNetworkSonarStr() {
        return sdkClientNetworkSonarStr;
    }

    public void setSdkClientNetworkSonarStr(String sdkClientNetworkSonarStr) {
        this.sdkClientNetworkSonarStr = sdkClientNetworkSonarStr;
    }
}
