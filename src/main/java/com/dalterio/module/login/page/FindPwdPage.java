/*
 * Same account check and reset-code flow as FindPwdView, but both requests go through
 * FindPwdVerifyPresenter and the code is then checked on PAGE_PWD_CHECK_ACCOUNT rather than
 * PAGE_PWD_CHECK_PHONE.
 */
package com.dalterio.module.login.page;

import android.app.Activity;

import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.presenter.FindPwdVerifyPresenter;

/**
 * 找回密码 (page find_pwd): FindPwdView's page with FindPwdVerifyPresenter; pwdCheck_rastar
 * checks the code.
 */
public class FindPwdPage extends FindPwdView<FindPwdPage> {

    private final FindPwdVerifyPresenter presenter = new FindPwdVerifyPresenter(this);

    public FindPwdPage(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected void verifyAccount(String account) {
        presenter.verifyAccount(account);
    }

    @Override
    protected void sendResetCode(String mobile) {
        presenter.sendResetCode(mobile);
    }

    @Override
    protected String checkPage() {
        // onResetCodeSent shows this page, and PwdCheckPage sends any current page other than
        // PAGE_PWD_CHECK_PHONE on to PAGE_PWD_SET_ACCOUNT.
        return LoginPageManager.PAGE_PWD_CHECK_ACCOUNT;
    }
}
