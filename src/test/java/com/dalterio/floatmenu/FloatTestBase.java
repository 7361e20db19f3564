/*
 * Gives each float menu test a fresh start and a set of view lookups. startGame resets
 * FloatManager, every static non-final boolean in the listed float menu classes and LoginManager's
 * instance field before initGame, so those flags start false in every test. The login helpers
 * drive the real login dialogs, then pause on the wall clock so delayed steps can finish. The
 * lookups find the ball as an ImageView child of the activity's decor view, and the menu's views
 * by resource name through the shown SideMenuDialog, its content panel and the page on top.
 */
package com.dalterio.floatmenu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterio.module.floatmenu.FloatBall;
import com.dalterio.module.floatmenu.SideMenuDialog;
import com.dalterio.module.floatmenu.UserPage;
import com.dalterio.module.floatmenu.data.AccountHolder;
import com.dalterio.module.floatmenu.data.ClickFlags;
import com.dalterio.module.floatmenu.data.DialogFlags;
import com.dalterio.module.floatmenu.data.DisplayFlags;
import com.dalterio.module.floatmenu.data.GiftHolder;
import com.dalterio.module.floatwindow.FloatManager;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.stub.FloatRoutes;
import com.dalterio.stub.LoginRoutes;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/** An inited game with the account player01 / secret1, and the side menu's views. */
public abstract class FloatTestBase extends MsdkTestBase {

    /**
     * Route objects of the server; tests set their fields before login() to shape the answers.
     */
    protected FloatRoutes routes;
    protected LoginRoutes login;

    @Before
    public void startGame() throws Exception {
        routes = server.routes(FloatRoutes.class);
        login = server.routes(LoginRoutes.class);
        // Releasing first drops any menu dialog still held from an earlier test.
        FloatManager.releaseDialog();
        FloatManager.setEnabled(true);
        // Resets by reflection instead of by field name, so a static boolean added later to one of
        // these classes is reset too; final fields are skipped since they cannot be set.
        for (Class<?> type : new Class<?>[]{FloatBall.class, ClickFlags.class, DialogFlags.class, DisplayFlags.class,
                GiftHolder.class, AccountHolder.class, UserPage.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == boolean.class && Modifier.isStatic(field.getModifiers())
                        && !Modifier.isFinal(field.getModifiers())) {
                    // Needed for private fields.
                    field.setAccessible(true);
                    field.setBoolean(null, false);
                }
            }
        }
        set(LoginManager.class, null, "instance", null);
        LoginState.clear();
        initGame();
        // The login reply's "float_items": item one is the gift page, item two the settings.
        login.floatItems = "[{\"item_name\":\"gf_display\"},{\"item_name\":\"setting_display\"},"
                + "{\"item_name\":\"msg_display\",\"show_name\":\"新闻\"},{\"item_name\":\"id_display\"},"
                + "{\"item_name\":\"kf_display\"}]";
        login.addAccount("player01", "secret1");
    }

    protected void login() throws Exception {
        login("player01", "secret1");
    }

    /** The player logs in with a password; the float menu's requests are answered. */
    protected void login(String name, String pwd) throws Exception {
        // Clearing results first means the wait below only sees this login's onLoginSuccess.
        results.clear();
        SJoyMSDK.getInstance().userLogin(activity);
        // Switches the login dialog to its password page and waits for the account field to show
        // before filling it.
        tap("rsdk_login_to_password");
        waitFor("the password page", () -> shown("rsdk_login_account") != null);
        ((TextView) shown("rsdk_login_account")).setText(name);
        ((TextView) shown("rsdk_login_password")).setText(pwd);
        tap("rsdk_login_submit");
        waitFor("the login", () -> results.stream().anyMatch(r -> r.startsWith("onLoginSuccess")));
        // Gives the float menu's follow-up requests time to answer before the test goes on.
        settle();
    }

    /** Logged out, the player logs in again with the saved account. */
    protected void loginAgain() {
        results.clear();
        SJoyMSDK.getInstance().userLogin(activity);
        waitFor("the saved accounts", () -> shown("rsdk_login_account_list") != null);
        ((ViewGroup) shown("rsdk_login_account_list")).getChildAt(0).performClick();
        // Any callback string ends the wait, because results was cleared first.
        waitFor("the login", () -> !results.isEmpty());
        settle();
    }

    /** Lets the answers arrive and the delayed steps run (the ball's re-show after the user info). */
    protected static void settle() {
        // The condition only turns true after 400 ms of real time, so the wait lasts at least that
        // long.
        long until = System.currentTimeMillis() + 400;
        waitFor("answers", () -> System.currentTimeMillis() > until);
    }

    protected static void idle() {
        // Runs every task queued on the main looper, so work posted by a click finishes before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** A side-bar item; taps closer than 400 ms count as a reselect, so wait that long first. */
    protected void tapSide(int index) throws InterruptedException {
        // 410 ms stays just above the 400 ms reselect window.
        Thread.sleep(410);
        tap(sideItem(index));
    }

    protected int id(String name) {
        // Looks up an id by name in the activity's package; an unknown name gives 0.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    protected View ball() {
        // The ball is taken to be the first ImageView added directly to the decor view; null once
        // it has been removed.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImageView) return decor.getChildAt(i);
        }
        return null;
    }

    protected void closed() {
        waitFor("menu closed", () -> !menu().isShowing());
    }

    protected Dialog menu() {
        Dialog menu = null;
        // Keeps the last SideMenuDialog in the shown list, so a rebuilt menu wins over an older
        // one; fails the test when none is shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SideMenuDialog) menu = dialog;
        }
        assertNotNull(menu);
        return menu;
    }

    /** The first view under the dialog's window of the type that shows the text (any, when null). */
    protected static <T extends View> T find(Dialog dialog, Class<T> type, String text) {
        return find(dialog.getWindow().getDecorView(), type, text);
    }

    /** A page's call of a method of the WebView's RaStarWeb bridge. */
    protected static void callBridge(WebView web, String method, String... args) throws Exception {
        // Fetches the object registered on the web view as RaStarWeb and invokes the named method
        // by reflection; every parameter is looked up as a String, so the method must take exactly
        // args.length Strings.
        Object bridge = shadowOf(web).getJavascriptInterface("RaStarWeb");
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Matches when the view has the type and, if text is given, equal text; the text check
        // casts to TextView, so a non-null text needs a TextView type.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Depth-first over children, returning the first match in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    protected View menuView(String name) {
        return menu().findViewById(id(name));
    }

    protected View sideItem(int index) {
        // Item views sit at odd positions in the side bar: item 0 is child 1 and item 3 is child
        // 7.
        return ((ViewGroup) menuView("rsdk_fw_ml_side_ll")).getChildAt(2 * index + 1);
    }

    protected String sideLabel(int index) {
        return ((TextView) sideItem(index).findViewById(id("rsdk_fw_soi_name_tv"))).getText().toString();
    }

    /** The page on top of the current panel. */
    protected View page() {
        ViewGroup content = (ViewGroup) menuView("rsdk_fw_ml_content_rl");
        // The content panel's first child is the current panel, and that panel's first child is
        // the page on top.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T onPage(String name) {
        // Unchecked cast, so a wrong type only fails where the caller uses the result; null when
        // the id is not on the top page.
        return (T) page().findViewById(id(name));
    }

    protected String title() {
        return this.<TextView>onPage("rsdk_fw_header_title_tv").getText().toString();
    }

    protected String loadedUrl() {
        return shadowOf((WebView) onPage("rsdk_fw_display_wv")).getLastLoadedUrl();
    }

    /** The account page's row (or input, by its hint) with this text, once its answer is in. */
    protected View row(String text) {
        // One-element array so the lambda can hand the view out.
        View[] found = new View[1];
        waitFor("row " + text, () -> {
            ViewGroup rows = onPage("rsdk_fw_account_content_ll");
            // rows is null while another page is on top, and the wait just retries; a later match
            // overwrites an earlier one, so the last matching row wins.
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                View v = rows.getChildAt(i);
                // Any TextView, an EditText included, matches by its text; an EditText also
                // matches by its hint.
                if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                        || v instanceof EditText && text.equals(String.valueOf(((EditText) v).getHint())))) {
                    found[0] = v;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected void type(String hint, String text) {
        ((EditText) row(hint)).setText(text);
    }

    protected static void toast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
