/*
 * Passes LoginManager's result for a captcha-backed password login to the view, which it reaches
 * through the CaptchaLoginCallback's listener and presenter.
 */
package com.dalterio.module.login.presenter;

import com.dalterio.module.login.LoginManager;

class CaptchaLoginResultCallback implements LoginManager.LoginCallback {

    final CaptchaLoginCallback captchaLoginCallback;

    CaptchaLoginResultCallback(CaptchaLoginCallback callback) {
        this.captchaLoginCallback = callback;
    }

    @Override
    public void onSuccess() {
        captchaLoginCallback.captchaListener.presenter.view.onLoginSuccess();
    }

    @Override
    public void onFailed(String error) {
        // LoginManager supplies only a message, so the view gets code 0.
        captchaLoginCallback.captchaListener.presenter.view.onError(0, error);
    }

}
