/*
 * Runs third-party login from the platform page. A QQ or WeChat button asks Umeng share for the
 * user's platform info, and the completed result goes to AccountLoginPresenter with a type code,
 * the unionid and all returned fields as JSON. The last type, unionid and JSON stay in loginType,
 * accessCode and extra, so the captcha and frozen-account paths can resend the same login without
 * asking the platform again. Authorization errors and cancels only show a toast.
 */
package com.dalterio.module.login.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.framework.utils.JsonUtils;
import com.dalterio.module.captcha.CaptchaActions;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.common.UnfreezeAccountDialog;
import com.dalterio.module.common.api.AccountUnfreezeApi;
import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.page.base.BasePage;
import com.dalterio.module.login.presenter.AccountLoginPresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 第三方登录 (page platform_login): QQ or WeChat authorizes through Umeng share; its code logs
 * in. A frozen account (600010) can be unfrozen and logged in again.
 */
public class AccountLoginView extends BasePage<AccountLoginView> {

    /** The platform of the last third-party login: "7" QQ, "4" WeChat. */
    public static String loginType;

    private AccountLoginPresenter presenter;
    /**
     * Kept between callbacks so a retry after captcha or unfreeze reuses them; null until the
     * first authorization completes.
     */
    private String accessCode;
    private String extra;

    public AccountLoginView(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_platform";
    }

    @Override
    protected void onInit() {
        presenter = new AccountLoginPresenter(this);
        // Type codes match the loginType comment: 7 for QQ, 4 for WeChat.
        onClick("rsdk_login_qq", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize("7", SHARE_MEDIA.QQ);
            }
        });
        onClick("rsdk_login_wechat", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize("4", SHARE_MEDIA.WEIXIN);
            }
        });
    }

    private void authorize(final String type, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                loginType = type;
                // Map.get gives null when the platform sent no unionid, and the login is still
                // sent with it.
                accessCode = data.get("unionid");
                // new JSONObject(Map) copies every returned field, so the whole platform profile
                // goes along in extra.
                extra = new JSONObject(data).toString();
                presenter.loginWithAccount(loginType, accessCode, extra);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                toast(string("rsdk_login_tips_auth_failed"));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                toast(string("rsdk_login_tips_auth_cancelled"));
            }
        });
    }

    /** The server asked for a captcha (500): the captcha gate, then the login again with its token. */
    public void onCaptchaRequired(String message) {
        // On success the four-argument overload resends the saved login with the captcha token. A
        // cancel only shows a toast, and a failure goes to the page's error handling.
        CaptchaActions.requestCaptcha(activity, CaptchaActions.ACCOUNT_LOGIN, "", new CaptchaListener() {
            @Override
            public void onSuccess(Bundle result) {
                presenter.loginWithAccount(loginType, accessCode, extra, result.getString(CaptchaActions.CAPT_TOKEN_KEY));
            }

            @Override
            public void onCancel() {
                toast(string("rsdk_login_tips_captcha_cancelled"));
            }

            @Override
            public void onFailure(int code, String error) {
                AccountLoginView.this.onError(code, error);
            }
        });
    }

    /** 600010: the account is frozen; confirming unfreezes it and logs in again. */
    public void onAccountFrozen(final HttpResponse response) {
        new UnfreezeAccountDialog(activity, new UnfreezeAccountDialog.UnfreezeCallback() {
            @Override
            public void onConfirm() {
                String vname;
                try {
                    // The account name comes from the frozen reply itself: its u_info is decrypted
                    // with the app key and vname is read from the result.
                    vname = JsonUtils.getString(new JSONObject(CryptoUtils.decrypt(JsonUtils.getString(
                            new JSONObject(response.body), "u_info"), SdkPrefs.getAppKey(activity))), "vname");
                } catch (JSONException e) {
                    // If the reply body or the decrypted u_info is not JSON, nothing is unfrozen
                    // and the confirm ends here.
                    e.printStackTrace();
                    return;
                }
                AccountUnfreezeApi.unfreezeAccount(activity, vname, new JsonHttpCallback() {
                    @Override
                    public void handleError(int code, String message) {
                        onError(code, message);
                    }

                    @Override
                    public void onSuccessData(HttpResponse result) {
                        // After unfreezing, the same type, code and extra are sent again, so no
                        // new platform authorization is needed.
                        presenter.loginWithAccount(loginType, accessCode, extra);
                    }
                });
            }

            // Leaving the dialog this way takes no action; the page stays as it was.
            @Override
            public void onExitLogin() {
            }
        }).setMessage(response.message).show();
    }
}
