/*
 * Runs local-number login and its SMS fallback. loginByLocalNumber sends the phone with a type
 * derived from the stored login count, using MsdkManager.appContext rather than the view. It
 * reports failures to LoginManager's switch or login callback, as getSwitchFlow selects, and to
 * the view when one is attached. A 600010 reply opens an UnfreezeAccountDialog, whose confirm path
 * unfreezes the account and then calls LoginManager.loginByPhoneAuth. loginWithCode sends an SMS,
 * then requests a captcha and sends again with its token. prepareLocalNumber initialises the
 * local-number step and tells the view when it is ready.
 */
package com.dalterio.module.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.framework.utils.JsonUtils;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.module.captcha.CaptchaActions;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.common.UnfreezeAccountDialog;
import com.dalterio.module.common.api.AccountUnfreezeApi;
import com.dalterio.module.track.EventTracker;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.contract.localnumber.LocalNumberLoginContract;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.page.LocalNumberLoginView;
import com.dalterio.msdk.manager.MsdkManager;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNumberLoginPresenter implements LocalNumberLoginContract {

    private int timeout = 60 * 1000;
    /**
     * loginByLocalNumber checks this for null before every use. loginWithCode and
     * prepareLocalNumber call it directly, so they need a view.
     */
    private LocalNumberLoginView view;

    public LocalNumberLoginPresenter(LocalNumberLoginView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onInfoReady(String resultCode, String data) {

    }

    @Override
    public void onMessageReady(String resultCode, String code, String message) {

    }

    @Override
    public void onStop() {

    }

    /**
     * Needs MsdkManager.appContext to be set. The reply handlers cast it to Activity, so at that
     * point it must be an Activity.
     */
    public void loginByLocalNumber(String phone) {
        Context context = MsdkManager.appContext;
        String sdkLoginTimes = SdkPrefs.getSdkLoginTimes(context);
        // The initial "1" is always replaced by the branch below: a stored count of "0" gives "1",
        // and anything else gives "2".
        String type = "1";
        if (sdkLoginTimes.equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        AccountApi.requestLocalNumberLogin(context, type, phone, new JsonHttpCallback() {
            @Override
            public void handleError(int code, String error) {
                // 600010 在 onResult 中处理
                if (code != 600010) {
                    // getSwitchFlow chooses which outer callback hears the failure: the switch
                    // callback when it is true, and the login callback otherwise.
                    if (LoginManager.getInstance().getSwitchFlow()) {
                        LoginManager.getInstance().getSwitchCallback().onFailed(error);
                    } else {
                        LoginManager.getInstance().getLoginCallback().onFailed(error);
                    }
                    // appContext is cast to Activity, so it must hold one here. The flag passed is
                    // !getSwitchFlow(), the isLoginFlow the other presenters take from their dialog.
                    LoginManager.getInstance().onLoginFailed((Activity) MsdkManager.appContext, error,
                            !LoginManager.getInstance().getSwitchFlow());
                    // The view is optional on this path. With none attached, only the outer
                    // callback and LoginManager learn of the error. Code 500 also prompts for a
                    // captcha.
                    if (view != null) {
                        view.onError(code, error);
                        if (code == 500) {
                            view.onCaptchaRequired(error);
                        }
                    }
                }
            }

            @Override
            public void onSuccessData(HttpResponse result) {
                // 登录认证成功
                LoginManager.getInstance().onLoginResponse((Activity) MsdkManager.appContext, ServerUrls.oneClickRegUrl,
                        result.body, null, !LoginManager.getInstance().getSwitchFlow(), new LoginManager.LoginCallback() {
                            @Override
                            public void onSuccess() {
                                try {
                                    // After LoginManager succeeds, the body is parsed again to
                                    // choose a tracking event. u_info is decrypted with the app
                                    // key, and an is_reg of "true" tracks
                                    // login_button_localnumber_reg_done_new, while any other value
                                    // tracks login_button_localnumber_done_new. Any exception
                                    // inside this block is printed and skipped, so the view still
                                    // receives onLoginSuccess.
                                    JSONObject resultObj = new JSONObject(result.body);
                                    JSONObject jsonObject = null;
                                    if (resultObj.has("u_info")) {
                                        String u_info = CryptoUtils.decrypt(resultObj.getString("u_info"),
                                                SdkPrefs.getAppKey(MsdkManager.appContext));
                                        jsonObject = new JSONObject(u_info);
                                    }
                                    if (jsonObject.has("is_reg")) {
                                        if (TextUtils.equals("true", jsonObject.getString("is_reg"))) {
                                            EventTracker.track(MsdkManager.appContext,
                                                    "login_button_localnumber_reg_done_new");
                                        } else {
                                            EventTracker.track(MsdkManager.appContext,
                                                    "login_button_localnumber_done_new");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // This runs whether or not the tracking step above succeeded.
                                if (view != null) {
                                    view.onLoginSuccess();
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                // LoginManager's failure message reaches the view with code 0,
                                // since no server code is available here.
                                if (view != null) {
                                    view.onError(0, error);
                                }
                            }
                        });
            }

            @Override
            public void onResult(HttpResponse response) {
                // Only 600010 is handled. Without an appContext there is no context for the
                // dialog, so the reply is dropped with no callback.
                if (response.code == 600010) {
                    if (MsdkManager.appContext == null) {
                        return;
                    }
                    // 弹出解冻对话框
                    new UnfreezeAccountDialog(MsdkManager.appContext,
                            new UnfreezeAccountDialog.UnfreezeCallback() {
                                @Override
                                public void onConfirm() {
                                    // Confirming needs a body whose encrypted u_info holds a
                                    // vname. An empty body, a JSON failure or an empty vname ends
                                    // the confirm here, with no unfreeze request and no callback.
                                    if (TextUtils.isEmpty(response.body)) {
                                        return;
                                    }

                                    String vname = null;
                                    try {
                                        // u_info is decrypted with the app key before vname is
                                        // read from it. For example, a decrypted {"vname":"a1"}
                                        // sends "a1" to the unfreeze call.
                                        String u_info = CryptoUtils.decrypt(JsonUtils.getString(new JSONObject(
                                                response.body), "u_info"), SdkPrefs.getAppKey(MsdkManager.appContext));
                                        vname = JsonUtils.getString(new JSONObject(u_info), "vname");
                                    } catch (JSONException e) {
                                        e.printStackTrace();

                                    }

                                    if (TextUtils.isEmpty(vname)) {
                                        return;
                                    }
                                    // 解冻接口
                                    AccountUnfreezeApi.unfreezeAccount(MsdkManager.appContext, vname, new JsonHttpCallback() {
                                        @Override
                                        public void onSuccessData(HttpResponse result)
                                                throws JSONException, UnsupportedEncodingException {
                                            // The success tip is looked up by the resource name
                                            // rsdk_unfreeze_account_tips_platform_success through
                                            // ResourceUtils. appContext must again be an Activity
                                            // for the loginByPhoneAuth cast that follows.
                                            Context context = MsdkManager.appContext;
                                            ToastUtils.showShort(context, context.getString(ResourceUtils.getStringResId(
                                                    "rsdk_unfreeze_account_tips_platform_success", context)));
                                            // 解冻成功后继续登录
                                            LoginManager.getInstance().loginByPhoneAuth((Activity) MsdkManager.appContext);
                                        }

                                        @Override
                                        public void handleError(int code, String error) {
                                            // An unfreeze error is reported the same way as a
                                            // login error: first the outer callback chosen by
                                            // getSwitchFlow, then LoginManager.onLoginFailed, then
                                            // the view if one is attached.
                                            if (LoginManager.getInstance().getSwitchFlow()) {
                                                LoginManager.getInstance().getSwitchCallback().onFailed(error);
                                            } else {
                                                LoginManager.getInstance().getLoginCallback().onFailed(error);
                                            }
                                            LoginManager.getInstance().onLoginFailed((Activity) MsdkManager.appContext, error,
                                                    !LoginManager.getInstance().getSwitchFlow());
                                            if (view != null) {
                                                view.onError(code, error);
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onExitLogin() {
                                    // Leaving the dialog fails the login with the frozen reply's
                                    // own message. The outer callback, LoginManager and the view
                                    // are told in the same order as for other failures.
                                    if (LoginManager.getInstance().getSwitchFlow()) {
                                        LoginManager.getInstance().getSwitchCallback().onFailed(response.message);
                                    } else {
                                        LoginManager.getInstance().getLoginCallback().onFailed(response.message);
                                    }
                                    LoginManager.getInstance().onLoginFailed((Activity) MsdkManager.appContext, response.message,
                                            !LoginManager.getInstance().getSwitchFlow());
                                    if (view != null) {
                                        view.onError(response.code, response.message);
                                        if (response.code == 500) {
                                            view.onCaptchaRequired(response.message);
                                        }
                                    }

                                }
                            }).setMessage(response.message).show();


                }
            }
        });
    }

    /**
     * Runs in two stages. sendLocalNumberSms goes first; only when it succeeds is a sms_login
     * captcha requested, and its token goes into a second send through sendSmsWithToken.
     */
    @Override
    public void loginWithCode(final String phone) {
        AccountApi.sendLocalNumberSms(view.getContext(), phone, new JsonHttpCallback() {
            @Override
            public void handleError(int code, String error) {
                // A failure of the first send goes to onSmsError. Failures after it, in the
                // captcha or the token send, go to onCaptchaError.
                view.onSmsError(code, error);
            }

            @Override
            public void onSuccessData(HttpResponse result) throws JSONException {
                CaptchaActions.requestCaptcha(view.getContext(), "sms_login", "", new CaptchaListener() {
                    @Override
                    public void onSuccess(Bundle result) {
                        // The solved token is passed with purpose "login" and null for the
                        // argument before it.
                        String capt_token = result.getString("capt_token");
                        AccountApi.sendSmsWithToken(view.getContext(), phone, "login", null, capt_token,
                                new JsonHttpCallback() {
                                    @Override
                                    public void handleError(int code, String error) {
                                        view.onCaptchaError(code, error);
                                    }

                                    @Override
                                    public void onSuccessData(HttpResponse result) throws JSONException {
                                        // The view gets the server's message only after the
                                        // token-backed send succeeds.
                                        view.onSmsSent(result.message);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        view.onCaptchaCancelled();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        view.onCaptchaError(code, error);
                    }
                });
            }
        });
    }

    public void prepareLocalNumber() {
        // Errors go to onPrepareError. Success ignores the body and only calls onLocalNumberReady.
        AccountApi.initLocalNumber(view.getContext(), new JsonHttpCallback() {
            @Override
            public void handleError(int code, String error) {
                view.onPrepareError(code, error);
            }

            @Override
            public void onSuccessData(HttpResponse result) throws JSONException, UnsupportedEncodingException {
                view.onLocalNumberReady();
            }
        });
    }
}
