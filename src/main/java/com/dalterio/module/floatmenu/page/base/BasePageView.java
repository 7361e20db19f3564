package com.dalterio.module.floatmenu.page.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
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

    /**
     * Fills the header the page's layout includes: the title, and a back control (shown or not)
     * that goes one page back.
     */
    protected void setHeader(View view, CharSequence title, boolean showBack) {
        TextView titleView = view.findViewById(ResourceUtils.getViewId("rsdk_fw_header_title_tv", activity));
        View back = view.findViewById(ResourceUtils.getViewId("rsdk_fw_header_back_rl", activity));
        titleView.setText(title);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack(true);
            }
        });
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
