/*
 * Start and stop hooks plus sending a reset code to a phone and checking an account by name.
 */
package com.dalterio.module.login.contract.findpwd;

/** 找回密码 (page pwdMain). */
public interface FindPwdContract {
    void onStart();

    void onStop();

    void sendResetCode(String phone);

    void verifyAccount(String name);
}
