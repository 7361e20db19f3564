package com.dalterio.module.login.presenter;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.login.LoginManager;

/**
 * Reply of the official account login sent after the captcha gate: a login goes on in
 * LoginManager, a refusal shows the server's message on the page.
 */
class PlatformLoginCallback extends JsonHttpCallback {

    final PlatformCaptchaListener captchaListener;

    PlatformLoginCallback(PlatformCaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    @Override
    public void handleError(int code, String message) {
        LoginManager.getInstance().onLoginFailed(captchaListener.activity, message,
                captchaListener.presenter.view.dialog.get().isLoginFlow);
        captchaListener.presenter.view.onError(code, message);
    }

    @Override
    public void onSuccessData(HttpResponse response) {
        LoginManager.getInstance().onLoginResponse(captchaListener.activity, ServerUrls.loginUrl, response.body,
                captchaListener.password, captchaListener.presenter.view.dialog.get().isLoginFlow,
                new PlatformLoginResultCallback(this));
    }
}
