/*
 * Official account login page. The submit click reads the account and password, and only when both
 * are non-empty passes them to PlatformLoginPresenter, which sends the login through the captcha
 * gate. Links lead to registration (PAGE_ACCOUNT) and password recovery (PAGE_FIND_PWD).
 */
package com.dalterio.module.login.page;

import android.app.Activity;
import android.view.View;

import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.page.base.BasePage;
import com.dalterio.module.login.presenter.PlatformLoginPresenter;

/**
 * 账号登录 (page rastar_login): the official account and its password.
 */
public class OfficialLoginPage extends BasePage<OfficialLoginPage> {

    private PlatformLoginPresenter presenter;

    public OfficialLoginPage(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_account_login";
    }

    @Override
    protected void onInit() {
        presenter = new PlatformLoginPresenter(this);
        linkTo("rsdk_login_to_register", LoginPageManager.PAGE_ACCOUNT);
        linkTo("rsdk_login_to_find_pwd", LoginPageManager.PAGE_FIND_PWD);
        onClick("rsdk_login_submit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] typed = accountAndPassword();
                // When accountAndPassword returns null it has already shown the empty-field tip,
                // so nothing else is needed.
                if (typed != null) {
                    presenter.loginWithPassword(typed[0], typed[1]);
                }
            }
        });
    }

    /**
     * Only a tip; nothing here clears the fields, so the user can submit again.
     */
    public void onCaptchaCancelled() {
        toast(string("rsdk_login_tips_captcha_cancelled"));
    }
}
