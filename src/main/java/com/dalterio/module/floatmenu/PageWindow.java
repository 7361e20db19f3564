/*
 * Manages the stack of pages inside a side-menu panel, rooted at a MorePage; the top page's view
 * is always the container's single full-size child. openPage pushes ID, setting, switch-warning,
 * system-permission or web pages on top. onBackPressed pops back toward the root, and resetPages
 * rebuilds the stack around a new MorePage. Web pages are configured through DisplayPage's static
 * url, title and showTitle fields, which are written just before each DisplayPage is built.
 */
package com.dalterio.module.floatmenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.module.floatwindow.bean.DisplayRequest;
import com.dalterio.module.more.DisplayPage;
import com.dalterio.module.floatwindow.page.IdPage;
import com.dalterio.module.more.MorePage;
import com.dalterio.module.floatwindow.page.SettingPage;
import com.dalterio.module.floatwindow.page.SwitchWarningPage;
import com.dalterio.module.floatwindow.page.base.Page;
import com.dalterio.module.permission.ui.SystemPermissionPage;

import java.util.Stack;

public class PageWindow extends BasePage {


    /**
     * The top element is the page on screen; getPages returns this same stack object.
     */
    protected Stack<Page> pages = new Stack<>();

    public static final String PAGE_LT_DISPLAY = "lt_display";
    public static final String PAGE_KF_DISPLAY = "kf_display";
    public static final String PAGE_MSG_DISPLAY = "msg_display";
    public static final String PAGE_GF_DISPLAY = "gf_display";

    public static final String PAGE_EXT = "ext";
    public static final String PAGE_USER_AGREEMENT = "user_agreement";
    public static final String PAGE_USER_PRIVACY_POLICY = "user_privacy_policy";
    public static final String PAGE_ID = "id";
    public static final String PAGE_SETTING = "setting";
    public static final String PAGE_SWITCH_WARNING = "switch_warning";
    public static final String PAGE_WEB = "web";
    public static final String PAGE_SDK_CLIENT_PROTOCOL = "sdk_client_protocol";
    public static final String PAGE_SYSTEM_PERMISSION = "system_permission";
    public PageWindow(Activity activity, SideMenuDialog dialog) {
        super(activity, dialog);
    }

    public void openPage(String pageName, DisplayRequest displayRequest) {
        // IdPage and SettingPage are opened with their static mode flags set to true, the opposite
        // of MenuWindow's root pages. An unknown pageName pushes nothing and shows the current top
        // page again, which requires a non-empty stack.
        switch (pageName) {
            case PAGE_ID:
                IdPage.idMode = true;
                pages.push(new IdPage(this).build());
                break;
            case PAGE_SETTING:
                SettingPage.settingMode = true;
                pages.push(new SettingPage(this).build());
                break;
            case PAGE_SWITCH_WARNING:
                pages.push(new SwitchWarningPage(this).build());
                break;
            case PAGE_SYSTEM_PERMISSION:
                pages.push(new SystemPermissionPage(this).build());
                break;
            case PAGE_WEB:
                openDisplayPage(displayRequest);
                break;

        }
        container.removeAllViews();
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getView(), layoutParam);
    }

    private void openDisplayPage(DisplayRequest displayRequest) {
        // Seven keys map to fixed WebPageUrls entries; any other key, such as PAGE_EXT, loads the
        // request's own url. The title is always shown for pages opened this way.
        switch (displayRequest.key) {
            case PAGE_LT_DISPLAY:
                DisplayPage.url = WebPageUrls.forumPageUrl;
                break;
            case PAGE_KF_DISPLAY:
                DisplayPage.url = WebPageUrls.customerServicePageUrl;
                break;
            case PAGE_MSG_DISPLAY:
                DisplayPage.url = WebPageUrls.newsPageUrl;
                break;
            case PAGE_GF_DISPLAY:
                DisplayPage.url = WebPageUrls.giftPageUrl;
                break;
            case PAGE_USER_AGREEMENT:
                DisplayPage.url = WebPageUrls.userAgreementPageUrl;
                break;
            case PAGE_USER_PRIVACY_POLICY:
                DisplayPage.url = WebPageUrls.privacyPageUrl;
                break;
            case PAGE_SDK_CLIENT_PROTOCOL:
                DisplayPage.url = WebPageUrls.sdkClientProtocolPageUrl;
                break;
            default:
                DisplayPage.url = displayRequest.url;
                break;
        }
        DisplayPage.title = displayRequest.showName;
        DisplayPage.showTitle = true;
        pages.push(new DisplayPage(this).build());
    }


    @Override
    protected View createView() {
        // Builds the MorePage only once. Later calls return the current top page's view, which may
        // be a page opened on top of the root.
        if (pages.isEmpty()) {
            pages.push(new MorePage(this).build());
        }
        return pages.peek().getView();
    }

    @Override
    public Stack<Page> getPages() {
        return pages;
    }

    public void clearPages() {
        pages.clear();
    }

    /**
     * Discards every open page and starts again from a new MorePage. clearPages, by contrast,
     * leaves the container untouched and leaves the rebuild to the next createView.
     */
    public void resetPages() {
        pages.removeAllElements();
        pages.push(new MorePage(this).build());
        container.removeAllViews();
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getView(), layoutParam);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pages != null && !pages.isEmpty()) {
            pages.peek().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed(boolean needRefresh) {
        // Returns false without changes when only the root remains, so the MorePage is never
        // popped. Example: after openPage(PAGE_SETTING, null) the stack holds MorePage and
        // SettingPage; back pops SettingPage, shows MorePage and returns true.
        if (pages == null || pages.size() <= 1) {
            return false;
        }
        pages.pop();

        container.removeAllViews();
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (needRefresh) {
            // On refresh, the dialog is first switched to the "more" panel, then the page now on
            // top refreshes before its view is added.
            dialog.switchPanel("more", "more", null);
            pages.peek().refresh();
        }
        container.addView(pages.peek().getView(), layoutParam);
        return true;
    }

}
