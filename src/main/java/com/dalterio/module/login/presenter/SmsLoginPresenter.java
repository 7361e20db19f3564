/*
 * Drives SMS-code login. sendSmsCode asks for a "login" SMS. loginWithSmsCode derives the request
 * type, encodes the mobile with or without a password, and calls AccountApi.smsLogin. Errors go to
 * LoginManager.onLoginFailed and the view, and 500 also asks for a captcha. A successful body goes
 * to LoginManager.onLoginResponse with mobileRegUrl and the password. Its success callback
 * decrypts u_info to track a registered or returning login before telling the view. isLoginFlow is
 * read from view.dialog.get() on every login path.
 */
package com.dalterio.module.login.presenter;

import android.text.TextUtils;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.module.track.EventTracker;
import com.dalterio.module.login.AccountStore;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.contract.sms.SmsLoginContract;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.page.AuthCodePage;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsLoginPresenter implements SmsLoginContract {

    /**
     * The page that gets every result. The constructor sets it once.
     */
    private AuthCodePage view;

    public SmsLoginPresenter(AuthCodePage view) {
        this.view = view;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void sendSmsCode(String mobile) {
        // Uses purpose "login" and null for the last argument. On success the view shows the
        // server's message.
        AccountApi.sendSmsCode(view.getContext(), new JsonHttpCallback() {
            @Override
            public void handleError(int code, String error) {
                view.showError(error);
            }

            @Override
            public void onSuccessData(HttpResponse result) {
                view.onSmsSent(result.message);
            }
        }, mobile, "login", null);
    }

    @Override
    public void loginWithSmsCode(final String mobile, String code, final String password) {
        String sdkLogin = SdkPrefs.getSdkLoginTimes(view.getContext());
        String type = "";
        // A stored count of "0" gives type "1"; anything else, such as "2", gives type "2".
        if (sdkLogin.equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        String uInfo = "";
        try {
            // An empty or null password encodes only the mobile. Otherwise the password is encoded
            // into uInfo with it.
            if (TextUtils.isEmpty(password)) {
                uInfo = AccountStore.encodeVname(view.getContext(), mobile);
            } else {
                uInfo = AccountStore.encodeVnameAndPwd(view.getContext(), mobile, password);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // If encoding fails, LoginManager and the view are told, and smsLogin is never called.
            LoginManager.getInstance().onLoginFailed(view.getContext(), "make request error.",
                    view.dialog.get().isLoginFlow);
            view.onError(0, "make request error.");
            return;
        }

        // The arguments after the callback are uInfo, the SMS code and the type, in that order.
        AccountApi.smsLogin(view.getContext(), new JsonHttpCallback() {
            @Override
            public void handleError(int code, String error) {
                // Every error is reported to LoginManager before the view. 500 also triggers the
                // captcha prompt.
                LoginManager.getInstance().onLoginFailed(view.getContext(), error, view.dialog.get().isLoginFlow);
                view.onError(code, error);
                if (code == 500) {
                    view.onCaptchaRequired(error);
                }
            }

            @Override
            public void onSuccessData(HttpResponse result) {
                // The password goes to LoginManager as given, which may be empty when only the
                // mobile was encoded.
                LoginManager.getInstance().onLoginResponse(view.getContext(), ServerUrls.mobileRegUrl, result.body,
                        password, view.dialog.get().isLoginFlow, new LoginManager.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                // The body is parsed again after LoginManager succeeds. u_info is
                                // decrypted with the app key, and an is_reg of "true" tracks
                                // login_verification_code_login_reg_done, while any other value
                                // tracks login_verification_code_login_done. Exceptions here are
                                // printed and skipped.
                                try {
                                    JSONObject resultObj = new JSONObject(result.body);
                                    JSONObject jsonObject = null;
                                    if (resultObj.has("u_info")) {
                                        String u_info = CryptoUtils.decrypt(resultObj.getString("u_info"),
                                                SdkPrefs.getAppKey(view.getContext()));
                                        jsonObject = new JSONObject(u_info);
                                    }
                                    if (jsonObject.has("is_reg")) {
                                        if (TextUtils.equals("true", jsonObject.getString("is_reg"))) {
                                            EventTracker.track(view.getContext(), "login_verification_code_login_reg_done");
                                        } else {
                                            EventTracker.track(view.getContext(), "login_verification_code_login_done");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs after the tracking attempt, whether or not that attempt
                                // succeeded.
                                view.onLoginSuccess();
                            }

                            @Override
                            public void onFailed(String error) {
                                // LoginManager's failure message reaches the view with code 0.
                                view.onError(0, error);
                            }
                        });
            }
        }, uInfo, code, type);
    }
}
