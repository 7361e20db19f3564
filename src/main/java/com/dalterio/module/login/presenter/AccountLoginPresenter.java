/*
 * Runs account-code login and routes the server's reply. loginWithAccount picks a request type
 * from the stored SDK login count and calls AccountApi.accountLogin. Code 600010 is handled only
 * in onResult, which reports the failure and lets the view show the frozen-account state. Other
 * errors go to LoginManager.onLoginFailed and the view, and 500 also asks for a captcha. A
 * successful body goes to LoginManager.onLoginResponse, whose callback tells the view the outcome.
 * Every path reads isLoginFlow from view.dialog.get(), so that must return the dialog whenever a
 * reply arrives.
 */
package com.dalterio.module.login.presenter;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.contract.account.AccountLoginContract;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.page.AccountLoginView;
import com.dalterio.framework.config.SdkPrefs;

public class AccountLoginPresenter implements AccountLoginContract {

    /**
     * The page that every reply is reported to. The constructor sets it once and nothing here
     * replaces it.
     */
    private AccountLoginView view;

    public AccountLoginPresenter(AccountLoginView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void loginWithAccount(String account_type, String access_code, String extra) {
        // Passes an empty captcha token, so a first attempt goes out without a captcha.
        loginWithAccount(account_type, access_code, extra, "");
    }

    /** The same login with a solved captcha's token (the server asked for one with 500). */
    public void loginWithAccount(String account_type, String access_code, String extra, String captToken) {
        // A stored count of "0" selects type "1" and any other value selects "2". For example, "3"
        // gives "2".
        String sdkLogin = SdkPrefs.getSdkLoginTimes(view.getContext());
        String type = "";
        if(sdkLogin.equals("0")) {
            type = "1";
        } else {
            type = "2";
        }

        // Arguments after the callback: type, the captcha token ("" without a captcha), the account
        // type, the access code, and extra.
        AccountApi.accountLogin(view.getContext(), new JsonHttpCallback() {
            @Override
            public void handleError(int code, String error) {
                // 600010 is left to onResult below, so a frozen account is reported to
                // LoginManager once and not also as a plain error.
                if(code != 600010) {
                    LoginManager.getInstance().onLoginFailed(view.getContext(), error, view.dialog.get().isLoginFlow);
                    view.onError(code, error);
                    if (code == 500) {
                        view.onCaptchaRequired(error);
                    }
                }

            }

            @Override
            public void onSuccessData(HttpResponse result) {
                // The body goes to LoginManager with thirdLoginUrl and an empty password string,
                // because this login sends an access code and no password.
                LoginManager.getInstance().onLoginResponse(view.getContext(), ServerUrls.thirdLoginUrl, result.body, "",
                        view.dialog.get().isLoginFlow, new LoginManager.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                view.onLoginSuccess();
                            }

                            @Override
                            public void onFailed(String error) {
                                view.onError(0, error);
                            }
                        });
            }

            @Override
            public void onResult(HttpResponse response) {
                // onResult gets the whole response. Only 600010 is acted on here, and the full
                // response is handed to the view for the frozen-account state.
                if(response.code == 600010){
                    LoginManager.getInstance().onLoginFailed(view.getContext(), response.message, view.dialog.get().isLoginFlow);
                    view.onAccountFrozen(response);
                }
            }
        }, type, captToken, account_type, access_code, extra);
    }
}
