/*
 * Registers a new account from the typed name and password, then logs it in. A submit passes the
 * captcha gate first, encodes name and password through AccountStore, and sends them with the
 * captcha token. The reply and the typed password then go to onLoginReply with the registration
 * URL. The static captchaPending flag blocks a second submit until one of the outcome paths clears
 * it, and on the default_account page the name field is prefilled from the server.
 */
package com.dalterio.module.login.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.captcha.CaptchaActions;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.login.AccountStore;
import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.page.base.BasePage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号注册 (pages account and default_account): a new account and password, registered after
 * the captcha gate (action reg_account) and then logged in. default_account fills in a free
 * account name the server proposes.
 */
public class AccountRegPage extends BasePage<AccountRegPage> {

    /** A registration is under way (until its captcha shows or it ends): clicks wait. */
    public static boolean captchaPending = false;

    /**
     * Selects the default_account prefill; the two-argument constructor uses the account page.
     */
    private final String pageName;

    public AccountRegPage(Activity activity, LoginPageManager manager) {
        this(activity, manager, LoginPageManager.PAGE_ACCOUNT);
    }

    public AccountRegPage(Activity activity, LoginPageManager manager, String pageName) {
        super(activity, manager);
        this.pageName = pageName;
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_register";
    }

    @Override
    protected void onInit() {
        // Static, so a flag left set by an earlier page instance would otherwise block every
        // submit here.
        captchaPending = false;
        linkTo("rsdk_login_to_agreement", LoginPageManager.PAGE_AGREEMENT);
        linkTo("rsdk_login_to_privacy", LoginPageManager.PAGE_PRIVACY_POLICY);
        onClick("rsdk_login_submit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] typed = accountAndPassword();
                // A null from accountAndPassword means there is nothing to submit. The flag is set
                // before the request so fast repeated clicks start only one registration.
                if (typed != null && !captchaPending) {
                    captchaPending = true;
                    register(typed[0], typed[1]);
                }
            }
        });
        if (LoginPageManager.PAGE_DEFAULT_ACCOUNT.equals(pageName)) {
            // Errors are ignored, leaving the field for the user to fill.
            AccountApi.getAccount(activity, new JsonHttpCallback() {
                @Override
                public void handleError(int code, String message) {
                }

                @Override
                public void onSuccessData(HttpResponse response) throws JSONException {
                    ((EditText) find("rsdk_login_account")).setText(new JSONObject(response.body).getString("account"));
                }
            });
        }
    }

    private void register(final String account, final String password) {
        CaptchaActions.requestCaptcha(activity, CaptchaActions.REG_ACCOUNT, "", new CaptchaListener() {
            @Override
            public void onSuccess(Bundle data) {
                String uInfo;
                try {
                    // Encoding happens only after the captcha passes. A failure here must still
                    // clear captchaPending, as every other exit below does, or the page would
                    // refuse further submits.
                    uInfo = AccountStore.encodeVnameAndPwd(activity, account, password);
                } catch (JSONException e) {
                    captchaPending = false;
                    AccountRegPage.this.onError(0, "make request error.");
                    return;
                }
                AccountApi.registerAccount(activity, uInfo, data.getString(CaptchaActions.CAPT_TOKEN_KEY),
                        new JsonHttpCallback() {
                            @Override
                            public void handleError(int code, String message) {
                                captchaPending = false;
                                AccountRegPage.this.onError(code, message);
                            }

                            @Override
                            public void onSuccessData(HttpResponse response) {
                                captchaPending = false;
                                // The typed password, not the encoded u_info, goes on with the
                                // reply.
                                onLoginReply(ServerUrls.accountRegUrl, response.body, password);
                            }
                        });
            }

            @Override
            public void onCancel() {
                // A cancel clears the flag without a message so the user can try again.
                captchaPending = false;
            }

            @Override
            public void onFailure(int code, String message) {
                captchaPending = false;
                AccountRegPage.this.onError(code, message);
            }
        });
    }
}
