package com.dalterio.module.floatmenu.page.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalterio.module.floatmenu.BasePage;

/**
 * One page inside a float menu panel. Its view is made once by createView, then filled by the
 * bindData and populateItems hooks; refresh runs the hooks again. window and listener are the
 * panel that hosts it.
 */
public abstract class BasePageView {
    protected Activity activity;
    protected BasePage window;
    protected BasePage listener;
    protected View view;

    public BasePageView(BasePage host) {
        activity = host.getActivity();
        window = listener = host;
    }

    protected abstract View createView();

    protected void bindData() {
    }

    protected void populateItems() {
    }

    protected void buildView() {
        view = createView();
        bindData();
        populateItems();
    }

    public View getView() {
        return view;
    }

    public void refresh() {
        bindData();
        populateItems();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }
}
