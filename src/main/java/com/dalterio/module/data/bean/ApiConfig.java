/*
 * Maps the "api" section of the init data onto the inherited RemoteApiConfig. Each setter stores
 * its sub-config in a parent field, and the field names can differ from the setter names.
 */
package com.dalterio.module.data.bean;

import com.dalterio.module.config.model.FreezeApiConfig;
import com.dalterio.module.config.model.RemoteApiConfig;
import com.dalterio.module.model.PayParams;

/**
 * Init data "api". The freeze URLs come as PayParams; only the unfreeze URL is read on.
 */
public class ApiConfig extends RemoteApiConfig {
    /**
     * The log config is stored in the inherited collectApiConfig field.
     */
    public void setLogConfig(LogConfig logConfig) { collectApiConfig = logConfig; }
    public void setUserApiConfig(UserApiConfig userApiConfig) { this.userApiConfig = userApiConfig; }
    public void setPayApiConfig(PayApiConfig payApiConfig) { this.payApiConfig = payApiConfig; }
    public void setCaptchaConfig(CaptchaConfig captchaConfig) { captchaApiConfig = captchaConfig; }

    /**
     * Each call builds a fresh FreezeApiConfig, so an earlier one is dropped; a null argument
     * throws NullPointerException.
     */
    public void setPayParams(PayParams payParams) {
        freezeApiConfig = new FreezeApiConfig();
        freezeApiConfig.setUnfreezeUserUrl(payParams.getUnfreezeAccountUrl());
    }
}
