package com.dalterio.module.floatmenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalterio.module.floatmenu.page.base.BasePageView;

import java.util.Stack;

/**
 * A panel of the side menu. Its container is made once, holding createView()'s view, and the
 * panel swaps its pages inside it. Each panel overrides one of getPageStack/getPages and one of
 * handleBack/onBackPressed; the other name answers the same.
 */
public abstract class BasePage {
    protected Activity activity;
    protected SideMenuDialog dialog;
    protected ViewGroup container;

    public BasePage(Activity activity, SideMenuDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    protected abstract View createView();

    public Activity getActivity() {
        return activity;
    }

    public SideMenuDialog getDialog() {
        return dialog;
    }

    public View getContentView() {
        if (container == null) {
            container = new FrameLayout(activity);
            container.addView(createView(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return container;
    }

    public Stack<? extends BasePageView> getPageStack() {
        return getPages();
    }

    public Stack<? extends BasePageView> getPages() {
        return getPageStack();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Goes one page back; false when the panel is on its root page.
     */
    public boolean handleBack(boolean refresh) {
        return onBackPressed(refresh);
    }

    public boolean onBackPressed(boolean refresh) {
        return handleBack(refresh);
    }

    /**
     * The back key: one page back, refreshing the page shown again.
     */
    public boolean handleBackPressed() {
        return handleBack(true);
    }

    /**
     * A page's own back control.
     */
    public void onBack(boolean refresh) {
        handleBack(refresh);
    }
}
