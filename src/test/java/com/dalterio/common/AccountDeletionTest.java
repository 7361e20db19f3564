package com.dalterio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.module.common.CommonWebDialog;
import com.dalterio.module.floatmenu.SideMenuDialog;
import com.dalterio.module.floatwindow.FloatManager;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.msdk.model.MUmengConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Account deletion from the account centre: the deletion page, its RaStarWeb bridge and the finish. */
public class AccountDeletionTest extends MsdkTestBase {

    @Before
    public void startGame() throws Exception {
        set(LoginManager.class, null, "instance", null);
        LoginState.clear();
        FloatManager.releaseDialog();
        FloatManager.setEnabled(true);
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitFor("init", () -> {
            for (String id : new String[]{"rsdk_user_protocol_tv_confirm", "rsdk_common_permission_tl_refuse"}) {
                if (shown(id) != null) shown(id).performClick();
            }
            return results.contains("onInitSuccess");
        });
        results.clear();
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    /** The first view under root of the type that shows the text (any text when null). */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tapRow(String text) {
        waitFor(text, () -> find(showing(SideMenuDialog.class).getWindow().getDecorView(), TextView.class, text) != null);
        find(showing(SideMenuDialog.class).getWindow().getDecorView(), TextView.class, text).performClick();
    }

    private static void call(Object bridge, String method) throws Exception {
        Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(bridge);
    }

    @Test
    public void deletionPageReauthorizesWithQQAndItsFinishLogsTheGameOut() throws Exception {
        SJoyMSDK.getInstance().userLogin(activity);
        tap("rsdk_login_to_platform");
        tap("rsdk_login_qq");
        waitFor("the QQ login", () -> results.stream().anyMatch(r -> r.startsWith("onLoginSuccess")));
        results.clear();

        waitFor("the ball", () -> find(activity.getWindow().getDecorView(), ImageView.class, null) != null);
        find(activity.getWindow().getDecorView(), ImageView.class, null).performClick();
        waitFor("the menu", () -> showing(SideMenuDialog.class) != null);
        Thread.sleep(410);
        ((ViewGroup) showing(SideMenuDialog.class).findViewById(activity.getResources()
                .getIdentifier("rsdk_fw_ml_side_ll", "id", activity.getPackageName()))).getChildAt(1).performClick();
        tapRow("账号安全");
        tapRow("注销账号");

        waitFor("the deletion page", () -> showing(CommonWebDialog.class) != null);
        WebView web = (WebView) find(showing(CommonWebDialog.class).getWindow().getDecorView(), WebView.class, null);
        assertEquals("https://sy.vendor.example/sdk/v5/html/account/logout_account.html", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("RaStarWeb");
        MUmengConfig.isShowWX = false;
        call(bridge, "invokeWeChatLogin");
        waitFor("the refusal", () -> "暂不支持微信验证，请选择其它方式注销账号".equals(ShadowToast.getTextOfLatestToast()));
        call(bridge, "invokeQQLogin");
        waitFor("the page's QQ callback", () -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript()
                .startsWith("javascript:callBackQQLogin('{\"u_info\":"));

        call(bridge, "finishDeleteAccount");
        waitForResult("onLogoutSuccess");
        assertEquals("账号注销成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, showing(CommonWebDialog.class));
        assertFalse(showing(SideMenuDialog.class) != null);
        assertEquals("", SdkPrefs.getLastLoginAccountUinfo(activity));
    }
}
