/*
 * Holds three captcha URLs in protected fields, so only subclasses or same-package code can fill
 * them. Each getter returns null until its field is filled.
 */
package com.dalterio.module.config.model;

/**
 * Captcha URLs read by ServerUrls.loadRemoteConfig.
 */
public class CaptchaApiConfig {
    protected String captchaInitUrl;
    protected String captchaCheckUrl;
    protected String captchaTokenUrl;

    public String getCaptchaInitUrl() { return captchaInitUrl; }
    public String getCaptchaCheckUrl() { return captchaCheckUrl; }
    public String getCaptchaTokenUrl() { return captchaTokenUrl; }
}
