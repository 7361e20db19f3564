/*
 * Continues a platform password login once a captcha has been solved. onSuccess reads capt_token,
 * derives the type and encodes account and password, using the stored activity as context rather
 * than the view. It then sends AccountApi.passwordLogin with a PlatformLoginCallback that wraps
 * this listener. PlatformLoginResultCallback reaches both the view and this activity through that
 * wrapper. Cancel and failure go straight to the presenter's view.
 */
package com.dalterio.module.login.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.login.AccountStore;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.api.AccountApi;

import org.json.JSONException;

class PlatformCaptchaListener implements CaptchaListener {

    final PlatformLoginPresenter presenter;
    /**
     * The context for prefs, encoding and the request. PlatformLoginResultCallback also uses it
     * for tracking.
     */
    final Activity activity;
    final String account;
    final String password;

    PlatformCaptchaListener(PlatformLoginPresenter presenter, Activity activity, String account, String password) {
        this.presenter = presenter;
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(Bundle result) {
        String captToken = result.getString("capt_token");
        String sdkLogin = SdkPrefs.getSdkLoginTimes(activity);
        String type = "";
        // A stored count of "0" gives type "1", and any other value gives "2".
        if (sdkLogin.equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        String uInfo = "";
        try {
            // If encoding fails, the failure goes to LoginManager and the view, and no request is
            // sent.
            uInfo = AccountStore.encodeVnameAndPwd(activity, account, password);
        } catch (JSONException e) {
            e.printStackTrace();
            LoginManager.getInstance().onLoginFailed(activity, "make request error.", presenter.view.dialog
                    .get().isLoginFlow);
            presenter.view.onError(0, "make request error.");
            return;
        }
        AccountApi.passwordLogin(activity, uInfo, type, captToken, new PlatformLoginCallback(this));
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
