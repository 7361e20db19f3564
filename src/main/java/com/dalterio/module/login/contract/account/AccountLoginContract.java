/*
 * Start and stop hooks plus a login by third-party account type, access code and extra data.
 */
package com.dalterio.module.login.contract.account;

/** 第三方账号登录 (page platform_login). */
public interface AccountLoginContract {
    void onStart();

    void onStop();

    void loginWithAccount(String accountType, String accessCode, String extra);
}
