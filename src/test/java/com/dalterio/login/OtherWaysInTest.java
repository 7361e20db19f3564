/*
 * Covers the ways into an account other than name and password, each driven through the login
 * dialog against the test server's LoginRoutes. ownNumber sets the line-1 number of Robolectric's
 * TelephonyManager, which the one-click paths log in with. Clearing SdkConfig.clientSecret and
 * setting routes.localNumber make the main page's one-click button the way in instead. Captcha
 * behaviour is set per test through routes.captchaActions, captchaType and captchaOnLogin, and the
 * answers are read back from routes.captchaAnswers. refuseTheUnfreeze, shared by the
 * frozen-account tests, removes the account from the routes before confirming, so the unfreeze
 * request fails.
 */
package com.dalterio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.SeekBar;

import com.dalterio.framework.config.SdkConfig;
import com.dalterio.module.common.UnfreezeAccountDialog;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.WelcomeDialog;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.stub.LoginRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The other ways in: one-click, SMS code, find password, captcha, QQ/WeChat, a frozen account. */
public class OtherWaysInTest extends LoginTestBase {

    private void ownNumber(String number) {
        // Shadows the application's TelephonyManager so that it reports the given number as the
        // line-1 number for the rest of the test.
        shadowOf((TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE))
                .setLine1Number(number);
    }

    @Test
    public void oneClickLogsInThePhonesOwnNumber() {
        ownNumber("13900001234");
        SJoyMSDK.getInstance().userLogin(activity);
        // With the phone's own number set, userLogin logs that number in with no dialog left
        // behind, and the result carries it as vname.
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("vname=13900001234"));
        assertEquals(null, LoginManager.getInstance().getLoginDialog());
    }

    @Test
    public void withoutTheCarrierHelperTheMainPagesOneClickButtonLogsInWhereTheServerOffersIt() {
        ownNumber("13900005678");
        routes.localNumber = "13900005678";
        // An empty clientSecret makes the login wait on the main page's one-click button, which
        // shows only once the server offers localNumber.
        SdkConfig.clientSecret = "";
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the one-click button", () -> shown("rsdk_login_one_click") != null
                && shown("rsdk_login_one_click").getVisibility() == View.VISIBLE);
        tap("rsdk_login_one_click");
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("vname=13900005678"));
        // The number sent to one-click registration is the one the server offered.
        assertEquals("13900005678", server.requests("/sdk/v1/reg/one-click-reg").get(0).param("mobile"));
    }

    @Test
    public void smsCodeLogsInANewNumberPastACaptchaAndAWrongCodeIsRefused() {
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the one-click offer", () -> !server.requests("/sdk/v1/userinfo/before-login").isEmpty());
        // With no own number and no offer, before-login is still asked, the toast says one-click
        // is unavailable and the button is gone.
        assertEquals("一键登录暂不可用，请使用其他方式登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, shown("rsdk_login_one_click").getVisibility());
        tap("rsdk_login_get_code");
        // Asking for a code with the phone field empty shows a toast at once and sends nothing to
        // /sdk/v1/Mobile.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/sdk/v1/Mobile").isEmpty());
        type("rsdk_login_phone", "13800001111");
        tap("rsdk_login_get_code");
        waitFor("the code page", () -> shown("rsdk_login_code") != null);
        type("rsdk_login_code", "000000");
        tap("rsdk_login_submit");
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // From here the server answers a login with a captcha request, so the right code logs in
        // only after the captcha.
        routes.captchaOnLogin = true;
        // sentCodes maps each phone number to the code the server sent it.
        type("rsdk_login_code", routes.sentCodes.get("13800001111"));
        tap("rsdk_login_submit");
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("vname=13800001111"));
        // Three MobileReg requests in all: the refused code and two with the right code, around
        // the captcha.
        assertEquals(3, server.requests("/sdk/v1/reg/MobileReg").size());
    }

    @Test
    public void findPasswordSetsANewOneAndLogsIn() {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        // Only player01 has a bound mobile, so finding player02's password is refused with the
        // no-phone toast.
        account.mobile = "13800002222";
        routes.addAccount("player02", "secret2");
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_password");
        tap("rsdk_login_to_find_pwd");
        type("rsdk_login_account", "player02");
        tap("rsdk_login_submit");
        waitFor("no phone", () -> "该账号未绑定手机，请联系客服找回".equals(ShadowToast.getTextOfLatestToast()));

        // Two backs return to the main page; this time the find-password link is reached from the
        // account page.
        tap("rsdk_login_back");
        tap("rsdk_login_back");
        tap("rsdk_login_to_account");
        tap("rsdk_login_to_find_pwd");
        type("rsdk_login_account", "player01");
        tap("rsdk_login_submit");
        waitFor("the code check", () -> shown("rsdk_login_mobile_tips") != null);
        // The code sent to player01's bound number passes the check, after which the new password
        // is set and logs in.
        type("rsdk_login_code", routes.sentCodes.get("13800002222"));
        tap("rsdk_login_submit");
        type("rsdk_login_password", "newpass1");
        tap("rsdk_login_submit");
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("uid=" + account.uid));
        // The account kept by the server now holds the new password.
        assertEquals("newpass1", account.pwd);
    }

    @Test
    public void aGraphCaptchaGatesTheAccountLoginAndCancelReturnsToThePage() {
        routes.addAccount("player01", "secret1");
        // account_login is gated by a captcha, and captchaType 2 makes it the graph kind with a
        // typed answer.
        routes.captchaActions.add("account_login");
        routes.captchaType = 2;
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_account");
        type("rsdk_login_account", "player01");
        type("rsdk_login_password", "secret1");
        tap("rsdk_login_submit");
        // Closing the captcha cancels: a toast and no login request.
        tap("rsdk_captcha_close");
        assertEquals("已取消验证", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/sdk/v1/Login").isEmpty());

        tap("rsdk_login_submit");
        // The next submit loads a graph; two init requests so far, one from the cancelled attempt
        // and one from this.
        waitFor("the graph", () -> server.requests("/v1/captcha/sdk/init").size() == 2);
        type("rsdk_captcha_input", "wrong");
        tap("rsdk_captcha_submit");
        // A wrong answer brings a new graph with its own capt_token: the third init request.
        waitFor("a new graph", () -> server.requests("/v1/captcha/sdk/init").size() == 3);
        assertEquals("验证失败，请重试", ShadowToast.getTextOfLatestToast());
        String token = server.requests("/v1/captcha/sdk/init").get(2).param("capt_token");
        // captchaAnswers maps each capt_token to its answer, so the answer for the latest graph's
        // token is typed.
        type("rsdk_captcha_input", routes.captchaAnswers.get(token));
        tap("rsdk_captcha_submit");
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("vname=player01"));
    }

    @Test
    public void aLoginAnswered500PassesTheSlideCaptcha() {
        routes.addAccount("player01", "secret1");
        routes.captchaOnLogin = true;
        // captchaOnLogin makes the first login answer 500; with captchaType left unset, the slider
        // captcha shows.
        routes.captchaActions.add("account_login");
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_password");
        type("rsdk_login_account", "player01");
        type("rsdk_login_password", "secret1");
        tap("rsdk_login_submit");
        waitFor("the slide", () -> shown("rsdk_captcha_slider") != null && !routes.captchaAnswers.isEmpty());
        // The answer is a fraction of the slider track; times getMax it gives the progress, e.g.
        // 0.5 on a track of 100 gives 50.
        double answer = Double.parseDouble(routes.captchaAnswers.values().iterator().next());
        SeekBar bar = (SeekBar) shown("rsdk_captcha_slider");
        bar.setProgress((int) Math.round(answer * bar.getMax()));
        // The slide is submitted by calling onStopTrackingTouch on the registered listener, as
        // when a finger lifts.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("vname=player01"));
        // Two login requests: the one answered with the captcha and the retry after it.
        assertEquals(2, server.requests("/sdk/v1/Login").size());
    }

    @Test
    public void aSavedAccountsSilentLoginAnswered22028PassesTheCaptchaThenLogsIn() throws Exception {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        loginWithPassword("player01", "secret1", "onLoginSuccess");
        // The captcha settings are set after the first login, so only the next start's silent
        // auto_login meets the graph.
        routes.captchaOnLogin = true;
        routes.captchaActions.add("auto_login");
        routes.captchaType = 2;

        newStart();
        Thread.sleep(400);
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the graph", () -> shown("rsdk_captcha_input") != null && !routes.captchaAnswers.isEmpty());
        type("rsdk_captcha_input", routes.captchaAnswers.values().iterator().next());
        tap("rsdk_captcha_submit");
        waitFor("the welcome banner", () -> showing(WelcomeDialog.class) != null);
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("uid=" + account.uid));
        // Three login requests: the first start's, the silent one answered with the captcha, and
        // its retry.
        assertEquals(3, server.requests("/sdk/v1/Login/_do").size());
    }

    @Test
    public void weChatAuthorizationLogsInPastTheCaptchaA500AsksFor() {
        routes.captchaOnLogin = true;
        routes.captchaActions.add("account_login");
        routes.captchaType = 2;
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_platform");
        // WeChat goes through /sdk/v1/third/Login, which here also asks for the graph captcha; the
        // resulting vname starts with wx_.
        tap("rsdk_login_wechat");
        waitFor("the graph", () -> shown("rsdk_captcha_input") != null && !routes.captchaAnswers.isEmpty());
        type("rsdk_captcha_input", routes.captchaAnswers.values().iterator().next());
        tap("rsdk_captcha_submit");
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("vname=wx_"));
        // Two third-party login requests, before and after the captcha.
        assertEquals(2, server.requests("/sdk/v1/third/Login").size());
    }

    @Test
    public void aFrozenAccountExitsOrIsUnfrozenAndLoggedInAgainOrHearsTheFailedUnfreeze() throws Exception {
        LoginRoutes.Account account = routes.addAccount("player01", "secret1");
        SJoyMSDK.getInstance().userLogin(activity);
        loginWithPassword("player01", "secret1", "onLoginSuccess");
        // Frozen after the first login, so the next start's silent login meets the unfreeze
        // dialog.
        account.frozen = true;

        newStart();
        Thread.sleep(400);
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the unfreeze dialog", () -> showing(UnfreezeAccountDialog.class) != null);
        // Refusing ends the login with a failure result, closes the dialog and sends no unfreeze
        // request.
        tap("rsdk_common_permission_tl_refuse");
        waitFor("the exit", () -> !results.isEmpty());
        assertEquals("onLoginFail: 用户退出登录", results.get(0));
        assertFalse(showing(UnfreezeAccountDialog.class) != null);
        assertTrue(account.frozen && server.requests("/sdk/v1/freeze/UnfreezeUser").isEmpty());

        results.clear();
        Thread.sleep(400);
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the unfreeze dialog", () -> showing(UnfreezeAccountDialog.class) != null);
        // Confirming sends UnfreezeUser with the account name; the login then goes on to the
        // banner and success.
        tap("rsdk_common_permission_tl_confirm");
        waitFor("the welcome banner", () -> showing(WelcomeDialog.class) != null);
        waitFor("the login", () -> !results.isEmpty());
        assertTrue(result("onLoginSuccess").contains("uid=" + account.uid));
        assertEquals("player01", server.requests("/sdk/v1/freeze/UnfreezeUser").get(0).param("vname"));

        // The third round freezes it again and goes through a failed unfreeze.
        account.frozen = true;
        newStart();
        Thread.sleep(400);
        SJoyMSDK.getInstance().userLogin(activity);
        refuseTheUnfreeze(account);
    }

    /** The unfreeze request fails (here the account is gone by then): the login ends with its message. */
    @Test
    public void aFailedUnfreezeOfThePhonesOwnNumberEndsTheLoginWithTheServersMessage() throws Exception {
        // The account's name and bound mobile are the number the phone reports, so one-click finds
        // it frozen.
        LoginRoutes.Account phone = routes.addAccount("13900001234", "secret1");
        phone.mobile = "13900001234";
        phone.frozen = true;
        ownNumber("13900001234");
        SJoyMSDK.getInstance().userLogin(activity);
        refuseTheUnfreeze(phone);

        newStart();
        // refuseTheUnfreeze removed the account, so it is put back for the second round through
        // the main page's button.
        routes.accounts.put(phone.vname, phone);
        routes.localNumber = "13900001234";
        SdkConfig.clientSecret = "";
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the one-click button", () -> shown("rsdk_login_one_click") != null
                && shown("rsdk_login_one_click").getVisibility() == View.VISIBLE);
        tap("rsdk_login_one_click");
        refuseTheUnfreeze(phone);
    }

    private void refuseTheUnfreeze(LoginRoutes.Account account) {
        waitFor("the unfreeze dialog", () -> showing(UnfreezeAccountDialog.class) != null);
        // Removing the account before confirming makes the unfreeze request fail, so the login
        // ends with the server's message.
        routes.accounts.remove(account.vname);
        tap("rsdk_common_permission_tl_confirm");
        waitFor("the failure", () -> !results.isEmpty());
        // The failure is the only result, at index 0.
        assertEquals("onLoginFail: 账号不存在", results.get(0));
    }
}
