/*
 * Start and stop hooks, two result callbacks (a result code with data, or with a code and
 * message), and a login by phone.
 */
package com.dalterio.module.login.contract.localnumber;

/** 本机号码一键登录 (page main_login). */
public interface LocalNumberLoginContract {
    void onStart();

    void onInfoReady(String resultCode, String data);

    void onMessageReady(String resultCode, String code, String message);

    void onStop();

    void loginWithCode(String phone);
}
