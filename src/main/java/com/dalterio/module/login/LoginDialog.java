package com.dalterio.module.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

import java.util.ArrayList;

/**
 * 登录对话框: holds the login pages (LoginPageManager) and opens on one of them. The back button
 * of a page and the back key return along the pages shown.
 */
public class LoginDialog extends BaseDialog<LoginDialog> {

    /**
     * True when a login opened the dialog, false a switch of account. The pages hand it to
     * LoginManager, which answers the login or the switch callback by it.
     */
    public final boolean isLoginFlow;
    private final Activity activity;
    private final String initialPage;
    private final ArrayList<String> shownPages = new ArrayList<>();
    private LoginPageManager pageManager;

    public LoginDialog(Activity activity, String initialPage, boolean isLoginFlow) {
        this(activity, initialPage, isLoginFlow, null);
    }

    /** The tag ("switch_tag" on the saved-accounts page) names the dialog; nothing reads it. */
    public LoginDialog(Activity activity, String initialPage, boolean isLoginFlow, String tag) {
        super(activity, false);
        this.activity = activity;
        this.initialPage = initialPage;
        this.isLoginFlow = isLoginFlow;
    }

    @Override
    public View onCreateView() {
        View root = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_login_dialog", mContext), null);
        ViewGroup container = (ViewGroup) root.findViewById(ResourceUtils.getId("rsdk_login_container", mContext));
        pageManager = new LoginPageManager(activity, this, container);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pageManager.destroyAll();
            }
        });
        return root;
    }

    @Override
    public void setUiBeforeShow() {
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthScale(0.5f);
        } else {
            widthScale(0.9f);
        }
        if (pageManager.currentPage == null) {
            pageManager.showPage(initialPage);
        }
    }

    /** A page is shown: it becomes the last of the pages the back button returns along. */
    public void resumePage(String pageName) {
        int index = shownPages.indexOf(pageName);
        if (index >= 0) {
            shownPages.subList(index + 1, shownPages.size()).clear();
        } else {
            shownPages.add(pageName);
        }
    }

    /** Returns to the page shown before this one; on the first page it does nothing. */
    public void back() {
        if (shownPages.size() > 1) {
            pageManager.showExistingPage(shownPages.get(shownPages.size() - 2));
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
