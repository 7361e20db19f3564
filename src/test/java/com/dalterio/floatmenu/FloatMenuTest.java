/*
 * Drives the float ball and its side menu end to end through the SDK's public calls on a
 * Robolectric activity, using the reset and view lookups inherited from FloatTestBase. Each test
 * logs in before touching the ball. It then taps the ball, the side-bar items and views found by
 * resource name, and asserts on the shown menu dialog, page titles, the web view's last loaded URL
 * and the callback strings gathered in results. Some tests change the login reply's float item
 * list, SdkConfig or the server's routes, and those assignments must come before login() to take
 * effect.
 */
package com.dalterio.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterio.framework.config.SdkConfig;
import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.module.common.CommonWebActivity;
import com.dalterio.module.floatmenu.FloatBall;
import com.dalterio.module.floatmenu.data.AccountHolder;
import com.dalterio.module.floatmenu.data.GiftHolder;
import com.dalterio.module.floatmenu.data.ItemConfig;
import com.dalterio.module.floatwindow.FloatManager;
import com.dalterio.module.login.LoginManager;
import com.dalterio.msdk.SJoyMSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The float ball and its side menu, from the game's init and login. */
public class FloatMenuTest extends FloatTestBase {

    @Test
    public void ballShowsAfterLoginKeepsItsPlaceAndHidesOnLogout() throws Exception {
        login();
        View ball = ball();
        assertNotNull(ball);
        // Saves the ball's vertical margin so the check after resume can show the ball comes back
        // at the same height.
        int top = ((ViewGroup.MarginLayoutParams) ball.getLayoutParams()).topMargin;

        // Pausing the SDK is expected to take the ball off the decor view; ball() then finds no
        // ImageView child and returns null.
        SJoyMSDK.getInstance().onPause();
        assertNull(ball());
        SJoyMSDK.getInstance().onResume();
        assertEquals(top, ((ViewGroup.MarginLayoutParams) ball().getLayoutParams()).topMargin);

        // Switches the Robolectric qualifiers to landscape and passes the new configuration to the
        // SDK, checking that the ball survives a rotation.
        RuntimeEnvironment.setQualifiers("+land");
        SJoyMSDK.getInstance().onConfigurationChanged(activity.getResources().getConfiguration());
        assertNotNull(ball());

        // Ending the login from the manager counts as a logout here: the ball is gone and the
        // game's listener hears onLogoutSuccess.
        LoginManager.getInstance().finishLogin();
        assertNull(ball());
        assertTrue(results.contains("onLogoutSuccess"));
    }

    @Test
    public void noBallWhenTheInitDataTurnsItOff() throws Exception {
        // Set before login() so the value is in place when the ball would be shown; with "0" the
        // test expects no ball at all.
        SdkConfig.loginMode = "0";
        login();
        assertNull(ball());
    }

    @Test
    public void tapOpensSideMenuThatClosesByShrinkOutsideAndBack() throws Exception {
        login();
        tap(ball());
        assertTrue(menu().isShowing());
        // Item zero is only checked by its start because a notice mark can follow the label, as in
        // "我的 ●".
        assertTrue(sideLabel(0).startsWith("我的"));
        assertEquals("礼包", sideLabel(1));
        assertEquals("设置", sideLabel(2));
        assertEquals("更多", sideLabel(3));
        assertEquals("我的", title());

        // The shrink button is the first of three ways to close the menu.
        tap(menuView("rsdk_fw_ml_shrink_ibtn"));
        closed();

        tap(ball());
        // A tap on the container around the panel closes the menu like a tap outside.
        tap(menuView("rsdk_fw_ml_container_rl"));
        closed();

        tap(ball());
        // row() waits until the account page's answer has filled its rows, so this tap lands on a
        // loaded page.
        tap(row("实名认证"));
        assertEquals("实名认证", title());
        // The first back pops the sub page and returns to "我的"; only the second back closes the
        // menu.
        menu().onBackPressed();
        assertEquals("我的", title());
        menu().onBackPressed();
        closed();

        // A menu dismissed without its release opens again as a menu of its own.
        tap(ball());
        // Dismisses the dialog through FloatManager directly, not through any of the menu's own
        // close controls.
        FloatManager.dismissDialog();
        tap(ball());
        assertEquals("设置", sideLabel(2));
        tap(menuView("rsdk_fw_ml_shrink_ibtn"));
        closed();
    }

    @Test
    public void webItemOpensItsPageAndItsNoticeClearsWhenSeen() throws Exception {
        // Set before login so the server's answers change; the wait on GiftHolder.showNotice lets
        // that request finish before the ball is tapped.
        routes.gift = 1;
        login();
        waitFor("tips", () -> GiftHolder.showNotice);
        tap(ball());
        // The notice shows as " ●" appended to item one's label, while item three keeps its plain
        // label.
        assertEquals("礼包 ●", sideLabel(1));
        assertEquals("更多", sideLabel(3));

        // tapSide sleeps past the 400 ms reselect window, so this is a fresh selection of the
        // item.
        tapSide(1);
        assertEquals(WebPageUrls.giftPageUrl, loadedUrl());
        // Opening the page clears the mark, and item one's icon switches to its selected drawable
        // while item three keeps the plain one.
        assertEquals("礼包", sideLabel(1));
        assertIcon(1, "rsdk_fw_git_icon_selected");
        assertIcon(3, "rsdk_fw_more_icon");
    }

    @Test
    public void webItemTappedAgainStartsOverOnItsOwnPage() throws Exception {
        // Only two float items here: item one is the gift page and item two the news page with its
        // show name.
        login.floatItems = "[{\"item_name\":\"gf_display\"},{\"item_name\":\"msg_display\",\"show_name\":\"新闻\"}]";
        login();
        tap(ball());
        // Items one and two are each opened once, so both panels exist before the loop taps them
        // again.
        tapSide(1);
        tapSide(2);
        for (int item = 1; item <= 2; item++) {
            // The account panel's user agreement is the last web page opened before the item.
            tapSide(0);
            // On the second pass the account panel is expected to still show the agreement page
            // from the first pass, so its back control is tapped before the rows are looked up.
            if (item == 2) tap(onPage("rsdk_fw_header_back_rl"));
            tap(row("用户协议"));
            tapSide(item);
            // This tap follows tapSide without a pause, inside 400 ms, so it counts as a reselect;
            // the panel must start over on the item's own URL with its header hidden.
            tap(sideItem(item));
            assertEquals(item == 1 ? WebPageUrls.giftPageUrl : WebPageUrls.newsPageUrl, loadedUrl());
            assertEquals(View.GONE, onPage("rsdk_fw_header_rl").getVisibility());
        }
    }

    @Test
    public void verifyAndSettingItemsTappedAgainStartOverWithoutABackControl() throws Exception {
        // Here id_display is item one and setting_display item two; the second login swaps them,
        // so the helper takes each one's index in the "更多" grid.
        login.floatItems = "[{\"item_name\":\"id_display\"},{\"item_name\":\"setting_display\"}]";
        login();
        tapItemsAgainAfterTheirMoreCopies(0, 1);
        // Logs out between the two configurations so the next login reads the new float_items
        // list.
        LoginManager.getInstance().finishLogin();
        login.floatItems = "[{\"item_name\":\"setting_display\"},{\"item_name\":\"id_display\"}]";
        loginAgain();
        tapItemsAgainAfterTheirMoreCopies(1, 0);
    }

    /** "更多" opens its verify and settings pages with a back control; items one and two start over without. */
    private void tapItemsAgainAfterTheirMoreCopies(int idTile, int settingTile) throws Exception {
        tap(ball());
        tapSide(1);
        tapSide(2);
        // Items one and two are opened once, then "更多", whose tiles are collected by their name
        // view.
        tapSide(3);
        List<TextView> tiles = new ArrayList<>();
        collectTiles(onPage("rsdk_fw_more_content_ll"), tiles);
        // The tile's parent is the clickable cell: the verify copy is opened and left by its back
        // control, and the settings copy stays open inside "更多".
        tap((View) tiles.get(idTile).getParent());
        tap(onPage("rsdk_fw_header_back_rl"));
        tap((View) tiles.get(settingTile).getParent());
        for (int item = 1; item <= 2; item++) {
            tapSide(item);
            // Selecting the item and tapping it again within 400 ms must leave its page with the
            // back control hidden, unlike the copies opened from the grid.
            tap(sideItem(item));
            assertEquals(View.GONE, onPage("rsdk_fw_header_back_rl").getVisibility());
        }
    }

    @Test
    public void moreGridTilesOpenTheirPagesInsideThePanel() throws Exception {
        login();
        tap(ball());
        tapSide(3);
        ViewGroup grid = onPage("rsdk_fw_more_content_ll");
        List<TextView> tiles = new ArrayList<>();
        collectTiles(grid, tiles);
        // One tile per configured item, in ItemConfig.items order; with the base list, index 1 is
        // the settings, 2 the news, 3 the verify page.
        assertEquals(ItemConfig.items.size(), tiles.size());
        assertEquals("新闻", tiles.get(2).getText().toString());

        tap((View) tiles.get(2).getParent());
        assertEquals(WebPageUrls.newsPageUrl, loadedUrl());
        assertEquals("新闻", title());
        // Back from a tile's page returns to the grid itself.
        tap(onPage("rsdk_fw_header_back_rl"));
        assertNotNull(onPage("rsdk_fw_more_content_ll"));

        tap((View) tiles.get(3).getParent());
        assertEquals("实名认证", title());
        tap(onPage("rsdk_fw_header_back_rl"));
        tap((View) tiles.get(1).getParent());
        assertEquals("设置", title());
        // Settings opened from the grid show the switch-account entry.
        assertEquals(View.VISIBLE, onPage("rsdk_fw_setting_switch_tv").getVisibility());
    }

    @Test
    public void settingPageOpensPermissionProtocolsAndSwitchWarningThatLogsOut() throws Exception {
        login();
        tap(ball());
        tapSide(2);
        // Item two's settings have no switch entry; the one under "更多" does.
        assertEquals(View.GONE, onPage("rsdk_fw_setting_switch_tv").getVisibility());
        tap(onPage("rsdk_fw_setting_permission_tv"));
        assertEquals("系统权限", title());
        // With READ_PHONE_STATE not granted, the first permission tag reads "未开启".
        assertEquals("未开启", this.<TextView>onPage("rsdk_fw_system_permission_tag1").getText().toString());
        tap(onPage("rsdk_fw_system_permission_phone_rl"));
        // The phone row is expected to start the app details settings screen for a result.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Grants the permission in the shadow application, then delivers a cancelled result
        // through the SDK; the tag must read "已开启" afterwards, so the page re-reads the permission
        // on any result code.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SJoyMSDK.getInstance().onActivityResult(200001, Activity.RESULT_CANCELED, null);
        assertEquals("已开启", this.<TextView>onPage("rsdk_fw_system_permission_tag1").getText().toString());
        tap(onPage("rsdk_fw_header_back_rl"));

        tap(onPage("rsdk_fw_setting_privacy_tv"));
        assertEquals(WebPageUrls.privacyPageUrl, loadedUrl());
        assertEquals("隐私政策", title());
        tap(onPage("rsdk_fw_header_back_rl"));
        assertEquals("设置", title());

        tapSide(3);
        ViewGroup grid = onPage("rsdk_fw_more_content_ll");
        List<TextView> tiles = new ArrayList<>();
        collectTiles(grid, tiles);
        // Tile 1 is the settings entry in the base float_items order.
        tap((View) tiles.get(1).getParent());
        tap(onPage("rsdk_fw_setting_switch_tv"));
        assertEquals("切换账号", title());
        // Confirming the switch closes the menu, clears the login, removes the ball and reports
        // onLogoutSuccess.
        tap(onPage("rsdk_fw_switch_confirm_btn"));
        closed();
        assertFalse(LoginManager.getInstance().getLoginSucceeded());
        assertTrue(results.contains("onLogoutSuccess"));
        assertNull(ball());
    }

    @Test
    public void pendingNoticeCustomerServiceAndSdkWebPageOpenTheirPageDirectly() throws Exception {
        // A pending "news" panel should make the next ball tap open the news page directly and
        // then clear FloatBall.panelPending.
        routes.panel = "news";
        login();
        waitFor("tips", () -> FloatBall.panelPending);
        tap(ball());
        assertEquals(WebPageUrls.newsPageUrl, loadedUrl());
        assertFalse(FloatBall.panelPending);

        // Customer service opens the issue page inside the panel; idle() runs the posted work
        // before the URL is read.
        SJoyMSDK.getInstance().openSdkCustomerService(activity);
        idle();
        assertEquals(WebPageUrls.issuePageUrl, loadedUrl());

        // A plain SDK web page starts CommonWebActivity instead; its webUrl extra only has to
        // start with the given URL, so extra parameters may follow.
        SJoyMSDK.getInstance().openSdkWebPage(activity, WebPageUrls.newsPageUrl, "news");
        idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl"), web.getStringExtra("webUrl").startsWith(WebPageUrls.newsPageUrl));
        assertEquals("news", web.getStringExtra("web_type"));
    }

    @Test
    public void realNameOnTheIdPageAndTheBindInfoDecideTheNoticeOnMy() throws Exception {
        // Giving player01 a mobile before login leaves a phone but no id on the account, which
        // puts a notice on "我的".
        login.accounts.get("player01").mobile = "13800000000";
        login();
        assertTrue(AccountHolder.hasMobile);
        assertFalse(AccountHolder.hasId);
        tap(ball());
        assertEquals("我的 ●", sideLabel(0));

        tap(row("实名认证"));
        // The id page first looks up the current state; waiting for "未实名认证" means the form is
        // ready before it is submitted.
        waitFor("lookup", () -> "未实名认证".equals(this.<TextView>onPage("rsdk_fw_id_state_tv").getText().toString()));
        // An empty form is refused with a toast, a short id number is refused after a wait, and
        // only a well-formed number passes.
        tap(onPage("rsdk_fw_id_submit_btn"));
        assertEquals("请输入真实姓名和身份证号", ShadowToast.getTextOfLatestToast());
        this.<EditText>onPage("rsdk_fw_id_name_et").setText("张三");
        this.<EditText>onPage("rsdk_fw_id_number_et").setText("12345");
        tap(onPage("rsdk_fw_id_submit_btn"));
        waitFor("refusal", () -> "身份信息不正确".equals(ShadowToast.getTextOfLatestToast()));
        this.<EditText>onPage("rsdk_fw_id_number_et").setText("110101199001011234");
        tap(onPage("rsdk_fw_id_submit_btn"));
        waitFor("verified", () -> this.<TextView>onPage("rsdk_fw_id_state_tv").getText().toString().startsWith("已实名"));
        // Once verified, the input form is hidden.
        assertEquals(View.GONE, onPage("rsdk_fw_id_form_ll").getVisibility());

        // Real name done, the player logs in again; the account has a phone and an id: no notice on "我的".
        tap("rsdk_common_message_confirm");
        assertTrue(results.contains("onLogoutSuccess"));
        loginAgain();
        assertTrue(AccountHolder.verified);
        assertFalse(AccountHolder.hasNotice());
    }

    /**
     * Compares the icon by the resource entry name Robolectric recorded when the drawable was
     * created from a resource id.
     */
    private void assertIcon(int index, String drawable) {
        ImageView icon = sideItem(index).findViewById(id("rsdk_fw_soi_icon_img"));
        assertEquals(drawable, activity.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()));
    }

    /**
     * Depth-first walk that gathers every view with the tile name id in layout order, so list
     * indexes follow the grid's order.
     */
    private void collectTiles(View view, List<TextView> tiles) {
        if (view.getId() == id("rsdk_fw_sii_name_tv")) {
            tiles.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTiles(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }
}
