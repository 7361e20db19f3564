/*
 * Start and stop hooks plus a login by name and password.
 */
package com.dalterio.module.login.contract.password;

/** 密码登录 (page pwd_phone_login). */
public interface PasswordLoginContract {
    void onStart();

    void onStop();

    void loginWithPassword(String name, String password);
}
