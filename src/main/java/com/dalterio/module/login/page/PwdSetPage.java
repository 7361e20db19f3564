/*
 * Last step of password recovery. The new password is packed with PwdCheckPage.account into uInfo.
 * It is sent with PwdCheckPage.mobile and the checked code to resetPassword. On success the same
 * uInfo and password log in through BasePage.loginWithPassword. The static values left by
 * FindPwdView and PwdCheckPage must be set before the submit click.
 */
package com.dalterio.module.login.page;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.module.login.AccountStore;
import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.page.base.BasePage;

import org.json.JSONException;

/**
 * 找回密码: the new password (pages pwdSet_phone and pwdSet_rastar), set with the checked code;
 * then the account logs in with it.
 */
public class PwdSetPage extends BasePage<PwdSetPage> {

    /** The code PwdCheckPage checked. */
    public static String code;

    public PwdSetPage(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_pwd_set";
    }

    @Override
    protected void onInit() {
        onClick("rsdk_login_submit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = textOf("rsdk_login_password");
                // textOf trims, so a password of only spaces is refused here and no request is
                // sent.
                if (TextUtils.isEmpty(password)) {
                    toast(string("rsdk_login_tips_empty_pwd"));
                    return;
                }
                try {
                    // If encodeVnameAndPwd throws JSONException, no request is sent and a generic
                    // error shows with code 0.
                    final String uInfo = AccountStore.encodeVnameAndPwd(activity, PwdCheckPage.account, password);
                    setPassword(uInfo, password);
                } catch (JSONException e) {
                    onError(0, "make request error.");
                }
            }
        });
    }

    private void setPassword(final String uInfo, final String password) {
        AccountApi.resetPassword(activity, uInfo, PwdCheckPage.mobile, code, new JsonHttpCallback() {
            @Override
            public void handleError(int errorCode, String message) {
                onError(errorCode, message);
            }

            @Override
            public void onSuccessData(HttpResponse response) {
                toast(response.message);
                // Reuses uInfo rather than encoding it again, so the login sends the same account
                // and password as the reset.
                loginWithPassword(uInfo, password);
            }
        });
    }
}
