/*
 * Hosts a stack of sub-pages inside the floating side menu, choosing the root page from the static
 * args bundle. A type of "normal" builds a settings or ID page; any other type builds a web
 * DisplayPage whose URL is picked from the item name. DisplayPage, SettingPage and IdPage are
 * configured through static fields, so those fields are assigned before each page is created.
 * showPage pushes pages on top of the root, handleBack pops them back down to it, and the reset
 * methods empty the stack and rebuild a single root. Activity results go to whichever page is on
 * top.
 */
package com.dalterio.module.floatmenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.module.floatmenu.data.ItemConfig;
import com.dalterio.module.floatwindow.bean.DisplayRequest;
import com.dalterio.module.more.DisplayPage;
import com.dalterio.module.floatwindow.page.IdPage;
import com.dalterio.module.floatwindow.page.SettingPage;
import com.dalterio.module.floatmenu.page.base.Page;
import com.dalterio.module.permission.ui.SystemPermissionPage;

import java.util.Stack;

public class FloatPage extends BasePage {

    /**
     * Item-name keys compared against itemName: the first four choose fixed web URLs in
     * buildFloatView, and settingDisplayKey and idDisplayKey choose the settings or ID page in
     * buildSettingView.
     */
    public static final String ltDisplayKey = "lt_display";
    public static final String kfDisplayKey = "kf_display";
    public static final String msgDisplayKey = "msg_display";
    public static final String gfDisplayKey = "gf_display";
    public static final String extKey = "ext";
    public static final String settingDisplayKey = "setting_display";
    public static final String idDisplayKey = "id_display";

    /**
     * Static, so shared by every instance; createView reads four string keys from it, so it must
     * be assigned before createView runs and must contain "type", or that method throws.
     */
    public static Bundle args;      // 传递参数值

    private String type;
    private String itemName;
    private String showName;
    private String targetUrl;

    /**
     * The bottom entry is the root page and the top entry is the page shown in container.
     */
    protected Stack<Page> pageStack = new Stack<>();

    public FloatPage(Activity activity, SideMenuDialog dialog) {
        super(activity, dialog);
    }

    // 显示非设置页面
    private View buildFloatView() {
        // Maps itemName to a URL, e.g. "lt_display" gives forumPageUrl and any unrecognised name
        // gives targetUrl from args. The static fields are assigned even when no page is created
        // below, so they then only affect the next DisplayPage built.
        switch (itemName) {
            case ltDisplayKey:
                DisplayPage.url = WebPageUrls.forumPageUrl;
                break;
            case kfDisplayKey:
                DisplayPage.url = WebPageUrls.customerServicePageUrl;
                break;
            case msgDisplayKey:
                DisplayPage.url = WebPageUrls.newsPageUrl;
                break;
            case gfDisplayKey:
                DisplayPage.url = WebPageUrls.giftPageUrl;
                break;
            default:
                DisplayPage.url = targetUrl;
                break;
        }
        DisplayPage.title = showName;   // 设置显示的页面标题
        DisplayPage.showTitle = false;
        // The root is built only on an empty stack; otherwise the current top view is returned,
        // which may be a pushed sub-page rather than the web page.
        if (pageStack.isEmpty()) {
            pageStack.push(new DisplayPage(this).create());
        }
        return pageStack.peek().getView();
    }

    // 显示设置页面
    private View buildSettingView() {
        switch (itemName) {
            case settingDisplayKey:
                // The static flag is assigned before SettingPage is constructed, and it is
                // assigned even if the stack is non-empty and no page is built.
                SettingPage.settingMode = false;
                if (pageStack.isEmpty()) {
                    pageStack.push(new SettingPage(this).create());
                }
                break;
            case idDisplayKey:
                IdPage.idMode = false;
                if (pageStack.isEmpty()) {
                    pageStack.push(new IdPage(this).create());
                }
                break;
            default:
                // Unknown item names fall back to IdPage without touching idMode, so it
                // keeps whatever value was last assigned.
                if (pageStack.isEmpty()) {
                    pageStack.push(new IdPage(this).create());
                }
                break;
        }
        return pageStack.peek().getView();
    }

    // 显示子页面
    public void showPage(String pageName, DisplayRequest request) {
        // "web" pushes a titled DisplayPage built from request and "system_permission" pushes the
        // permission page; any other name pushes nothing and simply re-adds the current top view.
        switch (pageName) {
            case "web":
                pushProtocol(request);
                break;
            case "system_permission":
                pageStack.push(new SystemPermissionPage(this).create());
                break;
        }
        container.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions makes the top page fill the container.
        container.addView(pageStack.peek().getView(), params);
    }

    @Override
    protected View createView() {
        type = args.getString("type");
        itemName = args.getString("float_item_name");
        showName = args.getString("float_show_name");
        targetUrl = args.getString("float_target_url");
        // Only the exact value "normal" takes the settings branch; every other type falls through
        // to the web page.
        if (type.equals("normal")) {
            return buildSettingView();  // 设置页面
        } else {
            return buildFloatView();    // 网页页面
        }
    }

    @Override
    public Stack<Page> getPageStack() {
        return pageStack;
    }

    public void clearStack(){
        pageStack.clear();
    }

    public void resetToFloat() {
        // The stack is emptied first so that the empty check in buildFloatView creates a fresh
        // DisplayPage; its returned view is discarded and the new top is added below instead.
        pageStack.removeAllElements();
        buildFloatView();
        container.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getView(), params);
    }

    public void resetToSetting() {
        // Rebuilds the stack as a single SettingPage with settingMode set to false, regardless of
        // itemName.
        pageStack.removeAllElements();
        SettingPage.settingMode = false;
        pageStack.push(new SettingPage(this).create());
        container.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getView(), params);
    }

    public void resetToId() {
        // Rebuilds the stack as a single IdPage with idMode set to false.
        pageStack.removeAllElements();
        IdPage.idMode = false;
        pageStack.push(new IdPage(this).create());
        container.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getView(), params);
    }

    private void pushProtocol(DisplayRequest request) {
        // Known keys map to fixed protocol URLs; showTitle is true here, unlike the untitled root
        // page built in buildFloatView.
        switch (request.key) {
            case "sdk_client_protocol":
                DisplayPage.url = WebPageUrls.sdkClientProtocolPageUrl;
                break;
            case "user_agreement":
                DisplayPage.url = WebPageUrls.userAgreementPageUrl;
                break;
            case "user_privacy_policy":
                DisplayPage.url = WebPageUrls.privacyPageUrl;
                break;
            default:
                // Unknown keys load the request's own URL.
                DisplayPage.url = request.url;
                break;
        }
        DisplayPage.title = request.title;  // 设置显示的页面标题
        DisplayPage.showTitle = true;
        // Always pushes, even on a non-empty stack, so repeated calls stack several DisplayPages.
        pageStack.push(new DisplayPage(this).create());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is first passed to the base class, then to the top page only.
        if (pageStack != null && !pageStack.isEmpty()) {
            pageStack.peek().onActivityResult(requestCode, resultCode,data);
        }
    }

    @Override
    public boolean handleBack(boolean needRefresh) {
        // The root is never popped; returning false at the root lets the caller handle the back
        // press itself.
        if (pageStack != null && pageStack.size() > 1) {
            pageStack.pop();
            container.removeAllViews();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if(needRefresh){
                // Switches the dialog to the "two"/"web" panel with the second ItemConfig entry
                // before refreshing the newly exposed page; this requires ItemConfig.items to hold
                // at least two entries.
                dialog.switchPanel("two", "web", ItemConfig.items.get(1));
                pageStack.peek().refresh();
            }
            container.addView(pageStack.peek().getView(), params);
            return true;
        }
        return false;
    }

}
