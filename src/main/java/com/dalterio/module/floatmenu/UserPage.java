/*
 * Hosts the account area of the side menu as a stack of pages. On its first build, createView puts
 * UserMainPage at the root and may push one extra page chosen by static pending flags, taking the
 * first flag that is set. showPage maps a page-name constant to a page class, pushes that page,
 * sometimes records a tracking event, and puts the new top's view in container. handleBack checks
 * popOnBack and then refreshOnBack, each of which jumps to the root, before falling back to a
 * single-level pop. Web pages are configured through the static url, title and showTitle fields of
 * DisplayPage, so these are assigned before each DisplayPage is constructed.
 */
package com.dalterio.module.floatmenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalterio.framework.config.SdkConfig;
import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.module.more.DisplayPage;
import com.dalterio.module.more.PayPage;
import com.dalterio.module.floatmenu.page.account.AccountSafePage;
import com.dalterio.module.floatmenu.page.account.AssociatedAccountPage;
import com.dalterio.module.floatmenu.page.account.AvatarPage;
import com.dalterio.module.floatmenu.page.account.BindAccountNewPage;
import com.dalterio.module.floatmenu.page.account.BindAccountPage;
import com.dalterio.module.floatmenu.page.account.BindAccountRegisteredPage;
import com.dalterio.module.floatmenu.page.account.BindPhoneNewPage;
import com.dalterio.module.floatmenu.page.account.BindPhonePage;
import com.dalterio.module.floatmenu.page.account.BindPhoneRegisteredPage;
import com.dalterio.module.floatmenu.page.account.BindSuccessPage;
import com.dalterio.module.floatmenu.page.account.ChangePwdPage;
import com.dalterio.module.floatmenu.page.account.NickNamePage;
import com.dalterio.module.floatmenu.page.account.RealNameAuthPage;
import com.dalterio.module.floatmenu.page.account.RelieveNoPwdPage;
import com.dalterio.module.floatmenu.page.account.RelievePwdSetPage;
import com.dalterio.module.floatmenu.page.account.RelieveSuccessPage;
import com.dalterio.module.floatmenu.page.account.SafeBindPage;
import com.dalterio.module.floatmenu.page.account.SafeChangeBoundPage;
import com.dalterio.module.floatmenu.page.account.UserDetailPage;
import com.dalterio.module.floatmenu.page.account.UserMainPage;
import com.dalterio.module.floatmenu.page.account.VisitorBindPage;
import com.dalterio.module.floatmenu.page.base.Page;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.module.track.EventTracker;

import java.util.Stack;

public class UserPage extends BasePage {

    /**
     * Page-name keys accepted by showPage; any other name falls back to UserMainPage. realNamePage
     * is matched by the string "id".
     */
    public static final String payPage = "pay";
    public static final String userAgreementPage = "user_agreement";
    public static final String privacyPolicyPage = "privacy_policy";

    public static final String userMainPage = "user_main";
    public static final String userDetailPage = "user_detail";
    public static final String userVipLevelPage = "user_vip_level";
    public static final String setAvatarPage = "set_avatar";
    public static final String setNickNamePage = "set_nick_name";

    public static final String visitorBindPage = "visitor_bind";
    public static final String visitorBindPhonePage = "visitor_bind_phone";
    public static final String visitorBindPhoneRegisteredPage = "visitor_bind_phone_registered";
    public static final String visitorBindPhoneUnregisteredPage = "visitor_bind_phone_unregistered";
    public static final String visitorBindAccountPage = "visitor_bind_account";
    public static final String visitorBindAccountRegisteredPage = "visitor_bind_account_registered";
    public static final String visitorBindAccountUnregisteredPage = "visitor_bind_account_unregistered";
    public static final String visitorBindSuccessPage = "visitor_bind_success";

    public static final String changePwdPage = "change_pwd";
    public static final String accountSafePage = "account_safe";
    public static final String accountAssociatedPage = "account_associated";
    public static final String relieveHasSetPwdPage = "account_relieve_has_set_pwd";
    public static final String relieveNotSetPwdPage = "account_relieve_not_set_pwd";
    public static final String relieveSuccessPage = "account_relieve_success";
    public static final String safeBindPage = "safe_bind";
    public static final String safeChangeBoundPage = "safe_change_bound";

    public static final String realNamePage = "id";

    /**
     * When true, the next handleBack discards every page above the root; popToRoot resets the
     * flag.
     */
    public boolean popOnBack = false; // 返回时直接回到根页面

    /**
     * Checked only when popOnBack is false; popToRootAndRefresh resets it after refreshing the
     * root.
     */
    public boolean refreshOnBack = false;  // 返回时回到根页面并刷新

    /**
     * One-shot static requests read by createView only while the stack is empty. At most one is
     * acted on per build, in the order phone, account, Lt, Msg, Kf, Gf; that flag is cleared and
     * any others stay set until a later empty-stack build.
     */
    public static boolean pendingPhoneBind = false;
    public static boolean pendingAccountBind = false;

    public static boolean pendingLtPage = false;
    public static boolean pendingMsgPage = false;
    public static boolean pendingKfPage = false;
    public static boolean pendingGfPage = false;
    /**
     * Public and used directly by callers; the root page sits at the bottom.
     */
    public Stack<Page> pageStack = new Stack<>();

    public UserPage(Activity activity, SideMenuDialog dialog) {
        super(activity, dialog);
    }

    public void showPage(String pageName) {
        // Every case pushes a new page, including userMainPage, which stacks another main page
        // rather than resetting; when a tracking event is recorded, it follows the push.
        switch (pageName) {
            case UserPage.userMainPage:
                pageStack.push(new UserMainPage(this).create());
                break;
            case UserPage.userDetailPage:
                pageStack.push(new UserDetailPage(this).create());
                EventTracker.track(activity,"account_profile_index");
                break;
            case UserPage.userVipLevelPage:
                // Only the URL is assigned, so title and showTitle keep whatever values
                // DisplayPage last received.
                DisplayPage.url = WebPageUrls.vipPageUrl;
                pageStack.push(new DisplayPage(this).create());
                break;
            case UserPage.setAvatarPage:
                pageStack.push(new AvatarPage(this).create());
                EventTracker.track(activity,"account_avatar_index");
                break;
            case UserPage.setNickNamePage:
                pageStack.push(new NickNamePage(this).create());
                EventTracker.track(activity,"account_name_index");
                break;
            case UserPage.visitorBindPage:
                pageStack.push(new VisitorBindPage(this).create());
                EventTracker.track(activity,"account_bang_phone_index");
                break;
            case UserPage.visitorBindPhonePage:
                pageStack.push(new BindPhonePage(this).create());
                break;
            case UserPage.visitorBindPhoneRegisteredPage:
                pageStack.push(new BindPhoneRegisteredPage(this).create());
                break;
            case UserPage.visitorBindPhoneUnregisteredPage:
                pageStack.push(new BindPhoneNewPage(this).create());
                break;
            case UserPage.visitorBindAccountPage:
                pageStack.push(new BindAccountPage(this).create());
                break;
            case UserPage.visitorBindAccountRegisteredPage:
                pageStack.push(new BindAccountRegisteredPage(this).create());
                break;
            case UserPage.visitorBindAccountUnregisteredPage:
                pageStack.push(new BindAccountNewPage(this).create());
                break;
            case UserPage.visitorBindSuccessPage:
                pageStack.push(new BindSuccessPage(this).create());
                break;
            case UserPage.changePwdPage:
                pageStack.push(new ChangePwdPage(this).create());
                EventTracker.track(activity,"account_pw_index");
                break;
            case UserPage.accountSafePage:
                pageStack.push(new AccountSafePage(this).create());
                EventTracker.track(activity,"account_safe_index");
                break;
            case UserPage.accountAssociatedPage:
                pageStack.push(new AssociatedAccountPage(this).create());
                EventTracker.track(activity,"account_safe_openlogin_index");
                break;
            case UserPage.relieveHasSetPwdPage:
                pageStack.push(new RelievePwdSetPage(this).create());
                break;
            case UserPage.relieveNotSetPwdPage:
                pageStack.push(new RelieveNoPwdPage(this).create());
                break;
            case UserPage.relieveSuccessPage:
                pageStack.push(new RelieveSuccessPage(this).create());
                break;
            case UserPage.safeBindPage:
                pageStack.push(new SafeBindPage(this).create());
                EventTracker.track(activity,"account_bang_phone_index");
                break;
            case UserPage.safeChangeBoundPage:
                pageStack.push(new SafeChangeBoundPage(this).create());
                break;
            case UserPage.realNamePage:
                pageStack.push(new RealNameAuthPage(this).create());
                EventTracker.track(activity,"account_real_index");
                break;
            case UserPage.payPage:
                pageStack.push(new PayPage(this).create());
                break;
            case UserPage.userAgreementPage:
                // The title and showTitle are set here because other callers may have left
                // different values in these static fields.
                DisplayPage.showTitle = true;
                DisplayPage.title = "用户协议";
                DisplayPage.url = WebPageUrls.userAgreementPageUrl;
                pageStack.push(new DisplayPage(this).create());
                break;
            case UserPage.privacyPolicyPage:
                DisplayPage.showTitle = true;
                DisplayPage.title = "隐私政策";
                DisplayPage.url = WebPageUrls.privacyPageUrl;
                pageStack.push(new DisplayPage(this).create());
                break;
            default:
                pageStack.push(new UserMainPage(this).create());
                break;
        }
        // Replaces the container contents with the new top page, sized to fill the container.
        container.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getView(), params);
    }

    @Override
    protected View createView() {
        // Pending flags are read only when the stack is empty; otherwise the existing top view is
        // returned and any set flags stay untouched.
        if (pageStack.isEmpty()) {
            pageStack.push(new UserMainPage(this).create());
            if (pendingPhoneBind) {
                // 直接显示手机绑定页面
                pageStack.push(new BindPhonePage(this).create());
                pendingPhoneBind = false;
            } else if (pendingAccountBind) {
                // 直接显示安全绑定页面
                SafeBindPage.bindType = "phone";
                pageStack.push(new SafeBindPage(this).create());
                pendingAccountBind = false;
            } else if (pendingLtPage) {
                // For this branch and the three after it, only showTitle and the URL are assigned,
                // so the title stays as DisplayPage last had it. The mapping is Lt to giftPageUrl,
                // Msg to newsPageUrl, Kf to issuePageUrl and Gf to liveChatPageUrl.
                DisplayPage.showTitle = true;
                DisplayPage.url = WebPageUrls.giftPageUrl;
                pageStack.push(new DisplayPage(this).create());
                pendingLtPage = false;
            } else if (pendingMsgPage) {
                DisplayPage.showTitle = true;
                DisplayPage.url = WebPageUrls.newsPageUrl;
                pageStack.push(new DisplayPage(this).create());
                pendingMsgPage = false;
            } else if (pendingKfPage) {
                DisplayPage.showTitle = true;
                DisplayPage.url = WebPageUrls.issuePageUrl;
                pageStack.push(new DisplayPage(this).create());
                pendingKfPage = false;
            } else if (pendingGfPage) {
                DisplayPage.showTitle = true;
                DisplayPage.url = WebPageUrls.liveChatPageUrl;
                pageStack.push(new DisplayPage(this).create());
                pendingGfPage = false;
            } else if(LoginState.pendingLogin){
                DisplayPage.showTitle = true;
                DisplayPage.url = SdkConfig.pendingLoginUrl;
                pageStack.push(new DisplayPage(this).create());
            }
        }
        return pageStack.peek().getView();
    }

    @Override
    public Stack<Page> getPageStack() {
        return pageStack;
    }

    public void clearStack(){
        pageStack.clear();
    }

    public void resetToMain() {
        // Discards every page and rebuilds the stack with a fresh UserMainPage as its only entry,
        // then shows it.
        pageStack.removeAllElements();
        pageStack.push(new UserMainPage(this).create());
        container.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getView(), params);
    }

    /**
     * 返回到根页面
     */
    public void popToRoot() {
        // Pops until only the root remains; peek then requires at least one page, because an empty
        // Stack throws EmptyStackException.
        while (pageStack.size() > 1) {
            pageStack.pop();
        }
        container.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getView(), params);
        popOnBack = false;
    }

    /**
     * 返回到根页面并刷新
     */
    public void popToRootAndRefresh() {
        while (pageStack.size() > 1) {
            pageStack.pop();
        }

        // The root is refreshed after the pops and before its view is re-added, so the container
        // shows the refreshed view.
        container.removeAllViews();

        // 刷新根页面
        pageStack.peek().refresh();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        container.addView(pageStack.peek().getView(), params);
        refreshOnBack = false;
    }

    /**
     * 将结果转发给当前页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes only to the top page; this override does not call the base
        // implementation.
        if (pageStack != null && !pageStack.isEmpty()) {
            pageStack.peek().onActivityResult(requestCode, resultCode,data);
        }
    }

    @Override
    public boolean handleBack(boolean needRefresh) {
        // The popOnBack check runs first, so when both flags are set only popToRoot runs and
        // refreshOnBack stays set.
        if(popOnBack) {
            popToRoot();
            return true;
        }

        if(refreshOnBack) {
            popToRootAndRefresh();
            return true;
        }
        // A normal back press removes one page; at the root it returns false so the caller can
        // handle the back press itself.
        if (pageStack != null && pageStack.size() > 1) {
            pageStack.pop();
            container.removeAllViews();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if(needRefresh){
                // Before refreshing the newly exposed page, the dialog is switched to the
                // "user"/"user" panel with a null item.
                dialog.switchPanel("user", "user",null);
                pageStack.peek().refresh();
            }
            container.addView(pageStack.peek().getView(), params);
            return true;
        }
        return false;
    }

}
