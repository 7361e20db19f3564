/*
 * Runs the SDK's login and account-switch flows from one lazily created shared instance.
 * startLogin chooses between one-tap phone-number authentication, silent auto-login with the
 * stored account JSON, or a switch dialog; startSwitchAccount opens a switch or main login dialog.
 * Every successful server reply goes through onLoginResponse, which clears and rebuilds
 * LoginState, SdkPrefs, the stored account JSON and AccountRecords, then runs verification
 * prompts, app activation, link and phone-bind dialogs and a welcome dialog that reports to the
 * login or switch callback. The activity, callbacks, dialogs and flags are shared fields, so
 * startLogin or startSwitchAccount must run before the other steps use them.
 */
package com.dalterio.module.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.dalterio.framework.callback.RSActionCallback;
import com.dalterio.framework.callback.RSResultCallback;
import com.dalterio.framework.config.SdkConfig;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.log.LogHelper;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.framework.utils.JsonUtils;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.SdkUtils;
import com.dalterio.framework.utils.TimeUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.framework.utils.WebDialogUtils;
import com.dalterio.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.dalterio.framework.view.dialog.BounceEnter.BounceTopEnter;
import com.dalterio.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.dalterio.module.captcha.CaptchaActions;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.floatwindow.FloatManager;
import com.dalterio.module.floatmenu.data.ItemConfig;
import com.dalterio.module.floatwindow.data.RealNameApi;
import com.dalterio.module.floatmenu.page.account.SafeBindPage;
import com.dalterio.module.common.AgeLimitDialog;
import com.dalterio.module.common.BottomDialog;
import com.dalterio.module.common.MobileBindDialog;
import com.dalterio.module.common.UnfreezeAccountDialog;
import com.dalterio.module.common.active.AppActiveHelper;
import com.dalterio.module.common.api.AccountUnfreezeApi;
import com.dalterio.module.common.NoticeDialog;
import com.dalterio.module.report.PingReporter;
import com.dalterio.module.track.EventTracker;
import com.dalterio.module.login.model.AccountInfo;
import com.dalterio.module.login.model.LoginResponse;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.data.AccountRecords;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.module.login.page.AccountLoginView;
import com.dalterio.sdk.SdkCore;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录/切换账号管理
 */
public class LoginManager {

    /**
     * Tag passed to every LogHelper.log call in this class.
     */
    public static final String LOG_TAG = "User";
    /**
     * Holder for the single instance; written only inside createInstance while holding the class
     * lock.
     */
    private static  LoginManager instance;

    private LoginManager() {
    }

    /**
     * Checks for null again under the class lock, so two threads that both saw null in getInstance
     * still end up with the same object.
     */
    private static LoginManager createInstance() {
        synchronized (LoginManager.class) {
            if (instance==null) {
                instance = new LoginManager();
            }
            return instance;
        }
    }
    /**
     * Set by startLogin and startSwitchAccount. Nested callbacks read it as
     * LoginManager.this.activity, which can be a different object from the activity parameter
     * passed to the method that created them.
     */
    Activity activity;
    /**
     * Set by startLogin and notified on login success, failure or cancel. Several paths call it
     * directly, so startLogin must have set it before those paths run.
     */
    RSActionCallback loginCallback;
    /**
     * Set by startSwitchAccount; onLoginResponse and showWelcomeDialog report to it when
     * isLoginFlow is false.
     */
    RSActionCallback switchCallback;
    /**
     * Optional listener set through setResultCallback; finishLogin hands it an empty Bundle.
     */
    RSResultCallback resultCallback;

    /**
     * Cleared at the start of onLoginResponse, in dismissDialogs and in finishLogin; set true only
     * once a success path has finished and reported to the caller's callback.
     */
    boolean loginSucceeded = false;
    /**
     * True from startLogin or startSwitchAccount until a success path or onLoginFailed clears it.
     */
    boolean loginPending = false;
    public boolean getLoginPending() {
        return loginPending;
    }


    public void setLoginPending(boolean loginPending) {
        this.loginPending = loginPending;
    }

    /**
     * False after startLogin, true after startSwitchAccount; this class only writes it, reads go
     * through getSwitchFlow.
     */
    private boolean switchFlow = false;

    /**
     * True only when startLogin takes the auto-login route. It is passed to WelcomeDialog, makes
     * onLoginResponse skip its final welcome dialog, and is cleared whenever the flow falls back
     * to the login or switch dialog.
     */
    boolean isSwitchFlowPending;

    public void setSwitchFlow(boolean switchFlow) {
        this.switchFlow = switchFlow;
    }

    public boolean getSwitchFlow(){
        return switchFlow;
    }

    /**
     * Holds the dialog from showBottomDialog so the next call and dismissDialogs can close it. The
     * verifyType "3" dialog in handleLoginState is built directly and is not stored here.
     */
    private BottomDialog bottomDialog;

    /**
     * Created by initPhoneAuth and left null if that method returned early or threw;
     * loginByPhoneAuth then falls back to the main login dialog.
     */
    PhoneNumberAuthHelper authHelper;
    /**
     * Built once in initPhoneAuth. loginByPhoneAuth attaches it before each token request and the
     * listener detaches itself after each final result.
     */
    private TokenResultListener tokenListener;
    /**
     * One slot shared by showRastarDialog, showSwitchDialog, showMainLoginDialog and
     * startSwitchAccount; each closes the dialog already here before putting its own in.
     */
    private LoginDialog loginDialog;
    public LoginDialog getLoginDialog() {
        return loginDialog;
    }

    /**
     * Most recent phone-auth token, stored when the token listener gets code 600000 and then sent
     * to checkAccountStatus.
     */
    String token;
    /**
     * One slot shared by every path that shows a welcome dialog; each closes the previous one
     * before replacing it.
     */
    WelcomeDialog welcomeDialog;

    public boolean getLoginSucceeded() {
        return loginSucceeded;
    }

    /**
     * Returns the existing instance without locking and goes to the locked createInstance only
     * while it is still null.
     */
    public static LoginManager getInstance() {
        return instance==null?
                createInstance():instance;
    }

    /**
     * Clears loginSucceeded, closes each stored dialog that is showing and nulls all three slots,
     * so later show calls build fresh dialogs.
     */
    public void dismissDialogs() {
        loginSucceeded = false;
        if ((loginDialog != null) && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        loginDialog = null;

        if ((welcomeDialog != null) && welcomeDialog.isShowing()) {
            welcomeDialog.dismiss();
        }
        welcomeDialog = null;

        if ((bottomDialog != null) && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog = null;
    }

    /**
     * Confirming the notice calls finishLogin, which marks the session logged out and notifies
     * SdkCore and the result callback.
     */
    public void showRealNameSuccessDialog() {
        WebDialogUtils.showTadaSimpleDialog(activity,
                "实名认证成功，请重新登录游戏！",
                new NoticeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getInstance().finishLogin();
                    }
                });
    }

    /**
     * Replaces the current login dialog with one built from the "rastar_login" type string;
     * auto-login falls back here when the password login is refused without a captcha or unfreeze
     * path.
     */
    final void showRastarDialog(Activity activity) {
        if (loginDialog!=null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
        loginDialog = new LoginDialog(activity,
                "rastar_login", true);
        loginDialog.showAnim(new BounceTopEnter())
                .dismissAnim(new ZoomOutExit())
                .show();
    }

    /**
     * Sends the phone-auth token vt for checking, with state "1" when SdkPrefs still holds a login
     * count of "0" and "2" otherwise. A successful reply goes to onLoginResponse as a login flow,
     * code 600010 opens the unfreeze dialog in onResult, and other errors toast the message, fail
     * loginCallback and call onLoginFailed.
     */
    private void checkAccountStatus(String vt) {
        String state = "2";
        if (SdkPrefs.getSdkLoginTimes(activity).equals("0")) {
            state = "1";
        }
        AccountApi.checkStatus(activity, state, vt, new JsonHttpCallback() {
            @Override
            public void handleError(int code, String message) {
                // Code 600010 is left to onResult below, which opens the unfreeze dialog for it
                // instead of failing the login.
                if (code != 600010) {
                    ToastUtils.showShort(activity, message);
                    if (loginCallback != null) {
                        loginCallback.onFailed(message);
                    }
                    getInstance().onLoginFailed(activity, message, true);

                }
            }

            @Override
            public void onResult(final HttpResponse response) {
                if (response.code == 600010) {
                    // The unfreeze dialog is built on the stored activity; if no flow has set one,
                    // the reply is dropped without notifying any callback.
                    if (LoginManager.this.activity == null) {
                        return;
                    }

                    new UnfreezeAccountDialog(LoginManager.this.activity,
                            new UnfreezeAccountDialog.UnfreezeCallback() {
                                @Override
                                public void onConfirm() {
                                    // Unfreezing needs the vname, taken from the u_info field
                                    // decrypted with the stored crypto key; with no body or no
                                    // vname the confirm does nothing further.
                                    if (TextUtils.isEmpty(response.body)) { return; }
                                    String vn = null;
                                    try {
                                        String uInfo = CryptoUtils.decrypt(
                                                JsonUtils.getString(new JSONObject(response.body),"u_info"),
                                                SdkPrefs.getCryptoKey(LoginManager.this.activity)
                                        );
                                        JSONObject object = new JSONObject(uInfo);
                                        vn = JsonUtils.getString(object, "vname");
                                    }
                                    catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (TextUtils.isEmpty(vn)) { return; }
                                    AccountUnfreezeApi.unfreezeAccount(LoginManager.this.activity,
                                              vn, new JsonHttpCallback() {
                                            @Override
                                            public void handleError(int code, String message) {
                                                ToastUtils.showShort(LoginManager.this.activity, message);
                                                if (loginCallback != null) {
                                                    loginCallback.onFailed(message);
                                                }
                                                getInstance().onLoginFailed(LoginManager.this.activity, message, true);
                                            }

                                            @Override
                                            public void onSuccessData(HttpResponse response) throws JSONException, UnsupportedEncodingException {
                                                ToastUtils.showShort(LoginManager.this.activity,
                                                        LoginManager.this.activity.getString(
                                                        ResourceUtils.getResId("rsdk_unfreeze_account_tips_platform_success",LoginManager.this.activity))
                                                );
                                                // After a successful unfreeze the whole one-tap flow
                                                // restarts, fetching a new token and running the
                                                // status check again.
                                                LoginManager.this.loginByPhoneAuth(LoginManager.this.activity);
                                            }
                                        });
                                }

                                @Override
                                public void onExitLogin() {
                                    if (loginCallback != null) {
                                        loginCallback.onFailed("用户退出登录");
                                    }
                                    // Leaving the dialog fails loginCallback with a fixed message
                                    // and passes the server message to onLoginFailed.
                                    getInstance().onLoginFailed(LoginManager.this.activity, response.message, true);
                                }
                            }).setMessage(response.message).show();
                }
            }

            @Override
            public void onSuccessData(HttpResponse response) {
                // onLoginResponse does all the shared login bookkeeping with isLoginFlow true;
                // this LoginCallback only picks an analytics event from is_reg in the decrypted
                // u_info, the string "true" giving the registration event and any other value the
                // plain login event.
                LoginManager.getInstance().onLoginResponse(activity, ServerUrls.oneClickRegUrl,
                        response.body,null,true, new LoginCallback() {
                            public void onSuccess() {
                                try {
                                    JSONObject info = new JSONObject(response.body);
                                    JSONObject uinfo = null;
                                    if (info.has("u_info")) {
                                        String decryption = CryptoUtils.decrypt(info.getString("u_info"), SdkPrefs.getCryptoKey(activity));
                                        uinfo = new JSONObject(decryption);
                                    }
                                    if (uinfo.has("is_reg")) {
                                        String isReg = uinfo.getString("is_reg");
                                        if (TextUtils.equals("true", isReg)) {
                                            EventTracker.trackClick(activity, "login_button_localnumber_reg_done_new");
                                        } else {
                                            EventTracker.trackClick(activity, "login_button_localnumber_done_new");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String message) {

                            }

                        });
            }
        });
    }

    /**
     * Prepares one-tap phone-number login and returns silently unless a client secret is
     * configured, the device is ready and the network is connected. It builds the token listener
     * and the UI click listener and configures the auth helper with them; any Throwable is caught,
     * which can leave authHelper null so later one-tap attempts open the main dialog.
     */
    public void initPhoneAuth(final Activity activity) {
        try {
            if (TextUtils.isEmpty(SdkConfig.clientSecret)) {
                return;
            }
            if (!SdkUtils.isDeviceReady(activity)) {
                return;
            }
            if (!SdkUtils.isNetworkConnected(activity)) {
                return;
            }

            // Code 600001 only logs the successful opening of the auth page and tracks two events.
            // Code 600000 stores the token, runs checkAccountStatus on the UI thread, then closes
            // the auth page and detaches the listener.
            tokenListener = new TokenResultListener() {
                @Override
                public void onTokenSuccess(String s) {
                    try {
                        TokenRet ret = TokenRet.fromJson(s);
                        if ("600001".equals(ret.getCode())) {
                            LogHelper.log(LOG_TAG, "唤起授权页成功：" + s);
                            EventTracker.trackClick(activity, "show_prefetch_pagenumber_index");
                            EventTracker.trackClick(activity, "success_login_home_takeano");
                        }
                        if ("600000".equals(ret.getCode())) {
                            LogHelper.log(LOG_TAG, "获取token成功");
                            LoginManager.this.token = ret.getToken();
                            // runOnUiThread keeps the toasts and dialogs of the status check on
                            // the main thread whatever thread delivers the token.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkAccountStatus(LoginManager.this.token);
                                }
                            });
                            // Closing the page and detaching the listener ends this attempt;
                            // loginByPhoneAuth attaches the listener again on the next attempt.
                            authHelper.quitLoginPage();
                            authHelper.setAuthListener(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onTokenFailed(String s) {
                    // Code 700001 closes the page and opens the main login dialog; 700000 reports
                    // a cancel to loginCallback; any other code tracks a failure, toasts and opens
                    // the main login dialog.
                    LogHelper.log(LOG_TAG, "不支持认证：" + s);
                    try {
                        TokenRet ret = TokenRet.fromJson(s);
                        if ("700001".equals(ret.getCode())) {
                            authHelper.quitLoginPage();
                            authHelper.setAuthListener(null);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showMainLoginDialog(activity);
                                }
                            });
                            // The early return matters because the close-and-detach at the end of
                            // this method has already been done in this branch.
                            return;
                        }
                        if (!"700000".equals(ret.getCode())) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EventTracker.trackClick(activity, "fail_login_home_takeano");
                                    ToastUtils.showShort(activity, activity.getResources().getString(
                                            ResourceUtils.getResId("rsdk_user_oauthlogin_toast_tips", activity)));
                                    showMainLoginDialog(activity);
                                }
                            });
                        }
                        if ("700000".equals(ret.getCode())) {
                            loginCallback.onCancel("用户取消操作");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs for every code except 700001, including when parsing the result threw,
                    // so the auth page never stays open after a failure.
                    authHelper.quitLoginPage();
                    authHelper.setAuthListener(null);
                }

            };

            // Maps auth-page control codes to a local type: 700002 gives 0 for the login button,
            // 700001 gives 1, 700003 gives 2, anything else -1. The type only selects tracking and
            // a toast; it does not change the login flow.
            AuthUIControlClickListener uiControlClickListener = new AuthUIControlClickListener() {

                @Override
                public void onClick(String code, Context context, String jsonObj) {
                    LogHelper.log(LOG_TAG, "OnUIControlClick:code=" + code + "+ json:" + jsonObj);

                    int type = -1;
                    switch (code) {
                        case "700001":
                            type = 1;
                            break;
                        case "700002":
                            type = 0;
                            break;
                        case "700003":
                            type = 2;
                            break;
                        default:
                            break;
                    }
                    switch (type) {
                        case 0: // 点击登录
                            EventTracker.trackClick(activity, "click_button_localnumber_oneclick");
                            try {
                                // When the agreement box is unchecked the login button only shows
                                // the agreement toast here; this listener does not start or stop
                                // the token request.
                                boolean isChecked = JsonUtils.getBoolean(new JSONObject(jsonObj), "isChecked");
                                if (!isChecked) {
                                    ToastUtils.showShort(activity, activity.getResources().getString(
                                            ResourceUtils.getResId("rsdk_user_quicklogin_toast_agreement", activity)));
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            EventTracker.trackClick(activity, "click_selectanother_loginmethod_new");
                            break;
                        case 2:
                            try {
                                boolean isChecked = JsonUtils.getBoolean(new JSONObject(jsonObj), "isChecked");
                                if (isChecked) {
                                    EventTracker.trackClick(activity, "click_prefetch_pagenumber_user_agreement");
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }

            };
            // The helper is obtained with the token listener first, so the logger switch, client
            // secret and UI listener are applied to that same helper instance.
            authHelper = PhoneNumberAuthHelper.getInstance(activity, tokenListener);
            authHelper.getReporter().setLoggerEnable(false);
            authHelper.setAuthSDKInfo(SdkConfig.clientSecret);
            authHelper.setUIClickListener(uiControlClickListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in with the stored account JSON, sent encrypted with the stored crypto key, using
     * loginType "1" while the SDK login count is "0" and "2" afterwards. Success shows the welcome
     * dialog before processing the reply; code 22028 goes to the captcha branch in onResult;
     * 600010 opens the unfreeze dialog; any other error opens the login dialog with
     * isSwitchFlowPending cleared.
     */
    final void autoLogin(final Activity activity) {

        String loginType = "1";
        if (!SdkPrefs.getSdkLoginTimes(activity).equals("0")) {
            loginType = "2";
        }

        // Without a stored account nothing happens and no callback is called; startLogin only
        // comes here when the stored JSON is non-empty.
        final String accountJson = AccountStore.readStoredAccountJson(activity);
        if (accountJson == null) {
            return;
        }

        String vn; // vn <--> vname
        String pwd;

        try {
            JSONObject info = new JSONObject(accountJson);
            vn = JsonUtils.getString(info, "vname");
            pwd = JsonUtils.getString(info, "pwd");
        } catch (JSONException e1) {
            e1.printStackTrace();
            // A stored account that is not valid JSON fails the login at once instead of sending a
            // request.
            loginCallback.onFailed("make request error.");
            return;
        }

        final String vname = vn;
        final String vpassword = pwd;
        final String loginTp = loginType;
        // The first attempt sends an empty captcha token; the captcha retry below sends the
        // capt_token returned by the captcha step.
        AccountApi.passwordLogin(activity, CryptoUtils.encrypt(accountJson,
                SdkPrefs.getCryptoKey(activity)), loginType, "", new JsonHttpCallback() {

            @Override
            public void onSuccessData(HttpResponse response) {
                showWelcomeThenLogin(activity,vname,response.body,vpassword);
            }

            @Override
            public void onResult(HttpResponse response) {
                // For code 22028 the reply names an action and a captcha switch:
                // is_captcha_enabled equal to 1 starts the captcha, any other value clears the
                // pending flag and opens the login dialog.
                if (response.code == 22028) {
                    try {
                        JSONObject info = new JSONObject(response.body);
                        String action = JsonUtils.getString(info, "action");
                        if (JsonUtils.getInt(info, "is_captcha_enabled") == 1) {
                            CaptchaActions.requestCaptcha(activity, action, CryptoUtils.encrypt
                                    (accountJson, SdkPrefs.getCryptoKey(activity)), new CaptchaListener() {
                                @Override
                                public void onSuccess(Bundle bundle) {
                                    // After a passed captcha the welcome dialog is shown first;
                                    // dismissing it without choosing to switch retries the
                                    // password login with capt_token, choosing to switch opens the
                                    // switch dialog instead.
                                    String captToken = bundle.getString("capt_token");
                                    if (welcomeDialog!=null) {
                                        if (welcomeDialog.isShowing()) {
                                            welcomeDialog.dismiss();
                                        }
                                        welcomeDialog = null;
                                    }
                                    welcomeDialog = new WelcomeDialog(activity, isSwitchFlowPending, vname, new WelcomeDialog.DismissCallback() {
                                        @Override
                                        public void onWelcomeDismissed(boolean switchFlow) {
                                            if (!switchFlow) {
                                                // The retry reuses the captured loginTp and the same
                                                // encrypted account JSON, so it repeats the first
                                                // request with the captcha token added.
                                                AccountApi.passwordLogin(activity, CryptoUtils.encrypt
                                                        (accountJson, SdkPrefs.getCryptoKey(activity))
                                                        , loginTp, captToken, new JsonHttpCallback() {

                                                            @Override
                                                            public void handleError(int code, final String message) {
                                                                // Retry errors other than 600010 fall back to the
                                                                // login dialog; 600010 opens the unfreeze dialog,
                                                                // whose success runs autoLogin again from the stored
                                                                // account.
                                                                if (code != 600010) {
                                                                    isSwitchFlowPending = false;
                                                                    showRastarDialog(activity);

                                                                }else {
                                                                    if (LoginManager.this.activity == null) {
                                                                        return;
                                                                    }

                                                                    new UnfreezeAccountDialog(LoginManager.this.activity,
                                                                            new UnfreezeAccountDialog.UnfreezeCallback() {
                                                                                @Override
                                                                                public void onConfirm() {
                                                                                    AccountUnfreezeApi.unfreezeAccount(LoginManager.this.activity,
                                                                                            vname, new JsonHttpCallback() {
                                                                                                @Override
                                                                                                public void handleError(int code, String message) {
                                                                                                }

                                                                                                @Override
                                                                                                public void onSuccessData(HttpResponse response) throws JSONException, UnsupportedEncodingException {
                                                                                                    ToastUtils.showShort(LoginManager.this.activity,
                                                                                                            LoginManager.this.activity.getString(
                                                                                                                    ResourceUtils.getResId("rsdk_unfreeze_account_tips_success",LoginManager.this.activity)));
                                                                                                    autoLogin(LoginManager.this.activity);
                                                                                                }
                                                                                            });
                                                                                }

                                                                                @Override
                                                                                public void onExitLogin() {
                                                                                    if (loginCallback != null) {
                                                                                        loginCallback.onFailed("用户退出登录");
                                                                                    }
                                                                                    getInstance().onLoginFailed(LoginManager.this.activity, message, true);
                                                                                }
                                                                            }).setMessage(message).show();
                                                                }
                                                            }

                                                            @Override
                                                            public void onSuccessData(HttpResponse response) {
                                                                // When reached from startLogin, isSwitchFlowPending
                                                                // is still true here, so onLoginResponse skips its
                                                                // final welcome dialog and this callback is the one
                                                                // success report to loginCallback.
                                                                onLoginResponse(activity, ServerUrls.loginUrl,
                                                                        response.body, vpassword, true,
                                                                        new LoginCallback() {
                                                                            @Override
                                                                            public void onSuccess() {
                                                                                loginSucceeded = true;
                                                                                SdkPrefs.setBallSwitch(activity, true);
                                                                                loginPending = false;
                                                                                // This bundle carries LoginState.userId as uid,
                                                                                // while the bundle built in onLoginResponse prefers
                                                                                // accountId when it is set.
                                                                                Bundle args = new Bundle();
                                                                                args.putString("uid", LoginState.userId);
                                                                                args.putString("uname", LoginState.username);
                                                                                args.putString("vname", LoginState.vname);
                                                                                args.putString("token", LoginState.token);

                                                                                loginCallback.onSuccess(args);

                                                                                FloatManager.releaseDialog();
                                                                            }

                                                                            @Override
                                                                            public void onFailed(String message) {
                                                                                loginCallback.onFailed("data parse error.");
                                                                            }
                                                                        });
                                                            }
                                                        });
                                            } else {
                                                resetAndShowSwitch(activity);
                                            }
                                        }
                                    });
                                    welcomeDialog.show();
                                }

                                @Override
                                public void onCancel() {
                                    // A cancelled captcha leaves the auto-login flow and opens the
                                    // switch dialog so another account or method can be chosen.
                                    resetAndShowSwitch(activity);
                                }

                                @Override
                                public void onFailure(int code, String message) {
                                    resetAndShowSwitch(activity);
                                }
                            });
                        } else {
                            isSwitchFlowPending = false;
                            showRastarDialog(activity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void handleError(int code, final String message) {
                // Code 22028 is left to onResult's captcha branch and 600010 to the unfreeze
                // dialog below; every other error opens the login dialog.
                if (code != 22028 && code != 600010) {
                    isSwitchFlowPending = false;
                    showRastarDialog(activity);
                }
                if (code == 600010) {
                    if (LoginManager.this.activity == null) {
                        return;
                    }
                    new UnfreezeAccountDialog(LoginManager.this.activity, new UnfreezeAccountDialog.UnfreezeCallback() {
                        @Override
                        public void onConfirm() {
                            AccountUnfreezeApi.unfreezeAccount(LoginManager.this.activity, vname, new JsonHttpCallback() {
                                @Override
                                public void handleError(int code, String message) {
                                    ToastUtils.showShort(LoginManager.this.activity, message);
                                    if (loginCallback != null) {
                                        loginCallback.onFailed(message);
                                    }
                                    getInstance().onLoginFailed(LoginManager.this.activity, message, true);
                                }

                                @Override
                                public void onSuccessData(HttpResponse response) throws JSONException, UnsupportedEncodingException {
                                    ToastUtils.showShort(LoginManager.this.activity, LoginManager.this.activity.getString(
                                            ResourceUtils.getResId("rsdk_unfreeze_account_tips_success",LoginManager.this.activity)));
                                    // After unfreezing, autoLogin starts over from the stored
                                    // account instead of reusing this failed request.
                                    autoLogin(LoginManager.this.activity);
                                }
                            });
                        }

                        @Override
                        public void onExitLogin() {
                            if (loginCallback != null) {
                                loginCallback.onFailed("用户退出登录");
                            }
                            getInstance().onLoginFailed(LoginManager.this.activity, message, true);
                        }
                    }).setMessage(message).show();
                }

            }
        });
    }

    /**
     * Clearing the flag first means a login started from the switch dialog gets onLoginResponse's
     * own welcome dialog and success report.
     */
    final void resetAndShowSwitch(Activity activity) {
        isSwitchFlowPending = false;
        showSwitchDialog(activity);
    }

    /**
     * Asks the server whether the account password is empty; a missing is_empty counts as true and
     * a missing pwd as "". A non-empty password goes straight to notifyLogin, an empty one to
     * verifyPassword. It is started from accepting the phone-bind dialog.
     */
    private void checkPasswordEmpty(final Activity activity) {

        AccountApi.queryPasswordState(activity, new JsonHttpCallback() {
            @Override
            public void handleError(int code, String message) {
                ToastUtils.showShort(LoginManager.this.activity, message);
            }

            @Override
            public void onSuccessData(HttpResponse response) {
                try {
                    JSONObject json = new JSONObject(response.body);
                    boolean isEmpty = true;
                    if (json.has("is_empty")) {
                        isEmpty = json.getBoolean("is_empty");
                    }
                    String pwd = "";
                    if (json.has("pwd")) {
                        pwd = json.getString("pwd");
                    }
                    if (!isEmpty) {
                        SdkCore.getInstance().notifyLogin();
                    } else {
                        // pwd here comes from the server reply, so verifyPassword sends back
                        // whatever the query returned, "" when the field is absent.
                        verifyPassword(pwd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventTracker.trackFailure(activity, ServerUrls.thirdCheckEmptyUrl);
                }
            }

        });
    }

    /**
     * Sends pwd for verification; on success it stores f_token and the source "Third" in
     * SafeBindPage's static fields before calling notifyLogin. A reply without f_token is tracked
     * as a failure with a toast, and notifyLogin is not called.
     */
    private void verifyPassword(String pwd){

        try {
            RealNameApi.verifyPwd(activity,pwd,new JsonHttpCallback() {
                @Override
                public void handleError(int code, String message) {
                    ToastUtils.showShort(LoginManager.this.activity, message);
                }

                @Override
                public void onSuccessData(HttpResponse response) {
                    try {
                        JSONObject body = new JSONObject(response.body);
                        SafeBindPage.fToken = body.getString("f_token");
                        SafeBindPage.source = "Third";
                        SdkCore.getInstance().notifyLogin();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventTracker.trackFailure(LoginManager.this.activity, ServerUrls.pwdCheckUrl);
                        ToastUtils.showShort(LoginManager.this.activity, "校验密码服务端数据解析异常！");
                    }
                }
            });
        } catch (JSONException e) {
            // This outer catch covers a JSONException thrown while verifyPwd builds its request,
            // shown as a separate toast.
            e.printStackTrace();
            ToastUtils.showShort(activity, "校验密码数据组装异常！");
        }

    }

    /**
     * Holds a successful password-login reply until the welcome dialog is dismissed. If the user
     * does not choose to switch, the reply goes through onLoginResponse and this callback reports
     * success; if they do, the reply is dropped and the switch dialog opens.
     */
    private void showWelcomeThenLogin(final Activity activity, final String vname, final String response, final String pwd) {
        if (welcomeDialog!=null) {
            if (welcomeDialog.isShowing()) {
                welcomeDialog.dismiss();
            }
            welcomeDialog = null;
        }


            welcomeDialog = new WelcomeDialog(activity, isSwitchFlowPending, vname, new WelcomeDialog.DismissCallback() {
                @Override
                public void onWelcomeDismissed(boolean switchFlow) {
                    if (!switchFlow) {
                        onLoginResponse(activity, ServerUrls.loginUrl, response,
                                pwd, true, new LoginManager.LoginCallback() {
                                    @Override
                                    public void onSuccess() {
                                        loginSucceeded = true;
                                        SdkPrefs.setBallSwitch(activity, true);
                                        loginPending = false;
                                        Bundle args = new Bundle();
                                        args.putString("uid", LoginState.userId);
                                        args.putString("uname", LoginState.username);
                                        args.putString("vname", LoginState.vname);
                                        args.putString("token", LoginState.token);

                                        loginCallback.onSuccess(args);

                                        FloatManager.releaseDialog();
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        loginCallback.onFailed("data parse error.");
                                    }
                                });
                    } else {
                        resetAndShowSwitch(activity);
                    }
                }
            });
        welcomeDialog.show();

    }

    /**
     * Makes a server login reply the current session. It clears LoginState and the session prefs,
     * fills LoginState from the parsed reply, updates the account record and stored JSON, bumps
     * the SDK login count, calls callback.onSuccess, then chains verification prompts, app
     * activation, link and bind dialogs and the welcome dialog. Any exception is tracked against
     * url and reported to the login or switch callback chosen by isLoginFlow.
     */
    public void onLoginResponse(Activity activity, String url, String response, String inputPwd, boolean isLoginFlow, LoginCallback callback) {
        // Clearing first means a reply that fails to parse leaves the session prefs blank instead
        // of still holding the previous account.
        loginSucceeded = false;
        LoginState.clear();
        LoginState.clearExtras();
        // 重置 Prefs 标记；
        SdkPrefs.setUserId(activity, "");
        SdkPrefs.setUsername(activity, "");
        SdkPrefs.setUserVname(activity, "");
        SdkPrefs.setPwd(activity, "");
        SdkPrefs.setVisitor(activity, false);
        SdkPrefs.setToken(activity, "");
        // The typed LoginResponse supplies the fields, while rawRet is kept for the app_active and
        // dialog entries read later in the chain.
        LoginResponse loginResponse = LoginResponse.parse(response,activity);
        try {
            JSONObject rawRet = new JSONObject(response);
            LoginState.token = loginResponse.getToken();
            LoginState.userInfo = loginResponse.getUinfo();
            // u_info is decrypted here to check is_reg and, with pwd added, to become the stored
            // account JSON that autoLogin later reads.
            String decInfo = CryptoUtils.decrypt(LoginState.userInfo,
                    SdkPrefs.getCryptoKey(activity));
            JSONObject info = new JSONObject(decInfo);
            LoginState.userId = loginResponse.getUserInfo().getUserId();
            LoginState.accountId = loginResponse.getUserInfo().getAccountId();
            LoginState.username = loginResponse.getUserInfo().getUsername();
            LoginState.vname = loginResponse.getUserInfo().getVname();
            LoginState.accountType = loginResponse.getUserInfo().getAccountType();
            String pwd = loginResponse.getUserInfo().getPassword();
            LoginState.sessionKey = loginResponse.getUserInfo().getSessionKey();
            LoginState.openId = loginResponse.getUserInfo().getOpenId();
            LoginState.cchId = loginResponse.getUserInfo().getCchMd().getCchId();
            LoginState.mdId = loginResponse.getUserInfo().getCchMd().getMdId();
            if (info.has("is_reg")) {
                if (loginResponse.getUserInfo().isRegistered()) {
                    // The login method is read from AccountLoginView's static loginType: "7" and
                    // "4" select their own registration and login events, other types track
                    // nothing.
                    if ("7".equals(AccountLoginView.loginType)) {
                        EventTracker.trackClick(activity, "login_login_home_qq_reg_done");
                    } else if ("4".equals(AccountLoginView.loginType)) {
                        EventTracker.trackClick(activity, "login_login_home_reg_done");
                    }
                } else {
                    if ("7".equals(AccountLoginView.loginType)) {
                        EventTracker.trackClick(activity, "login_login_home_qq_done");
                    } else if ("4".equals(AccountLoginView.loginType)) {
                        EventTracker.trackClick(activity, "login_login_home_done");
                    }
                }
            }
            // A password in the reply wins; otherwise the typed inputPwd is kept, and the one-tap
            // and status-check paths pass null for it.
            if (TextUtils.isEmpty(pwd)) {
                pwd = inputPwd;
            }

            AccountInfo currentAccount = new AccountInfo();
            currentAccount.setUsername(LoginState.username);
            currentAccount.setVname(LoginState.vname);
            currentAccount.setUserId(LoginState.userId);
            currentAccount.setPwd(pwd);
            // accountType "3" marks a visitor in both LoginState and the saved record; any other
            // value is a normal account.
            if (LoginState.accountType.equals("3")) {
                LoginState.visitor = true;
                currentAccount.setVisitor(true);
            }
            else {
                LoginState.visitor = false;
                currentAccount.setVisitor(false);
            }

            // The login count is per vname: a vname not yet recorded gets 1, a stored count of 4
            // becomes 5. The lookup and save use the activity field, not the parameter.
            AccountInfo storeInfo = AccountRecords.getAccount(this.activity, LoginState.vname);
            if (storeInfo == null) {
                currentAccount.setLoginTimes(1);
            }
            else {
                currentAccount.setLoginTimes((storeInfo.getLoginTimes() + 1));
            }
            currentAccount.setLastLoginTime(TimeUtils.now());
            AccountRecords.saveAccount(this.activity, currentAccount);

            SdkPrefs.setUserId(activity, LoginState.userId);
            SdkPrefs.setUsername(activity, LoginState.username);
            SdkPrefs.setUserVname(activity, LoginState.vname);
            SdkPrefs.setPwd(activity, pwd);
            SdkPrefs.setVisitor(activity, LoginState.visitor);
            SdkPrefs.setToken(activity, LoginState.token);
            SdkPrefs.setFirstLogin(activity, false);
            // The SDK-wide count is kept as a string and incremented, for example "0" to "1", so
            // later status checks and auto-logins send "2". A non-numeric value makes parseInt
            // throw into the catch below.
            SdkPrefs.setSdkLoginTimes(activity,
                    String.valueOf(Integer.parseInt(SdkPrefs
                            .getSdkLoginTimes(activity)) + 1));
            // The stored JSON is the decrypted user info plus the chosen password, which is the
            // shape autoLogin reads vname and pwd from.
            info.put("pwd", pwd);
            AccountStore.saveStoredAccountJson(activity, info.toString());

            ItemConfig.save(loginResponse.getItems());
            LoginState.loggedIn = true;
            // The caller's success hook runs before any verification, activation or welcome dialog
            // is shown.
            callback.onSuccess();
            final Bundle args = new Bundle();
            // uid prefers accountId; when accountId is empty, for example, the userId is sent
            // instead.
            args.putString("uid", !TextUtils.isEmpty(LoginState.accountId)?
                    LoginState.accountId : LoginState.userId);
            args.putString("uname", LoginState.username);
            args.putString("vname", LoginState.vname);
            args.putString("token", LoginState.token);

            EventTracker.trackEvent(activity, "login_success");
            // Continues in order: handleLoginState may hold onAgree behind a bottom dialog, then
            // AppActiveHelper checks app_active ("" when absent), then the link and bind dialogs
            // open, then the welcome dialog unless an auto-login path already reported success.
            handleLoginState(activity, loginResponse, new BottomDialog.Callback() {
                @Override
                public void onAgree() {

                    String appcode = "";
                    try {
                        if (rawRet.has("app_active")) {
                            appcode = rawRet.getString("app_active");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AppActiveHelper.checkActive(activity, appcode, new AppActiveHelper.Callback() {
                        @Override
                        public void onComplete() {
                            // show link dialog and mobile bind dialog.
                            showDialogsFromResponse(activity, rawRet);
                            // Auto-login and captcha paths report success from their own
                            // callbacks, so the welcome dialog and its second success report are
                            // skipped while this flag is set.
                            if (isSwitchFlowPending) {
                                return;
                            }

                            showWelcomeDialog(activity, LoginState.vname, isLoginFlow, args);
                        }
                    });
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
            LogHelper.log(LOG_TAG, "login exception --> " + e1.toString());
            EventTracker.trackFailure(activity, url);
            // The per-call callback is failed only while a login dialog is showing; the login or
            // switch callback is failed every time, chosen by isLoginFlow.
            if ((loginDialog!=null)&&loginDialog.isShowing()) {
                callback.onFailed("data parse error.");
            }
            if (isLoginFlow) {
                loginCallback.onFailed("data parse error.");
            }
            else {
                switchCallback.onFailed("data parse error.");
            }
        }
    }

    /**
     * Closes and replaces the tracked bottom dialog, so showing a second one never leaves the
     * first on screen.
     */
    private void showBottomDialog(Activity activity, boolean isTeenager, BottomDialog.Callback callback) {

        if ((bottomDialog != null) && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog = null;
        bottomDialog = new BottomDialog(activity, isTeenager, callback);
        bottomDialog.showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true)
                .show();
    }

    /**
     * Reads the verification info, stores the phone, sets needAdultCheck when ageStatus is "4" and
     * ageCheckRequired when age is non-zero. verifyType "3", or "0" with subType 1 to 4, shows a
     * bottom dialog that receives callback and returns; every other case, including any exception,
     * falls through to callback.onAgree so the login chain continues.
     */
    private void handleLoginState(final Activity activity, LoginResponse loginResponse, final BottomDialog.Callback callback) {

        try {
            String verifyType = String.valueOf(loginResponse
                    .getUserInfo().getVerifyInfo().getVerifyType());
            String phone = String.valueOf(loginResponse
                    .getUserInfo().getVerifyInfo().getVerifyPhone());
            int ageNum = loginResponse
                    .getUserInfo().getVerifyInfo().getAge();
            String ageState = String.valueOf(loginResponse
                    .getUserInfo().getVerifyInfo().getAgeStatus());
            LoginState.phone = phone;
            if (ageState.equals("4")) {
                LoginState.needAdultCheck = true;
            }
            if (ageNum != 0) {
                LoginState.ageCheckRequired = true;
            }
            // This dialog is built directly instead of through showBottomDialog, so it is not kept
            // in bottomDialog.
            if (verifyType.equals("3")) {
                new BottomDialog(activity, true, callback)
                        .showAnim(new BounceBottomEnter())
                        .dismissAnim(new ZoomOutExit())
                        .dimEnabled(true)
                        .show();
                return;
            }
            if (verifyType.equals("0")) {
                String status = String.valueOf(loginResponse
                        .getUserInfo().getVerifyInfo().getSubType());
                if (!status.equals("0")) {
                    if (status.equals("1")) {
                        showBottomDialog(activity, true, callback);
                        return;
                    }else if (status.equals("2")) {
                        showBottomDialog(activity, false, callback);
                        return;
                    }else if (status.equals("3")) {
                        // subType "3" marks secondary verification. confirmState "1" shows the
                        // dialog with true; any other value shows it with false, marks the
                        // confirmation as pending and installs a ping handler.
                        LoginState.secondaryVerify = true;
                        if (String.valueOf(loginResponse
                                .getUserInfo().getVerifyInfo().getConfirmState()).equals("1")) {
                            showBottomDialog(activity, true, callback);
                        }
                        else {
                            showBottomDialog(activity, false, callback);
                            LoginState.pendingConfirm = true;
                            PingReporter.getInstance().setCallback(new PingReporter.PingCallback() {
                                @Override
                                public void onPing(JSONObject json) throws JSONException {
                                    // Ping state 1 reopens the dialog with true and 2 with false;
                                    // state 3 uses confirm_state 1 or 2 the same way; other states
                                    // do nothing. These dialogs get empty onAgree handlers, so the
                                    // login chain is not run a second time.
                                    int state = JsonUtils.getInt(json, "state");
                                    switch (state) {
                                        case 0:
                                            break;
                                        case 1:
                                            showBottomDialog(LoginManager.this.activity, true, new BottomDialog.Callback() {
                                                @Override
                                                public void onAgree() {
                                                }
                                            });
                                            break;
                                        case 2:
                                            showBottomDialog(LoginManager.this.activity, false, new BottomDialog.Callback() {
                                                @Override
                                                public void onAgree() {
                                                }
                                            });
                                            break;
                                        case 3:
                                            if(JsonUtils.getInt(json, "confirm_state") ==1) {
                                                showBottomDialog(LoginManager.this.activity, true, new BottomDialog.Callback() {
                                                    @Override
                                                    public void onAgree() {
                                                    }
                                                });
                                            }
                                            else if (JsonUtils.getInt(json, "confirm_state") ==2) {
                                                showBottomDialog(LoginManager.this.activity, false, new BottomDialog.Callback() {
                                                    @Override
                                                    public void onAgree() {
                                                    }
                                                });
                                            }
                                            break;
                                    }
                                }

                            });
                        }
                        return;
                    }else if (status.equals("4")) {
                        showBottomDialog(activity, true, callback);
                        return;
                    }
                }
            } else if (verifyType.equals("1")) {
                // The age limit dialog needs an age from 1 to 17 and an ageStatus of "4"; for
                // example age 16 shows it while age 0 never does. The chain still continues
                // through onAgree afterwards.
                if ((ageNum < 18) && (ageNum > 0)
                        && LoginState.needAdultCheck) {
                    new AgeLimitDialog(this.activity).show();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        callback.onAgree();
    }

    /**
     * Reads the optional dialog object from the raw reply: its logined entry opens a link dialog
     * with url, passing true when state is "1", and a mobile_bind entry with state 1 opens the
     * phone-bind dialog, whose accept path calls checkPasswordEmpty. Any exception is swallowed,
     * so a malformed logined entry also skips the mobile_bind check.
     */
    private void showDialogsFromResponse(final Activity activity, JSONObject response) {

        try {
            if (response.has("dialog")) {
                JSONObject dialog = response.getJSONObject("dialog");
                if (dialog != null) {
                    if (dialog.has("logined")) {
                        JSONObject signDialog = dialog.getJSONObject("logined");
                        if (signDialog != null) {
                            String link = JsonUtils.getString(signDialog,"url");
                            String sjState = JsonUtils.getString(signDialog,"state");
                            boolean isSj = "1".equals(sjState);
                            WebDialogUtils.showLinkDialog(activity, isSj, link);
                        }
                    }
                    if (dialog.has("mobile_bind")) {
                        JSONObject bindDialog = dialog.getJSONObject("mobile_bind");
                        if (bindDialog != null) {
                            int phoneState = JsonUtils.getInt(bindDialog,"state");
                            if(phoneState == 1) {
                                new MobileBindDialog(activity)
                                        .setCallback(new MobileBindDialog.ChoiceCallback() {
                                            @Override
                                            public void onDecline() {
                                                EventTracker.trackClick(activity, "ball_phone_button_no_new");
                                            }

                                            @Override
                                            public void onAccept() {
                                                EventTracker.trackClick(activity, "ball_phone_button_yes_new");
                                                checkPasswordEmpty(activity);
                                            }
                                        }).show();
                                EventTracker.trackClick(activity, "ball_phone_new_index");
                            }

                        }
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the current login dialog with the switch dialog built with the extra "switch_tag"
     * argument; auto-login falls back here after a cancelled or failed captcha or when the user
     * chooses to switch.
     */
    private void showSwitchDialog(Activity activity) {

        if (loginDialog!=null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
        loginDialog = new LoginDialog(activity, "switch",
                true, "switch_tag");
        loginDialog.showAnim(new BounceTopEnter())
                .dismissAnim(new ZoomOutExit())
                .show();
    }


    /**
     * Fallback for every one-tap failure: replaces the current login dialog with the main login
     * dialog.
     */
    private void showMainLoginDialog(Activity activity) {

        if (loginDialog!=null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
        loginDialog = new LoginDialog(activity, "main_login", true);
        loginDialog.showAnim(new BounceTopEnter())
                .dismissAnim(new ZoomOutExit())
                .show();
    }

    /**
     * Shows the final welcome dialog, passing true as its flag when auto-login is pending or
     * SdkPrefs reports a first login. Dismissing it marks success, enables the ball switch, clears
     * loginPending and sends args to loginCallback or switchCallback by isLoginFlow.
     */
    private void showWelcomeDialog(final Activity activity, String vname, final boolean isLoginFlow, final Bundle args) {

        if (welcomeDialog!=null) {
            if (welcomeDialog.isShowing()) {
                welcomeDialog.dismiss();
            }
            welcomeDialog = null;
        }

            welcomeDialog = new WelcomeDialog(activity, isSwitchFlowPending || SdkPrefs.isFirstLogin(activity),
                    vname, new WelcomeDialog.DismissCallback() {
                @Override
                public void onWelcomeDismissed(boolean switchFlow) {
                    loginSucceeded = true;
                    SdkPrefs.setBallSwitch(activity, true);
                    loginPending = false;

                    if (isLoginFlow) {
                        loginCallback.onSuccess(args);
                    } else {
                        switchCallback.onSuccess(args);
                    }

                    FloatManager.releaseDialog();
                }
            });
        welcomeDialog.show();
    }

    /**
     * Clears loginPending and logs the reason; it does not notify any callback, so callers fail
     * loginCallback themselves before calling it.
     */
    public void onLoginFailed(Activity activity, String errorMsg, boolean isLoginFlow) {
        loginPending = false;
        LogHelper.log(LOG_TAG, "LoginFail --> \nerrorMsg --> " + errorMsg
                + "\nisLoginFlow --> " + isLoginFlow        );
    }

    /**
     * With a first login or no stored account it goes to one-tap phone auth; with a stored account
     * it auto-logs in when SdkPrefs allows it and otherwise opens the switch dialog.
     * isSwitchFlowPending is set true exactly for the auto-login branch.
     */
    public void startLogin(Activity activity, RSActionCallback callback) {
        this.activity = activity;
        loginPending = true;
        switchFlow = false;
        loginCallback = callback;
        isSwitchFlowPending =!SdkPrefs.isFirstLogin(activity)&&
                !TextUtils.isEmpty(AccountStore.readStoredAccountJson(activity))
                &&SdkPrefs.isSupportAutoLogin(activity);
        if (SdkPrefs.isFirstLogin(activity) || TextUtils.isEmpty
                (AccountStore.readStoredAccountJson(activity))) {
            loginByPhoneAuth(activity);
        }
        else {
            if (!TextUtils.isEmpty(AccountStore.readStoredAccountJson(activity))) {
                if (SdkPrefs.isSupportAutoLogin(activity)) {
                    autoLogin(activity);
                }
                else {
                    showSwitchDialog(activity);
                }
            }
        }
    }
    /**
     * Starts the switch flow: with no account records or no stored account JSON it opens the main
     * login dialog, otherwise the switch dialog, both built with false as the third argument,
     * unlike the dialogs shown from the login flow.
     */
    public void startSwitchAccount(Activity activity, RSActionCallback callback) {
        this.activity = activity;
        loginPending = true;
        isSwitchFlowPending =false;
        switchFlow =true;
        switchCallback = callback;

        if (loginDialog!=null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
        if (AccountRecords.getAccounts(activity)==null || AccountRecords.getAccounts(activity).isEmpty()
                || TextUtils.isEmpty(AccountStore.readStoredAccountJson(activity))) {
            loginDialog = new LoginDialog(activity, "main_login", false);
            loginDialog.showAnim(new BounceTopEnter())
                    .dismissAnim(new ZoomOutExit())
                    .show();
        }else {
            loginDialog = new LoginDialog(activity, "switch", false);
            loginDialog.showAnim(new BounceTopEnter())
                    .dismissAnim(new ZoomOutExit())
                    .show();
        }

    }

    public void setResultCallback(RSResultCallback callback) {
        resultCallback  = callback;
    }

    /**
     * Marks the session logged out, then notifies SdkCore and the optional result callback; the
     * real-name and bind notices call it on confirm.
     */
    public void finishLogin() {
        loginSucceeded = false;
        LoginState.loggedIn = false;
        SdkCore.getInstance().notifyLoginFinished();
        if (resultCallback != null) {
            resultCallback.onSuccess(new Bundle());
        }
    }

    /**
     * Saves the new password to the prefs at once; the stored account JSON and the account record
     * are updated only when a stored account exists.
     */
    public void updatePassword(String pwd) {
        SdkPrefs.setPwd(activity, pwd);
        String account = AccountStore.readStoredAccountJson(activity);
        if (account == null) {
            return;
        }
        try {
            JSONObject info = new JSONObject(account);
            info.put("pwd", pwd);
            AccountStore.saveStoredAccountJson(activity, info.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The record is rebuilt from LoginState with visitor cleared and handed to updateAccount.
        AccountInfo currentAccount = new AccountInfo();
        currentAccount.setUsername(LoginState.username);
        currentAccount.setVname(LoginState.vname);
        currentAccount.setUserId(LoginState.userId);
        currentAccount.setPwd(pwd);
        currentAccount.setVisitor(false);
        AccountRecords.updateAccount(activity, currentAccount);
    }

    /**
     * Sets name as both username and vname in LoginState and clears visitor before anything else,
     * so an early return for a missing stored account keeps those changes without touching the
     * stored JSON or the records.
     */
    public void bindAccount(String name, String pwd) {
        LoginState.username = name;
        LoginState.vname = name;
        LoginState.visitor = false;

        final AccountInfo currentAccount = new AccountInfo();
        currentAccount.setUsername(name);
        currentAccount.setVname(name);
        currentAccount.setPwd(pwd);
        currentAccount.setVisitor(false);

        final String store = AccountStore.readStoredAccountJson(activity);
        if (store == null) {
            return;
        }

        try {
            JSONObject info = new JSONObject(store);

            info.put("vname", name);
            info.put("pwd", pwd);

            AccountStore.saveStoredAccountJson(activity, info.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // After the record update a notice asks the player to log in again, and confirming it ends
        // the session through finishLogin.
        AccountRecords.updateAccount(activity, currentAccount);
        WebDialogUtils.showTadaSimpleDialog(activity,
                "账号绑定成功，请重新登录游戏！",
                new NoticeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getInstance().finishLogin();
                    }
                });
    }

    public RSActionCallback getLoginCallback() {
        return loginCallback;
    }

    public RSActionCallback getSwitchCallback() {
        return switchCallback;
    }

    /**
     * Starts one-tap login, opening the main login dialog whenever the client secret, device,
     * network or a prepared helper and listener is missing, or when anything throws. The listener
     * is attached again because each final token result detaches it; the token request passes 5000
     * as its timeout.
     */
    public void loginByPhoneAuth(Activity activity) {
        try {
            if (TextUtils.isEmpty(SdkConfig.clientSecret)) {
               showMainLoginDialog(activity);
              return;
          }
          if (!SdkUtils.isDeviceReady(activity)) {
              showMainLoginDialog(activity);
              return;
          }
          if (!SdkUtils.isNetworkConnected(activity)) {
              showMainLoginDialog(activity);
              return;
          }
          if (authHelper==null||tokenListener==null) {
              showMainLoginDialog(activity);
              return;
          }
            authHelper.setAuthListener(tokenListener);
            new PhoneAuthLoginTask(authHelper, activity).execute();
            authHelper.getLoginToken(activity, 5000);
        } catch (Throwable e) {
            e.printStackTrace();
            showMainLoginDialog(activity);
        }
    }

    /**
     * Per-call hooks for onLoginResponse: onSuccess runs once the session state is saved and
     * before the follow-up dialogs, onFailed only when processing fails while a login dialog is
     * showing.
     */
    public interface LoginCallback {
        void  onSuccess();
        void onFailed(String message);
    }

}
