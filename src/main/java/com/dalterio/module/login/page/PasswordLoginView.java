package com.dalterio.module.login.page;

import android.app.Activity;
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
    /** The account and password of the last login, sent again through the captcha gate. */
    private String[] typed;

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
                typed = accountAndPassword();
                if (typed != null) {
                    presenter.loginWithPassword(typed[0], typed[1]);
                }
            }
        });
    }

    public void onCaptchaRequired(String message) {
        captchaPresenter.loginWithCaptcha(typed[0], typed[1]);
    }

    public void onCaptchaCancelled() {
        toast(string("rsdk_login_tips_captcha_cancelled"));
    }
}
