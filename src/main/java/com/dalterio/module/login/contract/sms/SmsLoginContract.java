/*
 * Start and stop hooks, sending an SMS code to a mobile, and logging in with mobile, code and
 * password.
 */
package com.dalterio.module.login.contract.sms;

/** 验证码登录 (page authcode). */
public interface SmsLoginContract {
    void onStart();

    void onStop();

    void sendSmsCode(String mobile);

    void loginWithSmsCode(String mobile, String code, String password);
}
