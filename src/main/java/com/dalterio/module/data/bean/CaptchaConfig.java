/*
 * Maps the "api.captcha" keys onto the three captcha URL fields inherited from CaptchaApiConfig.
 */
package com.dalterio.module.data.bean;

import com.dalterio.module.config.model.CaptchaApiConfig;

/**
 * Init data "api.captcha".
 */
public class CaptchaConfig extends CaptchaApiConfig {
    /**
     * The key name is shortened, so captInit fills captchaInitUrl.
     */
    public void setCaptInit(String captInit) { captchaInitUrl = captInit; }
    public void setCaptCheck(String captCheck) { captchaCheckUrl = captCheck; }
    public void setCaptToken(String captToken) { captchaTokenUrl = captToken; }
}
