package com.dalterio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.module.common.AgeLimitDialog;
import com.dalterio.module.common.BottomDialog;
import com.dalterio.module.common.MobileBindDialog;
import com.dalterio.module.common.WebContentDialog;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.WelcomeDialog;
import com.dalterio.module.login.data.AccountRecords;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.stub.LoginRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login with an account, from the game's userLogin / userSwitch and the login dialog's views. */
public class LoginTest extends LoginTestBase {

    @Test
    public void newAccountRegistersWithTheProposedNameAndLogsIn() {
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_register");
        waitFor("the proposed name", () -> ((TextView) shown("rsdk_login_account")).length() > 0);
        String name = ((TextView) shown("rsdk_login_account")).getText().toString();
        type("rsdk_login_password", "secret1");
        tap("rsdk_login_submit");

        waitFor("the welcome banner", () -> showing(WelcomeDialog.class) != null);
        assertTrue(results.isEmpty());
        waitFor("the login", () -> !results.isEmpty());
        LoginRoutes.Account account = routes.accounts.get(name);
        assertNotNull(account);
        String login = result("onLoginSuccess");
        assertTrue(login, login.contains("uid=" + account.uid) && login.contains("token=" + LoginState.token));
        assertEquals(name, AccountRecords.getAccounts(activity).get(0).getVname());
        assertEquals(1, server.requests("/sdk/v1/captcha/Token/_do").size());
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() {
        routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_account");
        type("rsdk_login_account", "player01");
        tap("rsdk_login_submit");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/sdk/v1/captcha").isEmpty() && server.requests("/sdk/v1/Login").isEmpty());

        type("rsdk_login_password", "wrong99");
        tap("rsdk_login_submit");
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LoginManager.getInstance().getLoginDialog().isShowing());
        assertNotNull(shown("rsdk_login_to_register"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void nextStartLogsInSilentlyOrWithAutoLoginOffOffersTheSavedAccounts() throws Exception {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        loginWithPassword("player01", "secret1", "onLoginSuccess");

        newStart();
        Thread.sleep(400);
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the welcome banner", () -> showing(WelcomeDialog.class) != null);
        assertEquals(View.VISIBLE, shown("rsdk_user_wl_user_switch").getVisibility());
        assertEquals("player01", ((TextView) shown("rsdk_user_wl_user_msg")).getText().toString());
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("uid=" + account.uid));
        assertEquals(null, LoginManager.getInstance().getLoginDialog());
        assertEquals(2, server.requests("/sdk/v1/Login/_do").size());

        activity.getSharedPreferences("rsdk_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("support_auto_login", false).commit();
        newStart();
        Thread.sleep(400);
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the saved accounts", () -> shown("rsdk_login_account_list") != null);
        ((LinearLayout) shown("rsdk_login_account_list")).getChildAt(0).performClick();
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("uid=" + account.uid));
    }

    @Test
    public void userSwitchListsTheSavedAccountsAndLogsInThePickedOne() throws Exception {
        LoginRoutes.Account first = routes.addAccount("player01", "secret1");
        LoginRoutes.Account second = routes.addAccount("player02", "secret2");
        SJoyMSDK.getInstance().userLogin(activity);
        loginWithPassword("player01", "secret1", "onLoginSuccess");
        Thread.sleep(400);
        SJoyMSDK.getInstance().userSwitch(activity);
        tap("rsdk_login_to_other");
        loginWithPassword("player02", "secret2", "onUserSwitchSuccess");
        assertTrue(result("onUserSwitchSuccess").contains("uid=" + second.uid));

        results.clear();
        Thread.sleep(400);
        SJoyMSDK.getInstance().userSwitch(activity);
        waitFor("the saved accounts", () -> shown("rsdk_login_account_list") != null);
        LinearLayout list = (LinearLayout) shown("rsdk_login_account_list");
        assertEquals(2, list.getChildCount());
        assertEquals("player02", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();
        waitFor("the switch", () -> !results.isEmpty());
        assertTrue(result("onUserSwitchSuccess").contains("uid=" + first.uid));
        assertEquals(first.uid, LoginState.userId);
    }

    @Test
    public void everyLoginRunsTheAntiAddictionActivationBindPromptAndWelcomeInTurn() throws Exception {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        account.verifyInfo = "{\"verify_type\": \"0\", \"sub_type\": \"1\"}";
        account.appActive = "act1";
        account.mobileBind = 1;
        account.loginedUrl = "https://sy.vendor.example/sdk/v5/html/notice.html";
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_password");
        type("rsdk_login_account", "player01");
        type("rsdk_login_password", "secret1");
        tap("rsdk_login_submit");

        waitFor("the anti-addiction notice", () -> showing(BottomDialog.class) != null);
        assertTrue(server.requests("/sdk/v1/Active/check").isEmpty());
        assertEquals("player01", AccountRecords.getAccounts(activity).get(0).getVname());
        assertEquals(4, com.dalterio.module.floatmenu.data.ItemConfig.items.size());
        tap("rsdk_bottom_agree");

        waitFor("the bind prompt", () -> showing(MobileBindDialog.class) != null);
        assertTrue(showing(WebContentDialog.class) != null);
        assertEquals("act1", server.requests("/sdk/v1/Active/check").get(0).param("app_active"));
        tap("rsdk_mobile_bind_decline");
        waitFor("the welcome banner", () -> showing(WelcomeDialog.class) != null);
        assertTrue(results.isEmpty());
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("uid=" + account.uid));
    }

    @Test
    public void aMinorThatNeedsTheAdultCheckSeesTheAgeLimitNotice() throws Exception {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        account.verifyInfo = "{\"verify_type\": \"1\", \"age\": 15, \"age_status\": \"4\"}";
        SJoyMSDK.getInstance().userLogin(activity);
        loginWithPassword("player01", "secret1", "onLoginSuccess");
        assertTrue(showing(AgeLimitDialog.class) != null);
        assertFalse(showing(BottomDialog.class) != null);
    }

    @Test
    public void agreementPagesShowTheirWebPagesInsideTheDialog() {
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_agreement");
        waitFor("the agreement", () -> shown("rsdk_login_web") != null);
        assertEquals(WebPageUrls.userAgreementPageUrl, shadowOf((WebView) shown("rsdk_login_web")).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) shown("rsdk_login_title")).getText().toString());
        tap("rsdk_login_back");
        tap("rsdk_login_to_privacy");
        assertEquals(WebPageUrls.privacyPageUrl, shadowOf((WebView) shown("rsdk_login_web")).getLastLoadedUrl());
    }

    @Test
    public void finishLoginLogsOutAndTheNextLoginIsASwitch() {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        loginWithPassword("player01", "secret1", "onLoginSuccess");
        assertEquals("op" + account.uid, SJoyMSDK.getInstance().getOpenId());
        assertTrue(LoginState.loggedIn);

        LoginManager.getInstance().finishLogin();
        assertTrue(results.contains("onLogoutSuccess"));
        assertFalse(LoginState.loggedIn);
        results.clear();
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the saved accounts", () -> shown("rsdk_login_account_list") != null);
        ((LinearLayout) shown("rsdk_login_account_list")).getChildAt(0).performClick();
        waitFor("the switch", () -> !results.isEmpty());
        assertTrue(result("onUserSwitchSuccess").contains("uid=" + account.uid));
    }
}
