/*
 * Continues a password login once a captcha has been solved. onSuccess reads capt_token from the
 * result Bundle, derives the request type and encodes account and password. It then sends
 * AccountApi.passwordLogin with a CaptchaLoginCallback that wraps this listener.
 * CaptchaLoginResultCallback later reaches the view through that callback's captchaListener and
 * this listener's presenter. Cancel and failure go straight to the presenter's view.
 */
package com.dalterio.module.login.presenter;

import android.os.Bundle;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.login.AccountStore;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.api.AccountApi;

import org.json.JSONException;

class CaptchaLoginListener implements CaptchaListener {

    /**
     * Package-visible, so result callbacks can walk back from this listener to the presenter's
     * view.
     */
    final CaptchaLoginPresenter presenter;
    final String account;
    final String password;

    CaptchaLoginListener(CaptchaLoginPresenter presenter, String account, String password) {
        this.presenter = presenter;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(Bundle result) {
        String captToken = result.getString("capt_token");
        String sdkLogin = SdkPrefs.getSdkLoginTimes(presenter.view.getContext());
        String type = "";
        // Same rule as the presenters: a stored count of "0" gives type "1", and anything else
        // gives "2".
        if (sdkLogin.equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        String uInfo = "";
        // If encoding fails, the failure is reported to LoginManager and the view, and no login
        // request is sent.
        try {
            uInfo = AccountStore.encodeVnameAndPwd(presenter.view.getContext(), account, password);
        } catch (JSONException e) {
            e.printStackTrace();
            LoginManager.getInstance().onLoginFailed(presenter.view.getContext(), "make request error." , presenter.view.dialog
                    .get().isLoginFlow);
            presenter.view.onError(0, "make request error.");
            return;
        }
        AccountApi.passwordLogin(presenter.view.getContext(), uInfo, type, captToken, new CaptchaLoginCallback(this));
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
