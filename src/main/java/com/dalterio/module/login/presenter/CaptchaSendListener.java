/*
 * Sends the SMS code once a captcha has been solved. onSuccess puts the captcha token and a type
 * derived from the stored login count into AccountApi.sendCaptchaSms for the stored phone. It
 * passes a SendCodeCallback wrapping this listener, and SendCodeLoginCallback later reaches the
 * view through that wrapper. Cancel and failure go straight to the view.
 */
package com.dalterio.module.login.presenter;

import android.os.Bundle;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.login.api.AccountApi;

class CaptchaSendListener implements CaptchaListener {

    final SmsCaptchaPresenter presenter;
    final String account;
    final String phone;

    CaptchaSendListener(SmsCaptchaPresenter presenter, String account, String phone) {
        this.presenter = presenter;
        this.account = account;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Bundle result) {
        // Bundle.getString returns null when capt_token is absent, and that null is passed on to
        // the request unchanged.
        String captToken = result.getString("capt_token");
        String sdkLogin = SdkPrefs.getSdkLoginTimes(presenter.view.getContext());
        String type = "";
        // A stored count of "0" gives type "1"; any other value, such as "1", gives "2".
        if (sdkLogin.equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        AccountApi.sendCaptchaSms(presenter.view.getContext(), new SendCodeCallback(this), phone, type, captToken);
    }

    @Override
    public void onCancel() {
        presenter.view.onCaptchaCancelled();
    }

    @Override
    public void onFailure(int code, String error) {
        presenter.view.onError(code, error);
    }

}
