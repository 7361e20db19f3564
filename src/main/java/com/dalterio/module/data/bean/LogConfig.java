/*
 * Maps the "api.log" keys onto the collection URL fields inherited from CollectApiConfig. Each
 * setter writes one inherited field.
 */
package com.dalterio.module.data.bean;

import com.dalterio.module.config.model.CollectApiConfig;

/**
 * Init data "api.log".
 */
public class LogConfig extends CollectApiConfig {
    /**
     * device, role and login fill the device, role-action and login collection URLs.
     */
    public void setDevice(String device) { deviceCollectUrl = device; }
    public void setRole(String role) { roleActionCollectUrl = role; }
    public void setLogin(String login) { loginCollectUrl = login; }
    public void setRunLog(String runLog) { sdkRunLogCollectUrl = runLog; }
    /**
     * runEx fills exceptionLogUrl, and nodeLog fills dotCollectUrl.
     */
    public void setRunEx(String runEx) { exceptionLogUrl = runEx; }
    public void setNodeLog(String nodeLog) { dotCollectUrl = nodeLog; }
}
