/*
 * Declares the same start, stop, reset-code and account-check calls as the pwdMain contract.
 */
package com.dalterio.module.login.contract.findpwdverify;

/** 找回密码 (page find_pwd). */
public interface FindPwdVerifyContract {
    void onStart();

    void onStop();

    void sendResetCode(String phone);

    void verifyAccount(String name);
}
