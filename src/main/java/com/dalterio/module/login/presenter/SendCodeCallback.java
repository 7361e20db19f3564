/*
 * Handles the reply to an SMS login resent with a captcha token. Errors go straight to the page;
 * replies go to LoginManager with mobileRegUrl and a SendCodeLoginCallback.
 */
package com.dalterio.module.login.presenter;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.login.LoginManager;

/**
 * Reply of the SMS login sent with a captcha token.
 */
class SendCodeCallback extends JsonHttpCallback {

    final CaptchaSendListener captchaListener;

    SendCodeCallback(CaptchaSendListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    @Override
    public void handleError(int code, String message) {
        // Unlike CaptchaLoginCallback, the failure is not passed to LoginManager.onLoginFailed;
        // only the page shows it.
        captchaListener.presenter.view.onError(code, message);
    }

    @Override
    public void onSuccessData(HttpResponse response) {
        // An SMS login has no password, so null goes in its place.
        LoginManager.getInstance().onLoginResponse(captchaListener.presenter.view.getContext(), ServerUrls.mobileRegUrl,
                response.body, null, captchaListener.presenter.view.dialog.get().isLoginFlow,
                new SendCodeLoginCallback(this));
    }
}
