package com.dalterio.module.login.page;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.page.base.BasePage;
import com.dalterio.module.login.presenter.CaptchaLoginPresenter;
import com.dalterio.module.login.presenter.PasswordLoginPresenter;

/**
 * 密码登录 (page pwd_phone_login): a mobile or account and its password; when the server asks
 * for a captcha the login is sent again through the captcha gate.
 */
public class PasswordLoginView extends BasePage<PasswordLoginView> {

    private PasswordLoginPresenter presenter;
    private CaptchaLoginPresenter captchaPresenter;
    private String account;
    private String password;

    public PasswordLoginView(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_password_login";
    }

    @Override
    protected void onInit() {
        presenter = new PasswordLoginPresenter(this);
        captchaPresenter = new CaptchaLoginPresenter(this);
        linkTo("rsdk_login_to_find_pwd", LoginPageManager.PAGE_PWD_MAIN);
        onClick("rsdk_login_submit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                account = textOf("rsdk_login_account");
                password = textOf("rsdk_login_password");
                if (TextUtils.isEmpty(account)) {
                    toast(string("rsdk_login_tips_empty_account"));
                } else if (TextUtils.isEmpty(password)) {
                    toast(string("rsdk_login_tips_empty_pwd"));
                } else {
                    presenter.loginWithPassword(account, password);
                }
            }
        });
    }

    public void onCaptchaRequired(String message) {
        captchaPresenter.loginWithCaptcha(account, password);
    }

    public void onCaptchaCancelled() {
        toast(string("rsdk_login_tips_captcha_cancelled"));
    }
}
