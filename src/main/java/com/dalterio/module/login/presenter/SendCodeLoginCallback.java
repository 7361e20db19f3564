/*
 * Passes LoginManager's result for the SMS-code login to the view, reached through
 * SendCodeCallback's captchaListener and its presenter.
 */
package com.dalterio.module.login.presenter;

import com.dalterio.module.login.LoginManager;

class SendCodeLoginCallback implements LoginManager.LoginCallback {

    final SendCodeCallback sendCodeCallback;

    SendCodeLoginCallback(SendCodeCallback sendCodeCallback) {
        this.sendCodeCallback = sendCodeCallback;
    }

    @Override
    public void onSuccess() {
        // hideLoading runs first, so the loading state is cleared before onLoginSuccess.
        sendCodeCallback.captchaListener.presenter.view.hideLoading();
        sendCodeCallback.captchaListener.presenter.view.onLoginSuccess();
    }

    @Override
    public void onFailed(String error) {
        // On failure the view gets code 0 and LoginManager's message.
        sendCodeCallback.captchaListener.presenter.view.onError(0, error);
    }

}
