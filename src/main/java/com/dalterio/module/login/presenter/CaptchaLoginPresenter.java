package com.dalterio.module.login.presenter;

import com.dalterio.module.captcha.CaptchaActions;
import com.dalterio.module.login.page.PasswordLoginView;

/**
 * Password login again after the server asked for a captcha (code 500): the captcha gate, then
 * CaptchaLoginListener logs in with its token.
 */
public class CaptchaLoginPresenter {

    final PasswordLoginView view;

    public CaptchaLoginPresenter(PasswordLoginView view) {
        this.view = view;
    }

    public void loginWithCaptcha(String account, String password) {
        CaptchaActions.requestCaptcha(view.getContext(), CaptchaActions.ACCOUNT_LOGIN, "",
                new CaptchaLoginListener(this, account, password));
    }
}
