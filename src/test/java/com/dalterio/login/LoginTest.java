/*
 * Drives the account login flows end to end through SJoyMSDK and the login dialog's views, against
 * the test server's LoginRoutes held in routes. Each test seeds accounts with addAccount and opens
 * the dialog with userLogin or userSwitch. It then fills and presses views by id with type and
 * tap, and waits for toasts, dialogs or entries in results, the strings the game's callback
 * records, read back by prefix with result. newStart restarts the SDK statics between phases, so
 * what carries a player from one start to the next is the saved accounts and preferences on the
 * device.
 */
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
import com.dalterio.framework.utils.tracker.SDKEventTracker;
import com.dalterio.module.common.AgeLimitDialog;
import com.dalterio.module.common.BottomDialog;
import com.dalterio.module.common.MobileBindDialog;
import com.dalterio.module.common.WebContentDialog;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.WelcomeDialog;
import com.dalterio.module.login.data.AccountRecords;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.stub.InitRoutes;
import com.dalterio.stub.LoginRoutes;
import com.dalterio.stub.TrackRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login with an account, from the game's userLogin / userSwitch and the login dialog's views. */
public class LoginTest extends LoginTestBase {

    /**
     * Two server refusals come before a successful register; the name the register page proposes
     * is kept and reused once the taken-name and short-password toasts have shown.
     */
    @Test
    public void aTakenNameAndAShortPasswordShowTheServersMessageThenTheProposedNameRegistersAndLogsIn() {
        routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_register");
        // The register page fills the account field itself, so the test waits for any non-empty
        // text and keeps it as the name to register.
        waitFor("the proposed name", () -> ((TextView) shown("rsdk_login_account")).length() > 0);
        String name = ((TextView) shown("rsdk_login_account")).getText().toString();
        type("rsdk_login_account", "player01");
        type("rsdk_login_password", "secret1");
        tap("rsdk_login_submit");
        waitFor("the taken name", () -> "该账号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        type("rsdk_login_account", name);
        type("rsdk_login_password", "abc");
        tap("rsdk_login_submit");
        waitFor("the short password", () -> "密码至少6位".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused attempt added an account: only player01, seeded above, is present.
        assertEquals(1, routes.accounts.size());

        type("rsdk_login_password", "secret1");
        tap("rsdk_login_submit");

        waitFor("the welcome banner", () -> showing(WelcomeDialog.class) != null);
        // The welcome banner shows before the game hears of the login, so results is still empty
        // while it is up.
        assertTrue(results.isEmpty());
        waitFor("the login", () -> !results.isEmpty());
        LoginRoutes.Account account = routes.accounts.get(name);
        assertNotNull(account);
        String login = result("onLoginSuccess");
        // The success string carries both the uid the server gave the new account and the token
        // LoginState holds.
        assertTrue(login, login.contains("uid=" + account.uid) && login.contains("token=" + LoginState.token));
        // The newly registered name becomes the first saved account on the device.
        assertEquals(name, AccountRecords.getAccounts(activity).get(0).getVname());
        // Three captcha token requests across the three submits: the taken name, the short
        // password and the success.
        assertEquals(3, server.requests("/sdk/v1/captcha/Token/_do").size());
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() {
        routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_account");
        type("rsdk_login_account", "player01");
        tap("rsdk_login_submit");
        // An empty password is caught before any request: the toast is read with no wait, and
        // neither captcha nor login was called.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/sdk/v1/captcha").isEmpty() && server.requests("/sdk/v1/Login").isEmpty());

        type("rsdk_login_password", "wrong99");
        tap("rsdk_login_submit");
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password keeps the dialog open on the same flow, with the register link still
        // there, and gives the game no result.
        assertTrue(LoginManager.getInstance().getLoginDialog().isShowing());
        assertNotNull(shown("rsdk_login_to_register"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void nextStartLogsInSilentlyOrWithAutoLoginOffOffersTheSavedAccounts() throws Exception {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        // This first start's password login saves player01 on the device and is one of the two
        // /Login/_do requests counted below.
        loginWithPassword("player01", "secret1", "onLoginSuccess");

        newStart();
        Thread.sleep(400);
        SJoyMSDK.getInstance().userLogin(activity);
        // With auto-login on, the saved account logs in without the login dialog: the banner shows
        // its name and a switch control, and getLoginDialog stays null.
        waitFor("the welcome banner", () -> showing(WelcomeDialog.class) != null);
        assertEquals(View.VISIBLE, shown("rsdk_user_wl_user_switch").getVisibility());
        assertEquals("player01", ((TextView) shown("rsdk_user_wl_user_msg")).getText().toString());
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("uid=" + account.uid));
        assertEquals(null, LoginManager.getInstance().getLoginDialog());
        // Two login requests: the password login of the first start and the silent one of this
        // start.
        assertEquals(2, server.requests("/sdk/v1/Login/_do").size());

        // With support_auto_login off in rsdk_pref the next start lists the saved accounts instead
        // of logging in silently; commit writes it before newStart.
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
        // The switch page's link to another account leads to the password page, and a login from
        // there reports onUserSwitchSuccess rather than onLoginSuccess.
        tap("rsdk_login_to_other");
        loginWithPassword("player02", "secret2", "onUserSwitchSuccess");
        assertTrue(result("onUserSwitchSuccess").contains("uid=" + second.uid));

        results.clear();
        Thread.sleep(400);
        SJoyMSDK.getInstance().userSwitch(activity);
        waitFor("the saved accounts", () -> shown("rsdk_login_account_list") != null);
        LinearLayout list = (LinearLayout) shown("rsdk_login_account_list");
        // Both accounts are now saved with the latest login first: player02 at index 0, player01
        // at index 1.
        assertEquals(2, list.getChildCount());
        assertEquals("player02", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();
        waitFor("the switch", () -> !results.isEmpty());
        assertTrue(result("onUserSwitchSuccess").contains("uid=" + first.uid));
        // Picking index 1 switches back to player01, and LoginState.userId follows.
        assertEquals(first.uid, LoginState.userId);
    }

    @Test
    public void everyLoginRunsTheAntiAddictionActivationBindPromptAndWelcomeInTurn() throws Exception {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        // verify_type 0 with sub_type 1 brings the BottomDialog anti-addiction notice first; the
        // other fields add an activation code, a bind prompt and a notice page after login.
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
        // The activation check waits for the notice to be agreed to: no request yet, though the
        // account is already saved and the float menu holds its 4 items.
        assertTrue(server.requests("/sdk/v1/Active/check").isEmpty());
        assertEquals("player01", AccountRecords.getAccounts(activity).get(0).getVname());
        assertEquals(4, com.dalterio.module.floatmenu.data.ItemConfig.items.size());
        tap("rsdk_bottom_agree");

        waitFor("the bind prompt", () -> showing(MobileBindDialog.class) != null);
        assertTrue(showing(WebContentDialog.class) != null);
        // After agreeing, the notice page and the bind prompt show together, and the activation
        // check carries the account's app_active code.
        assertEquals("act1", server.requests("/sdk/v1/Active/check").get(0).param("app_active"));
        tap("rsdk_mobile_bind_decline");
        waitFor("the welcome banner", () -> showing(WelcomeDialog.class) != null);
        // Declining the bind leads to the welcome banner, and only after it does the game hear of
        // the login.
        assertTrue(results.isEmpty());
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("uid=" + account.uid));
    }

    @Test
    public void aMinorThatNeedsTheAdultCheckSeesTheAgeLimitNotice() throws Exception {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        // verify_type 1 with age 15 and age_status 4 leaves AgeLimitDialog showing once the login
        // result is in, and no BottomDialog.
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
        // Each page loads its WebPageUrls address into the dialog's own WebView; back returns to
        // the page that holds the privacy link.
        assertEquals(WebPageUrls.userAgreementPageUrl, shadowOf((WebView) shown("rsdk_login_web")).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) shown("rsdk_login_title")).getText().toString());
        tap("rsdk_login_back");
        tap("rsdk_login_to_privacy");
        assertEquals(WebPageUrls.privacyPageUrl, shadowOf((WebView) shown("rsdk_login_web")).getLastLoadedUrl());
    }

    @Test
    public void withANetworkConfigTheMonitorRunsOnceEachDetectionIntervalAndStopsOnLogout() throws Exception {
        // detection_interval 1 paired with the waits below: the probe count reaches 2 on the first
        // run and 3 on the next, at least 900 ms later.
        server.routes(InitRoutes.class).networkConfig = "{\"detection_interval\":1,\"info_packet_send\":2,"
                + "\"packet_interval\":50,\"timeout_ms\":2000,\"detection_target\":\"https://sdk-main.example/probe\"}";
        // newStart reruns init, so the network config set above is the one in use.
        newStart();
        routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        loginWithPassword("player01", "secret1", "onLoginSuccess");
        waitFor("the first run", () -> server.requests("/probe").size() == 2);
        long firstRun = System.currentTimeMillis();
        waitFor("the second run", () -> server.requests("/probe").size() == 3);
        assertTrue(System.currentTimeMillis() - firstRun >= 900);
        TrackRoutes track = server.routes(TrackRoutes.class);
        // Probes are also reported as sdkDot events whose node contains network_detect; at least 3
        // are awaited.
        waitFor("the probes' dots", () -> track.reports("sdkDot").stream()
                .filter(dot -> dot.get("node").contains("network_detect")).count() >= 3);

        LoginManager.getInstance().finishLogin();
        waitFor("the stop", () -> !SDKEventTracker.getInstance().isRunning());
        // Once finishLogin has stopped the tracker, at most one probe beyond the 3 seen may have
        // gone out.
        assertTrue(server.requests("/probe").size() <= 4);
    }

    @Test
    public void finishLoginLogsOutAndTheNextLoginIsASwitch() {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        loginWithPassword("player01", "secret1", "onLoginSuccess");
        // The open id is the account's uid prefixed with "op".
        assertEquals("op" + account.uid, SJoyMSDK.getInstance().getOpenId());
        assertTrue(LoginState.loggedIn);

        // finishLogin logs out at once: onLogoutSuccess and LoginState.loggedIn are checked with
        // no wait.
        LoginManager.getInstance().finishLogin();
        assertTrue(results.contains("onLogoutSuccess"));
        assertFalse(LoginState.loggedIn);
        results.clear();
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the saved accounts", () -> shown("rsdk_login_account_list") != null);
        ((LinearLayout) shown("rsdk_login_account_list")).getChildAt(0).performClick();
        waitFor("the switch", () -> !results.isEmpty());
        // The next userLogin lists the saved accounts, and picking the same account is reported as
        // a switch, not a login.
        assertTrue(result("onUserSwitchSuccess").contains("uid=" + account.uid));
    }
}
