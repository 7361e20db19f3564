/*
 * Switches the login dialog between its pages inside one container view. Pages are keyed by the
 * PAGE_ name constants, built lazily by createPage and cached in a map, so each name has at most
 * one live instance. showPage destroys any cached instance and builds a fresh one.
 * showExistingPage reuses the cached one after resuming it. Every view lookup also asks the
 * LoginDialog host to resume that page. resumeAll and destroyAll pass lifecycle calls to every
 * cached page, and destroyAll empties the cache.
 */
package com.dalterio.module.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalterio.module.track.EventTracker;
import com.dalterio.module.login.page.AccountLoginView;
import com.dalterio.module.login.page.AccountRegPage;
import com.dalterio.module.login.page.AgreementPage;
import com.dalterio.module.login.page.AuthCodePage;
import com.dalterio.module.login.page.ChangeIndexPage;
import com.dalterio.module.login.page.FindPwdPage;
import com.dalterio.module.login.page.FindPwdView;
import com.dalterio.module.login.page.LocalNumberLoginView;
import com.dalterio.module.login.page.PasswordLoginView;
import com.dalterio.module.login.page.PwdCheckPage;
import com.dalterio.module.login.page.PwdSetPage;
import com.dalterio.module.login.page.OfficialLoginPage;
import com.dalterio.module.login.page.base.BasePage;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面管理器
 */

public class LoginPageManager {

    /**
     * These strings serve both as cache keys and as createPage's case labels; a name without a
     * matching case never gets a page built.
     */
    public static final String PAGE_MAIN_LOGIN = "main_login";//本机号码一键登录
    public static final String PAGE_SWITCH = "switch";//页面切换
    public static final String PAGE_ACCOUNT_LOGIN = "rastar_login";//账号登录页面
    public static final String PAGE_ACCOUNT = "account";//账号注册页面
    public static final String PAGE_DEFAULT_ACCOUNT = "default_account";//账号注册页面默认
    public static final String PAGE_PWD_MAIN = "pwdMain";//账号/手机(主)
    public static final String PAGE_PWD_CHECK_PHONE = "pwdCheck_phone";//手机
    public static final String PAGE_PWD_CHECK_ACCOUNT = "pwdCheck_rastar";//账号
    public static final String PAGE_PWD_SET_PHONE = "pwdSet_phone";//手机号
    public static final String PAGE_PWD_SET_ACCOUNT = "pwdSet_rastar";//账号
    public static final String PAGE_AGREEMENT = "agreement";//用户协议
    public static final String PAGE_PRIVACY_POLICY = "privacy_policy";//隐私协议
    public static final String PAGE_AUTHCODE = "authcode";//验证码登录页面
    public static final String PAGE_PWD_PHONE_LOGIN = "pwd_phone_login";//密码登录
    public static final String PAGE_FIND_PWD = "find_pwd";//找回密码
    public static final String PAGE_PLATFORM_LOGIN = "platform_login";//统一账号登录

    private Activity activity;
    private LoginDialog host;
    private ViewGroup container;
    /**
     * Updated by showPage and showExistingPage just before the new view is added, so it names the
     * page now in the container.
     */
    public String currentPage;

    /**
     * Raw BasePage values; an entry is present only between createPage and destroyPage or
     * destroyAll.
     */
    private HashMap<String, BasePage> pages;


    public LoginPageManager(Activity activity, LoginDialog host, ViewGroup container) {
        this.activity = activity;
        this.host = host;
        this.container = container;
        this.pages = new HashMap<>();
    }

    /**
     * Builds the page on first request, notifies the host, then reads the view from the map. The
     * name must be one createPage handles, since the view is taken from the entry that createPage
     * adds.
     */
    private View getPageView(String pageName) {
        if (pages.get(pageName) == null) {
            createPage(pageName);
        }
        if (getHost() != null) {
            getHost().resumePage(pageName);
        }
        return pages.get(pageName).getView();
    }

    private void createPage(String pageName) {
        switch (pageName) {
            case PAGE_ACCOUNT_LOGIN:
                // Each case calls init() before caching, so anything stored in the map has been
                // initialised. Tracking events are sent on creation, not on display, so they fire
                // again whenever showPage rebuilds a page.
                BasePage<OfficialLoginPage> OFFICIAL_LOGIN_VIEW =  new OfficialLoginPage(activity, this);
                OFFICIAL_LOGIN_VIEW.init();
                pages.put(PAGE_ACCOUNT_LOGIN, OFFICIAL_LOGIN_VIEW);
                EventTracker.trackEvent(activity, "show_rastar_account_login_index");
                break;
            case PAGE_AGREEMENT:
                // The user agreement and privacy policy pages are the same class; only the
                // document name passed as the second argument differs.
                BasePage<AgreementPage> PAGE_AGREEMENT_VIEW =  new AgreementPage(activity,"user_agreement", this);
                PAGE_AGREEMENT_VIEW.init();
                pages.put(PAGE_AGREEMENT, PAGE_AGREEMENT_VIEW);
                break;
            case PAGE_PRIVACY_POLICY:
                BasePage<AgreementPage> PAGE_PRIVACY_POLICY_VIEW =  new AgreementPage(activity,"privacy_policy", this);
                PAGE_PRIVACY_POLICY_VIEW.init();
                pages.put(PAGE_PRIVACY_POLICY, PAGE_PRIVACY_POLICY_VIEW);
                break;
            case PAGE_ACCOUNT:
                BasePage<AccountRegPage> acp =  new AccountRegPage(activity, this);
                acp.init();
                pages.put(PAGE_ACCOUNT, acp);
                EventTracker.trackEvent(activity, "show_accountreg_index");
                break;
            case PAGE_DEFAULT_ACCOUNT:
                // The extra constructor argument marks the default registration variant, while the
                // tracking event is the same as for PAGE_ACCOUNT.
                BasePage<AccountRegPage> acpDf =  new AccountRegPage(activity, this, PAGE_DEFAULT_ACCOUNT);
                acpDf.init();
                pages.put(PAGE_DEFAULT_ACCOUNT, acpDf);
                EventTracker.trackEvent(activity, "show_accountreg_index");
                break;
            case PAGE_PWD_MAIN:
                BasePage<FindPwdView> PAGE_PWD_MAIN_VIEW =  new FindPwdView(activity, this);
                PAGE_PWD_MAIN_VIEW.init();
                pages.put(PAGE_PWD_MAIN, PAGE_PWD_MAIN_VIEW);
                EventTracker.trackEvent(activity, "show_forget_account_index");
                break;
            case PAGE_PWD_CHECK_PHONE:
                // The phone and account check pages are separate PwdCheckPage instances under
                // different keys, so destroying one leaves the other cached.
                BasePage<PwdCheckPage> PAGE_PWD_PHONE_CHECK_VIEW =  new PwdCheckPage(activity, this);
                PAGE_PWD_PHONE_CHECK_VIEW.init();
                pages.put(PAGE_PWD_CHECK_PHONE, PAGE_PWD_PHONE_CHECK_VIEW);
                EventTracker.trackEvent(activity, "forget_phone_index");
                break;
            case PAGE_PWD_SET_PHONE:
                BasePage<PwdSetPage> PAGE_PWD_PHONE_SET_VIEW =  new PwdSetPage(activity, this);
                PAGE_PWD_PHONE_SET_VIEW.init();
                pages.put(PAGE_PWD_SET_PHONE, PAGE_PWD_PHONE_SET_VIEW);
                EventTracker.trackEvent(activity, "show_forget_setup_index");
                break;
            case PAGE_PWD_CHECK_ACCOUNT:
                BasePage<PwdCheckPage> PAGE_PWD_ACCOUNT_CHECK_VIEW =  new PwdCheckPage(activity, this);
                PAGE_PWD_ACCOUNT_CHECK_VIEW.init();
                pages.put(PAGE_PWD_CHECK_ACCOUNT, PAGE_PWD_ACCOUNT_CHECK_VIEW);
                EventTracker.trackEvent(activity, "show_forget_verification_index");
                // Creating the account check page sends two events, the second marking that a
                // verification code is sent, though sending itself is not done here.
                EventTracker.trackEvent(activity, "sent_forget_verification_code");
                break;
            case PAGE_PWD_SET_ACCOUNT:
                BasePage<PwdSetPage> PAGE_PWD_ACCOUNT_SET_VIEW = new PwdSetPage(activity, this);
                PAGE_PWD_ACCOUNT_SET_VIEW.init();
                pages.put(PAGE_PWD_SET_ACCOUNT, PAGE_PWD_ACCOUNT_SET_VIEW);
                EventTracker.trackEvent(activity, "show_forget_setup_index");
                break;
            case PAGE_MAIN_LOGIN:
                BasePage<LocalNumberLoginView> PAGE_MAIN_LOGIN_VIEW =  new LocalNumberLoginView(activity, this);
                PAGE_MAIN_LOGIN_VIEW.init();
                pages.put(PAGE_MAIN_LOGIN, PAGE_MAIN_LOGIN_VIEW);
                EventTracker.trackEvent(activity, "show_login_home_index");
                break;
            case PAGE_SWITCH:
                BasePage<ChangeIndexPage> PAGE_SWITCH_VIEW =  new ChangeIndexPage(activity, this);
                PAGE_SWITCH_VIEW.init();
                pages.put(PAGE_SWITCH, PAGE_SWITCH_VIEW);
                EventTracker.trackEvent(activity, "show_change_index");
                break;
            case PAGE_PWD_PHONE_LOGIN:
                BasePage<PasswordLoginView> PAGE_PWD_PHONE_LOGIN_VIEW =  new PasswordLoginView(activity, this);
                PAGE_PWD_PHONE_LOGIN_VIEW.init();
                pages.put(PAGE_PWD_PHONE_LOGIN, PAGE_PWD_PHONE_LOGIN_VIEW);
                EventTracker.trackEvent(activity, "show_password_login_index");
                break;
            case PAGE_AUTHCODE:
                BasePage<AuthCodePage> PAGE_AUTHCODE_VIEW =  new AuthCodePage(activity, this);
                PAGE_AUTHCODE_VIEW.init();
                pages.put(PAGE_AUTHCODE, PAGE_AUTHCODE_VIEW);
                EventTracker.trackEvent(activity, "show_verification_code_login_index");
                break;
            case PAGE_FIND_PWD:
                BasePage<FindPwdPage> PAGE_FIND_PWD_VIEW =  new FindPwdPage(activity, this);
                PAGE_FIND_PWD_VIEW.init();
                pages.put(PAGE_FIND_PWD, PAGE_FIND_PWD_VIEW);
                EventTracker.trackEvent(activity, "show_forget_account_index");
                break;
            case PAGE_PLATFORM_LOGIN:
                BasePage<AccountLoginView> PAGE_PLATFORM_LOGIN_VIEW =  new AccountLoginView(activity, this);
                PAGE_PLATFORM_LOGIN_VIEW.init();
                pages.put(PAGE_PLATFORM_LOGIN, PAGE_PLATFORM_LOGIN_VIEW);
                EventTracker.trackEvent(activity, "show_polymerization_index");
                break;
            default:
                break;
        }
    }

    public LoginDialog getHost() {
        return host;
    }

    /**
     * Calls onResume on every cached page, shown or not; null values are skipped.
     */
    public void resumeAll() {
        for (Map.Entry<String, BasePage> entry : pages.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onResume();
            }
        }
    }

    /**
     * Each cached page gets onDestroy before the map is cleared, so the next request for any name
     * builds a new instance.
     */
    public void destroyAll() {
        for (Map.Entry<String, BasePage> entry : pages.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDestroy();
            }
        }
        pages.clear();
    }

    /**
     * Does nothing without a container. destroyPage runs first, so the page is always rebuilt from
     * scratch and loses any earlier state. removeAllViews keeps exactly one page in the container.
     */
    public void showPage(String pageName) {
        if (container == null) {
            return;
        }
        destroyPage(pageName);
        container.removeAllViews();
        currentPage = pageName;
        container.addView(getPageView(pageName));
    }

    /**
     * Has no effect for a name that is not cached.
     */
    public void resumePage(String pageName) {
        if (pages.get(pageName) != null)
            pages.get(pageName).onResume();
    }

    /**
     * Calls onDestroy before removing the entry so the page can release its resources, and the
     * next lookup for this name creates a new instance.
     */
    public void destroyPage(String pageName) {
        if (pages.get(pageName) != null) {
            pages.get(pageName).onDestroy();
            pages.remove(pageName);
        }
    }

    /**
     * Unlike showPage, this keeps the cached instance and its state. The page is resumed here and
     * again through the host inside getPageView. If the name is not cached, it is created just as
     * showPage would create it.
     */
    public void showExistingPage(String pageName) {
        if (container == null) {
            return;
        }
        resumePage(pageName);
        container.removeAllViews();
        currentPage = pageName;
        container.addView(getPageView(pageName));
    }

}
