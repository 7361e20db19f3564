/*
 * Starts password recovery. The submit click reads the account and hands it to verifyAccount.
 * onVerifyPassed takes the bound mobile, stores it with the account for the next page and requests
 * a reset code through sendResetCode. onResetCodeSent then opens checkPage(). Subclasses change
 * the presenter calls and the check page by overriding these three protected hooks.
 */
package com.dalterio.module.login.page;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.page.base.BasePage;
import com.dalterio.module.login.presenter.FindPwdPresenter;

/**
 * 找回密码 (page pwdMain): the account whose password is lost; a code goes to its bound mobile,
 * then pwdCheck_phone checks it. FindPwdPage is the same page with its own presenter.
 */
public class FindPwdView<T> extends BasePage<T> {

    private FindPwdPresenter presenter;
    /**
     * Set by each submit click so onVerifyPassed can hand it to PwdCheckPage; null before the
     * first click.
     */
    private String account;

    public FindPwdView(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_find_pwd";
    }

    @Override
    protected void onInit() {
        // Created here rather than in the constructor, so the default verifyAccount and
        // sendResetCode need init() to have run first.
        presenter = new FindPwdPresenter(this);
        onClick("rsdk_login_submit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textOf trims, so an account of only spaces counts as empty and gets the tip.
                account = textOf("rsdk_login_account");
                if (TextUtils.isEmpty(account)) {
                    toast(string("rsdk_login_tips_empty_account"));
                } else {
                    verifyAccount(account);
                }
            }
        });
    }

    protected void verifyAccount(String account) {
        presenter.verifyAccount(account);
    }

    protected void sendResetCode(String mobile) {
        presenter.sendResetCode(mobile);
    }

    /** The page that checks the code. */
    protected String checkPage() {
        return LoginPageManager.PAGE_PWD_CHECK_PHONE;
    }

    public void showError(String message) {
        toast(message);
    }

    public void onVerifyPassed(String mobile) {
        // A null or empty mobile stops here with the no-mobile tip; nothing is stored and no code
        // is requested.
        if (TextUtils.isEmpty(mobile)) {
            toast(string("rsdk_login_tips_no_mobile"));
            return;
        }
        // Static so PwdCheckPage, built later by the manager, can read them; they must be set
        // before its init, because its onInit formats mobile into its tip.
        PwdCheckPage.account = account;
        PwdCheckPage.mobile = mobile;
        sendResetCode(mobile);
    }

    public void onResetCodeSent(String message) {
        toast(message);
        // checkPage() is overridable, so FindPwdPage lands on PAGE_PWD_CHECK_ACCOUNT here instead.
        manager.showPage(checkPage());
    }
}
