/*
 * Drives account deletion as a player would: logs in with QQ, opens the deletion page through the
 * float menu's account security rows, then calls the page's JavaScript bridge methods directly. It
 * checks that a WeChat request is refused, that the QQ reply goes back to the page, and that
 * finishing the deletion logs the game out.
 */
package com.dalterio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dalterio.floatmenu.FloatTestBase;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.module.common.CommonWebDialog;
import com.dalterio.module.floatmenu.SideMenuDialog;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.msdk.model.MUmengConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Account deletion from the account centre: the deletion page, its RaStarWeb bridge and the finish. */
public class AccountDeletionTest extends FloatTestBase {

    @Test
    public void deletionPageReauthorizesWithQQAndItsFinishLogsTheGameOut() throws Exception {
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_platform");
        tap("rsdk_login_qq");
        waitFor("the QQ login", () -> results.stream().anyMatch(r -> r.startsWith("onLoginSuccess")));
        // Clearing the results leaves the later checks only what deletion produces.
        results.clear();
        settle();

        tap(ball());
        tapSide(0);
        tap(row("账号安全"));
        tap(row("注销账号"));

        waitFor("the deletion page", () -> showing(CommonWebDialog.class) != null);
        WebView web = find(showing(CommonWebDialog.class), WebView.class, null);
        assertEquals("https://sy.vendor.example/sdk/v5/html/account/logout_account.html", shadowOf(web).getLastLoadedUrl());
        // With the WeChat switch off, the WeChat bridge call is answered by a toast saying WeChat
        // verification is not supported, and no login starts.
        MUmengConfig.isShowWX = false;
        callBridge(web, "invokeWeChatLogin");
        waitFor("the refusal", () -> "暂不支持微信验证，请选择其它方式注销账号".equals(ShadowToast.getTextOfLatestToast()));
        callBridge(web, "invokeQQLogin");
        waitFor("the page's QQ callback", () -> shadowOf(web).getLastEvaluatedJavascript() != null);
        // The QQ reply goes back to the page as a callBackQQLogin call that carries the user info
        // as JSON.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript()
                .startsWith("javascript:callBackQQLogin('{\"u_info\":"));

        callBridge(web, "finishDeleteAccount");
        // Finishing the deletion ends in onLogoutSuccess, a toast asking the player to log in
        // again, both dialogs closed and the stored last-login account info emptied.
        waitForResult("onLogoutSuccess");
        assertEquals("账号注销成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, showing(CommonWebDialog.class));
        assertFalse(showing(SideMenuDialog.class) != null);
        assertEquals("", SdkPrefs.getLastLoginAccountUinfo(activity));
    }
}
