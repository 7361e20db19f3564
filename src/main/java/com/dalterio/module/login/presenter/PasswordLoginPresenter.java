/*
 * Sends a plain password login. loginWithPassword derives the request type from the stored login
 * count, encodes name and password into uInfo, and calls AccountApi.passwordLogin with no captcha
 * token. Errors reach the view, and 500 also asks for a captcha. A reply with code 200 goes to
 * LoginManager.onLoginResponse with the password. Its callback tells the view the outcome and, on
 * success, tracks a done event.
 */
package com.dalterio.module.login.presenter;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.track.EventTracker;
import com.dalterio.module.login.AccountStore;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.contract.password.PasswordLoginContract;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.page.PasswordLoginView;

import org.json.JSONException;

public class PasswordLoginPresenter implements PasswordLoginContract {

    /**
     * The page that gets every result. The constructor sets it once.
     */
    private PasswordLoginView view;

    public PasswordLoginPresenter(PasswordLoginView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void loginWithPassword(final String name, final String password) {

        String sdkLogin = SdkPrefs.getSdkLoginTimes(view.getContext());
        String type = "";
        // A stored count of "0" selects type "1" and anything else selects "2". For example, "5"
        // gives "2".
        if (sdkLogin.equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        String uInfo = "";
        try {
            // The password is encoded into uInfo with the name. An encoding failure stops before
            // any request is made.
            uInfo =  AccountStore.encodeVnameAndPwd(view.getContext(), name, password);
        } catch (JSONException e) {
            e.printStackTrace();
            view.onError(0, "make request error.");
            return;
        }
        // The empty string is the captcha-token slot, which CaptchaLoginListener and
        // PlatformCaptchaListener fill with a solved token for the same call.
        AccountApi.passwordLogin(view.getContext(), uInfo, type, "", new JsonHttpCallback() {
            @Override
            public void handleError(int code, String error) {
                view.onError(code, error);
                if (code == 500) {
                    view.onCaptchaRequired(error);
                }
            }

            @Override
            public void onSuccessData(HttpResponse result) {
                // Any other code that reaches onSuccessData stops here, and no view callback is
                // made.
                if (result.code != 200) {
                    return;
                }

                // loginUrl and the raw password go to LoginManager with the body. isLoginFlow
                // comes from view.dialog.get(), which must return the dialog at this point.
                LoginManager.getInstance().onLoginResponse(view.getContext(), ServerUrls.loginUrl, result.body, password,
                        view.dialog.get().isLoginFlow, new LoginManager.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                view.onLoginSuccess();
                                // The done event is tracked only after the view has been told of
                                // the success.
                                EventTracker.track(view.getContext(), "login_password_login_login_done");
                            }

                            @Override
                            public void onFailed(String error) {
                                view.onError(0, error);
                            }
                        });
            }
        });
    }
}
