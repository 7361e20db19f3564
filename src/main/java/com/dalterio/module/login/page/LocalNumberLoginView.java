package com.dalterio.module.login.page;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.page.base.BasePage;
import com.dalterio.module.login.presenter.LocalNumberLoginPresenter;

/**
 * 登录首页 (page main_login): a mobile number gets an SMS code (after the captcha gate, action
 * sms_login); where the server offers it, one click logs in with the phone's own number; links
 * lead to the other ways in: password, account, registration, QQ/WeChat, and the agreement pages.
 */
public class LocalNumberLoginView extends BasePage<LocalNumberLoginView> {

    /** A code request is under way (until its captcha shows or it ends): clicks wait. */
    public static boolean captchaPending = false;

    private LocalNumberLoginPresenter presenter;
    private String phone;

    public LocalNumberLoginView(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_main";
    }

    @Override
    protected void onInit() {
        captchaPending = false;
        presenter = new LocalNumberLoginPresenter(this);
        linkTo("rsdk_login_to_password", LoginPageManager.PAGE_PWD_PHONE_LOGIN);
        linkTo("rsdk_login_to_account", LoginPageManager.PAGE_ACCOUNT_LOGIN);
        linkTo("rsdk_login_to_register", LoginPageManager.PAGE_DEFAULT_ACCOUNT);
        linkTo("rsdk_login_to_platform", LoginPageManager.PAGE_PLATFORM_LOGIN);
        linkTo("rsdk_login_to_agreement", LoginPageManager.PAGE_AGREEMENT);
        linkTo("rsdk_login_to_privacy", LoginPageManager.PAGE_PRIVACY_POLICY);
        onClick("rsdk_login_get_code", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = textOf("rsdk_login_phone");
                if (TextUtils.isEmpty(phone)) {
                    toast(string("rsdk_login_tips_empty_phone"));
                } else if (!captchaPending) {
                    captchaPending = true;
                    presenter.loginWithCode(phone);
                }
            }
        });
        onClick("rsdk_login_one_click", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loginByLocalNumber(ownNumber());
            }
        });
        presenter.prepareLocalNumber();
    }

    /** The SIM's own number, as the carrier gives it for one-click login. */
    private String ownNumber() {
        try {
            return ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (SecurityException e) {
            return "";
        }
    }

    @Override
    public void onError(int code, String message) {
        captchaPending = false;
        super.onError(code, message);
    }

    public void onCaptchaRequired(String message) {
        captchaPending = false;
    }

    public void onSmsError(int code, String message) {
        onError(code, message);
    }

    public void onCaptchaError(int code, String message) {
        onError(code, message);
    }

    public void onCaptchaCancelled() {
        captchaPending = false;
        toast(string("rsdk_login_tips_captcha_cancelled"));
    }

    /** The code is on its way: the SMS login page takes the number. */
    public void onSmsSent(String message) {
        captchaPending = false;
        toast(message);
        AuthCodePage.mobile = phone;
        manager.showPage(LoginPageManager.PAGE_AUTHCODE);
    }

    public void onPrepareError(int code, String message) {
        find("rsdk_login_one_click").setVisibility(View.GONE);
    }

    public void onLocalNumberReady() {
        find("rsdk_login_one_click").setVisibility(View.VISIBLE);
    }
}
