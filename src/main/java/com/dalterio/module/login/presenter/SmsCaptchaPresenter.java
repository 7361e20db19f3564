package com.dalterio.module.login.presenter;

import com.dalterio.module.captcha.CaptchaActions;
import com.dalterio.module.login.page.AuthCodePage;

/**
 * SMS login again after the server asked for a captcha (code 500): the captcha gate, then
 * CaptchaSendListener sends the login with its token.
 */
public class SmsCaptchaPresenter {

    final AuthCodePage view;

    public SmsCaptchaPresenter(AuthCodePage view) {
        this.view = view;
    }

    public void loginWithCaptcha(String account, String phone) {
        CaptchaActions.requestCaptcha(view.getContext(), CaptchaActions.SMS_LOGIN, "",
                new CaptchaSendListener(this, account, phone));
    }
}
