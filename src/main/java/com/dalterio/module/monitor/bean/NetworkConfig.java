/*
 * Plain holder for the "network_config" settings. It stores what its setters receive and adds no
 * checks. Its only defaults are an empty detectionTarget, false for enabled and 0 for each int
 * field.
 */
package com.dalterio.module.monitor.bean;

/**
 * Init data "network_config"; enabled only when the section has "detection_interval".
 */
public class NetworkConfig {
    private int detectionInterval;
    private int infoPacketSend;
    private int packetInterval;
    private int timeoutMs;
    /**
     * Starts as an empty string, so getDetectionTarget is non-null unless setDetectionTarget(null)
     * is called.
     */
    private String detectionTarget = "";
    /**
     * False until setEnabled(true) is called; nothing here derives it from detectionInterval.
     */
    private boolean enabled;

    public int getDetectionInterval() { return detectionInterval; }
    public void setDetectionInterval(int detectionInterval) { this.detectionInterval = detectionInterval; }
    public int getInfoPacketSend() { return infoPacketSend; }
    public void setInfoPacketSend(int infoPacketSend) { this.infoPacketSend = infoPacketSend; }
    public int getPacketInterval() { return packetInterval; }
    public void setPacketInterval(int packetInterval) { this.packetInterval = packetInterval; }
    public int getTimeoutMs() { return timeoutMs; }
    public void setTimeoutMs(int timeoutMs) { this.timeoutMs = timeoutMs; }
    public String getDetectionTarget() { return detectionTarget; }
    public void setDetectionTarget(String detectionTarget) { this.detectionTarget = detectionTarget; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
