/*
 * Logs in with a mobile and an SMS code. The static mobile is prefilled into the field, and both
 * buttons read the field back into it, so the latest typed number is what later pages and the
 * captcha retry see. Submitting disables the button until an error or a cancelled captcha
 * re-enables it through hideLoading. A captcha request from the server goes to SmsCaptchaPresenter
 * with the last code and number.
 */
package com.dalterio.module.login.page;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.page.base.BasePage;
import com.dalterio.module.login.presenter.SmsCaptchaPresenter;
import com.dalterio.module.login.presenter.SmsLoginPresenter;

/**
 * 验证码登录 (page authcode): a mobile and the SMS code sent to it; a new number is registered.
 */
public class AuthCodePage extends BasePage<AuthCodePage> {

    /** The number main_login sent a code to, filled in when the page opens. */
    public static String mobile;

    private SmsLoginPresenter presenter;
    private SmsCaptchaPresenter captchaPresenter;
    private String code;

    public AuthCodePage(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_authcode";
    }

    @Override
    protected void onInit() {
        presenter = new SmsLoginPresenter(this);
        captchaPresenter = new SmsCaptchaPresenter(this);
        ((EditText) find("rsdk_login_phone")).setText(mobile);
        onClick("rsdk_login_get_code", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code request uses the field's current text, not the prefilled value, and
                // stores it back into mobile.
                mobile = textOf("rsdk_login_phone");
                if (TextUtils.isEmpty(mobile)) {
                    toast(string("rsdk_login_tips_empty_phone"));
                } else {
                    presenter.sendSmsCode(mobile);
                }
            }
        });
        onClick("rsdk_login_submit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile = textOf("rsdk_login_phone");
                code = textOf("rsdk_login_code");
                if (TextUtils.isEmpty(mobile)) {
                    toast(string("rsdk_login_tips_empty_phone"));
                } else if (TextUtils.isEmpty(code)) {
                    toast(string("rsdk_login_tips_empty_code"));
                } else {
                    // Disabled to stop a second login while one is in flight; no password is sent
                    // with a code login.
                    find("rsdk_login_submit").setEnabled(false);
                    presenter.loginWithSmsCode(mobile, code, null);
                }
            }
        });
    }

    public void showError(String message) {
        toast(message);
    }

    public void onSmsSent(String message) {
        toast(message);
    }

    @Override
    public void onError(int code, String message) {
        // Re-enables submit before the usual error handling so the user can retry.
        hideLoading();
        super.onError(code, message);
    }

    public void onCaptchaRequired(String message) {
        // Uses the code and mobile kept from the last submit; the argument order is code first.
        captchaPresenter.loginWithCaptcha(code, mobile);
    }

    public void onCaptchaCancelled() {
        hideLoading();
        toast(string("rsdk_login_tips_captcha_cancelled"));
    }

    public void hideLoading() {
        find("rsdk_login_submit").setEnabled(true);
    }
}
