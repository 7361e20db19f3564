package com.dalterio.module.login.presenter;

import com.dalterio.module.captcha.CaptchaActions;
import com.dalterio.module.login.page.OfficialLoginPage;

/**
 * Presenter of the official account login: the login passes the captcha gate (action
 * account_login) first; PlatformCaptchaListener then logs in with the captcha token.
 */
public class PlatformLoginPresenter {

    final OfficialLoginPage view;

    public PlatformLoginPresenter(OfficialLoginPage view) {
        this.view = view;
    }

    public void loginWithPassword(String account, String password) {
        CaptchaActions.requestCaptcha(view.getContext(), CaptchaActions.ACCOUNT_LOGIN, "",
                new PlatformCaptchaListener(this, view.getContext(), account, password));
    }
}
