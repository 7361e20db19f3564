/*
 * Second step of password recovery. It shows which mobile the code went to, lets the user ask for
 * a fresh code, and checks the typed code with the server. It reads the account and mobile that
 * FindPwdView stores in its static fields before opening it. On a passed check it stores the code
 * in PwdSetPage.code and opens the set-password page chosen in onInit.
 */
package com.dalterio.module.login.page;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.page.base.BasePage;

/**
 * 找回密码: the code sent to the account's mobile (pages pwdCheck_phone and pwdCheck_rastar, from
 * pwdMain and find_pwd); a right code opens the matching set-password page.
 */
public class PwdCheckPage extends BasePage<PwdCheckPage> {

    /** The account whose password is lost and its bound mobile. */
    public static String account;
    public static String mobile;

    /**
     * Fixed once in onInit from the page the manager reports at that moment; later changes to
     * currentPage do not move it.
     */
    private String nextPage;

    public PwdCheckPage(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_pwd_check";
    }

    @Override
    protected void onInit() {
        // When manager.currentPage equals PAGE_PWD_CHECK_PHONE the next page is
        // PAGE_PWD_SET_PHONE. Any other value, null included, gives PAGE_PWD_SET_ACCOUNT.
        nextPage = LoginPageManager.PAGE_PWD_CHECK_PHONE.equals(manager.currentPage)
                ? LoginPageManager.PAGE_PWD_SET_PHONE : LoginPageManager.PAGE_PWD_SET_ACCOUNT;
        ((TextView) find("rsdk_login_mobile_tips")).setText(activity.getString(
                ResourceUtils.getStringId("rsdk_login_code_sent_to", activity), mobile));
        onClick("rsdk_login_get_code", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for another code to the same mobile with scene "findpwd"; on success it
                // only shows the server message and the page stays.
                AccountApi.sendSmsCode(activity, new JsonHttpCallback() {
                    @Override
                    public void handleError(int code, String message) {
                        onError(code, message);
                    }

                    @Override
                    public void onSuccessData(HttpResponse response) {
                        toast(response.message);
                    }
                }, mobile, "findpwd", null);
            }
        });
        onClick("rsdk_login_submit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final so the success callback stores exactly the code that passed the check,
                // even if the field is edited while the request runs.
                final String code = textOf("rsdk_login_code");
                if (TextUtils.isEmpty(code)) {
                    toast(string("rsdk_login_tips_empty_code"));
                    return;
                }
                AccountApi.checkMobileCode(activity, mobile, code, new JsonHttpCallback() {
                    @Override
                    public void handleError(int errorCode, String message) {
                        onError(errorCode, message);
                    }

                    @Override
                    public void onSuccessData(HttpResponse response) {
                        // PwdSetPage sends this code with the reset, so it is stored before that
                        // page is shown.
                        PwdSetPage.code = code;
                        manager.showPage(nextPage);
                    }
                });
            }
        });
    }
}
