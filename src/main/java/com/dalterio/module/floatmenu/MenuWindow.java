/*
 * Builds one side-menu panel from the static arguments bundle and keeps a stack of pages; the top
 * page's view is the container's single full-size child. For type "normal", createView roots the
 * stack at a SettingPage or IdPage. For any other type it roots it at a DisplayPage whose URL
 * depends on the item name. openPage pushes pages, onBackPressed pops them, and the reset methods
 * rebuild a one-page stack. DisplayPage, SettingPage and IdPage are configured through static
 * fields, so those fields are assigned just before each build() call.
 */
package com.dalterio.module.floatmenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.module.floatwindow.bean.DisplayRequest;
import com.dalterio.module.floatmenu.data.ItemConfig;
import com.dalterio.module.more.DisplayPage;
import com.dalterio.module.floatwindow.page.IdPage;
import com.dalterio.module.floatwindow.page.SettingPage;
import com.dalterio.module.floatwindow.page.base.Page;
import com.dalterio.module.permission.ui.SystemPermissionPage;

import java.util.Stack;

public class MenuWindow extends BasePage {

    /**
     * Shared by every MenuWindow and read only in createView, so it must be assigned, with a
     * "type" string, before the view is created.
     */
    public static Bundle arguments;
    private String type;
    private String itemName;
    private String showName;
    private String targetUrl;

    /**
     * The top element is the page on screen; getPages returns this same stack object.
     */
    protected Stack<Page> pages = new Stack<>();

    public static final String PAGE_LT_DISPLAY = "lt_display";
    public static final String PAGE_KF_DISPLAY = "kf_display";
    public static final String PAGE_MSG_DISPLAY = "msg_display";
    public static final String PAGE_GF_DISPLAY = "gf_display";

    public static final String PAGE_EXT = "ext";
    public static final String PAGE_SETTING_DISPLAY = "setting_display";
    public static final String PAGE_ID_DISPLAY = "id_display";

    public MenuWindow(Activity activity, SideMenuDialog dialog) {
        super(activity, dialog);
    }

    private View createItemView() {
        // Four known item names map to fixed WebPageUrls entries. Any other name, including
        // PAGE_EXT, loads the float_target_url value read from the arguments.
        switch (itemName) {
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
            default:
                DisplayPage.url = targetUrl;
                break;
        }

        DisplayPage.title = showName;
        // showTitle is false here and true in openDisplayPage.
        DisplayPage.showTitle = false;
        // A page is built only for an empty stack; on later calls the static fields above are
        // still overwritten, but the existing top page is returned unchanged.
        if (pages.isEmpty()) {
            pages.push(new DisplayPage(this).build());
        }
        return pages.peek().getView();
    }

    private View createNormalView() {
        switch (itemName) {
            // Only PAGE_SETTING_DISPLAY gives a SettingPage; PAGE_ID_DISPLAY and every unknown
            // name give an IdPage. The modes are set to false here, while PageWindow sets them to
            // true when it opens the same pages.
            case PAGE_SETTING_DISPLAY: {
                SettingPage.settingMode = false;
                if (pages.isEmpty()) {
                    pages.push(new SettingPage(this).build());
                }
                break;
            }
            case PAGE_ID_DISPLAY:
            default: {
                IdPage.idMode = false;
                if (pages.isEmpty()) {
                    pages.push(new IdPage(this).build());
                }
                break;
            }
        }
        return pages.peek().getView();
    }


    /**
     * Only "system_permission" and "web" push a page. Any other name leaves the stack as it is and
     * redisplays its current top, which requires a non-empty stack.
     */
    public void openPage(String pageName, DisplayRequest displayRequest) {
        switch (pageName) {
            case "system_permission":
                pages.push(new SystemPermissionPage(this).build());
                break;
            case "web":
                openDisplayPage(displayRequest);
                break;
        }
        container.removeAllViews();
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getView(), layoutParam);
    }

    /**
     * 跳转url链接连接
     *
     * @param displayRequest url
     */
    private void openDisplayPage(DisplayRequest displayRequest) {
        // Three legal-document keys map to fixed WebPageUrls entries, and the title always comes
        // from the request.
        switch (displayRequest.key) {
            case "user_agreement":
                DisplayPage.url = WebPageUrls.userAgreementPageUrl;
                break;
            case "user_privacy_policy":
                DisplayPage.url = WebPageUrls.privacyPageUrl;
                break;
            case "sdk_client_protocol":
                DisplayPage.url = WebPageUrls.sdkClientProtocolPageUrl;
                break;
            // Unknown keys load displayRequest.url, as PageWindow does.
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
        // All four values are read again on each call, so changing arguments between two
        // createView calls can change the branch taken. Any type other than "normal" takes the
        // item branch.
        type = arguments.getString("type");
        itemName = arguments.getString("float_item_name");
        showName = arguments.getString("float_show_name");
        targetUrl = arguments.getString("float_target_url");
        return type.equals("normal") ? createNormalView() : createItemView();
    }

    @Override
    public Stack<Page> getPages() {
        return pages;
    }

    /**
     * Empties the stack without touching the container, so the next createView builds a new root
     * page.
     */
    public void clearPages() {
        pages.clear();
    }

    public void resetToWebPage() {
        // The stack must be emptied first, because createItemView only pushes onto an empty stack.
        pages.removeAllElements();
        // Sets the static DisplayPage fields for this item again, as other pages may have changed
        // them.
        createItemView();
        container.removeAllViews();
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getView(), layoutParam);
    }

    /**
     * Rebuilds the stack as one SettingPage with settingMode false, whichever item this window was
     * created for; resetToIdPage does the same with an IdPage.
     */
    public void resetToSettingPage() {
        pages.removeAllElements();
        SettingPage.settingMode = false;
        pages.push(new SettingPage(this).build());
        container.removeAllViews();
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getView(), layoutParam);
    }

    public void resetToIdPage() {
        pages.removeAllElements();
        IdPage.idMode = false;
        pages.push(new IdPage(this).build());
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
        // With zero or one page the method returns false and changes nothing, so the root page is
        // never popped. Example: a stack holding a DisplayPage under a SystemPermissionPage pops
        // back to the DisplayPage and returns true.
        if (pages == null || pages.size() <= 1) {
            return false;
        }
        pages.pop();

        container.removeAllViews();
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (needRefresh) {
            // On refresh, the dialog switches to the "one"/"web" panel with the first ItemConfig
            // item before the newly exposed page refreshes, so ItemConfig.items must hold at least
            // one entry.
            dialog.switchPanel("one", "web", ItemConfig.items.get(0));
            pages.peek().refresh();
        }
        container.addView(pages.peek().getView(), layoutParam);
        return true;
    }
}
