/*
 * Passes LoginManager's result for a captcha-backed platform password login to the view. It
 * reaches the view through PlatformLoginCallback's captchaListener and presenter.
 */
package com.dalterio.module.login.presenter;

import com.dalterio.module.track.EventTracker;
import com.dalterio.module.login.LoginManager;

class PlatformLoginResultCallback implements LoginManager.LoginCallback {

    final PlatformLoginCallback platformLoginCallback;

    PlatformLoginResultCallback(PlatformLoginCallback platformLoginCallback) {
        this.platformLoginCallback = platformLoginCallback;
    }

    @Override
    public void onSuccess() {
        platformLoginCallback.captchaListener.presenter.view.onLoginSuccess();
        // After the view is told, a done event is tracked with the listener's activity as context.
        EventTracker.track(platformLoginCallback.captchaListener.activity, "login_rastar_account_login_done");
    }

    @Override
    public void onFailed(String error) {
        // Only a message comes back from LoginManager, so the view gets code 0.
        platformLoginCallback.captchaListener.presenter.view.onError(0, error);
    }

}
