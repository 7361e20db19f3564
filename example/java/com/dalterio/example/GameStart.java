/*
 * Drives GameActivity end to end under Robolectric. startGame builds the activity and taps through
 * the agreement and permission prompts until the game prints an init result. start then types a
 * new account into the login views and waits for the welcome banner, the cashier and the game's
 * reports. It prints what StandInServer recorded through TrackRoutes, PayRoutes and its request
 * log. Next it closes the cashier, destroys the activity, drops the SDK's in-memory state and
 * starts again, expecting the stored session to log in without typing. All waiting goes through
 * waitFor with a description and a condition.
 */
package com.dalterio.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.WelcomeDialog;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.module.pay.PayDialog;
import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.stub.PayRoutes;
import com.dalterio.stub.StandInServer;
import com.dalterio.stub.TrackRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Starts the example game under Robolectric against the stand-in server, the way a player does:
 * accepts the user agreement and the permission, registers a new account in the login dialog,
 * lets the game report its role, chat and online role and open the cashier, closes the cashier
 * unpaid, and starts the game a second time, which logs in silently with the welcome banner.
 *
 *     mvn -B -q test -Dtest=GameStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class GameStart extends MsdkTestBase {

    @Test
    public void start() throws Exception {
        TrackRoutes track = server.routes(TrackRoutes.class);
        track.print = true;
        System.out.println("== First start ==");
        ActivityController<GameActivity> first = startGame();
        tap("rsdk_login_to_register");
        type("rsdk_login_account", "player01");
        type("rsdk_login_password", "secret1");
        tap("rsdk_login_submit");
        waitFor("the welcome banner", () -> dialog(WelcomeDialog.class) != null);
        waitFor("the cashier", () -> dialog(PayDialog.class) != null);
        // Three role reports are expected, one each for CREATE, ENTER and UPLEVEL, from play's
        // roleCreate, roleEnterGame and roleUpgrade. The test also expects one level-up action,
        // one chat and one online-role ping.
        waitFor("the game's reports", () -> track.reports("role").size() == 3 && track.roleActions.size() == 1
                && track.chats.size() == 1 && track.pings.size() == 1);

        System.out.println("The stand-in server received:");
        TrackRoutes.Report active = track.reports("active").get(0);
        System.out.println("  active report: " + fields(active.fields, "basic.app_id", "basic.device_id", "package_name", "os"));
        // Actions form the outer loop and reports the inner one, so output comes in CREATE, ENTER,
        // UPLEVEL order whatever order the server received them in.
        for (String action : new String[]{"CREATE", "ENTER", "UPLEVEL"}) {
            for (TrackRoutes.Report role : track.reports("role")) {
                if (action.equals(role.get("action"))) System.out.println("  role " + action + ": " + fields(role.fields,
                        "role_id", "role_name", "role_level", "server_id", "server_name", "vip_level", "party_name", "create_time"));
            }
        }
        System.out.println("  level-up report: " + fields(track.roleActions.get(0), "roleId", "roleLevel", "timeLevelUp"));
        System.out.println("  chat report: " + fields(track.chats.get(0),
                "where", "guild_id", "message", "role_level", "vip", "pay", "chat_timestamp"));
        System.out.println("  ping: " + fields(track.pings.get(0), "action", "type"));
        // The app_order_no parameter of the first createOrder request is the key used to look up
        // the order PayRoutes recorded.
        StandInServer.Request order = server.requests("/v2/SjApp/createOrder").get(0);
        Map<String, String> created = server.routes(PayRoutes.class).order(order.param("app_order_no"));
        System.out.println("  order: " + fields(created, "app_order_no", "order_money", "app_subject", "role_name", "sname",
                "order_no", "paid"));
        // The cashier page is the last URL loaded into the first WebView under the PayDialog's
        // decor view. Its order_no query parameter is printed for comparison with the server's
        // order.
        Uri cashier = Uri.parse(shadowOf(webView(dialog(PayDialog.class).getWindow().getDecorView())).getLastLoadedUrl());
        System.out.println("The SDK shows the cashier (PayDialog): " + cashier.getHost() + cashier.getPath()
                + " for order_no " + cashier.getQueryParameter("order_no"));

        System.out.println("[player] closes the cashier without paying");
        // Backing out of the dialog has to end in onPayFail, or the wait below never finishes.
        dialog(PayDialog.class).onBackPressed();
        waitFor("the pay result", () -> printedStarts(first.get(), "onPayFail"));
        // Runs the rest of the lifecycle so the SDK's onPause, onStop and onDestroy hooks fire
        // before the second start.
        first.pause().stop().destroy();

        System.out.println("== Second start (fresh SDK, same app data) ==");
        // Together with the two lines below, this drops the first run's in-memory SDK and login
        // objects while the app data stays. The second start can then log in only from what was
        // stored.
        resetSdk();
        set(LoginManager.class, null, "instance", null);
        LoginState.clear();
        ActivityController<GameActivity> second = startGame();
        // No typing follows: the banner and onLoginSuccess have to come from the stored login
        // alone.
        waitFor("the welcome banner", () -> dialog(WelcomeDialog.class) != null);
        System.out.println("The SDK shows the welcome banner for " + ((TextView) shown("rsdk_user_wl_user_msg")).getText()
                + (LoginManager.getInstance().getLoginDialog() == null ? ", no login dialog" : " and the login dialog"));
        waitFor("the login", () -> printedStarts(second.get(), "onLoginSuccess"));
    }

    /** Starts the game; accepts the agreement and the permission if they show; waits for init. */
    private ActivityController<GameActivity> startGame() {
        // setup drives the activity through create, start and resume, so doInit has already been
        // called when the wait begins.
        final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        final GameActivity game = controller.get();
        // A one-element array lets the lambda record that the grant was sent, so later checks do
        // not send it again.
        final boolean[] granted = new boolean[1];
        waitFor("the game's init", () -> {
            for (String id : new String[]{"rsdk_user_protocol_tv_confirm", "rsdk_common_permission_tl_confirm"}) {
                // Both ids are checked on every pass, because the agreement and the permission
                // notice can appear one after the other.
                if (shown(id) != null) tap(id);
            }
            ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
            if (request != null && !granted[0]) {
                granted[0] = true;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                // The permissions are granted on the application and then passed by hand to the
                // activity's handler, which forwards them to the SDK.
                game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_GRANTED});
            }
            // The prefix "onInit" matches both onInitSuccess and onInitFail, so the wait ends on
            // either outcome.
            return printedStarts(game, "onInit");
        });
        return controller;
    }

    private static boolean printedStarts(GameActivity game, String prefix) {
        // Returns true if any line printed so far starts with the prefix, wherever it sits in the
        // list.
        for (String line : game.printed) {
            if (line.startsWith(prefix)) return true;
        }
        return false;
    }

    protected static void tap(String idName) {
        System.out.println("[player] taps " + idName);
        // Logs the tap, then uses the base class's tap with the same id name.
        MsdkTestBase.tap(idName);
    }

    private static void type(String idName, String text) {
        // Typing only happens once shown can find the field, so it never runs against a view that
        // has not appeared yet.
        waitFor(idName, () -> shown(idName) != null);
        System.out.println("[player] types " + text + " into " + idName);
        ((EditText) shown(idName)).setText(text);
    }

    private static <T> T dialog(Class<T> type) {
        // The shown-dialog list can include dialogs already dismissed, so isShowing keeps only
        // open ones. The first match wins, and null means none is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        // Searches depth-first in child order. The loop condition also fails at once for a view
        // that is not a ViewGroup, so a leaf that is not a WebView returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String fields(Map<String, String> all, String... names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            // A name missing from the map prints as null: fields({a=1}, "a", "b") gives "a=1,
            // b=null".
            text.append(text.length() == 0 ? "" : ", ").append(name).append('=').append(all.get(name));
        }
        return text.toString();
    }
}
