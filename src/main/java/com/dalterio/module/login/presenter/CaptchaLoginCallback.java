/*
 * Handles the reply to a password login retried with a captcha token. A failure is reported to
 * LoginManager and then shown on the listener's page. A reply goes to LoginManager.onLoginResponse
 * with the listener's password and a CaptchaLoginResultCallback.
 */
package com.dalterio.module.login.presenter;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.login.LoginManager;

/**
 * Reply of the password login sent with a captcha token.
 */
class CaptchaLoginCallback extends JsonHttpCallback {

    final CaptchaLoginListener captchaListener;

    CaptchaLoginCallback(CaptchaLoginListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    @Override
    public void handleError(int code, String message) {
        // Reports the failure with the dialog's isLoginFlow before the page shows the message, the
        // same order BasePage.loginWithPassword uses.
        LoginManager.getInstance().onLoginFailed(captchaListener.presenter.view.getContext(), message,
                captchaListener.presenter.view.dialog.get().isLoginFlow);
        captchaListener.presenter.view.onError(code, message);
    }

    @Override
    public void onSuccessData(HttpResponse response) {
        // Passes the listener's password with the login URL; SendCodeCallback passes null instead.
        LoginManager.getInstance().onLoginResponse(captchaListener.presenter.view.getContext(), ServerUrls.loginUrl,
                response.body, captchaListener.password, captchaListener.presenter.view.dialog.get().isLoginFlow,
                new CaptchaLoginResultCallback(this));
    }
}
