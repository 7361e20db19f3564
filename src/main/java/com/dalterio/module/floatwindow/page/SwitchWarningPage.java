/*
 * Asks the user to confirm an account switch. The header is wired by hand here instead of through
 * setHeader, so its back control is always active. The header's back control and the cancel button
 * share one listener that calls listener.onBack(false). Confirm calls FloatManager.releaseDialog
 * and then LoginManager's finishLogin.
 */
package com.dalterio.module.floatwindow.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatwindow.FloatManager;
import com.dalterio.module.floatwindow.page.base.Page;
import com.dalterio.module.login.LoginManager;

/**
 * Warns before switching account. Confirm closes the menu and logs out, so the game shows its
 * login again; cancel goes back.
 */
public class SwitchWarningPage extends Page {

    public SwitchWarningPage(BasePage host) {
        super(host);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("rsdk_fw_switch_warning_layout", activity), null);
        RelativeLayout back = view.findViewById(ResourceUtils.getViewId("rsdk_fw_header_back_rl", activity));
        TextView title = view.findViewById(ResourceUtils.getViewId("rsdk_fw_header_title_tv", activity));
        title.setText(ResourceUtils.getStringId("rsdk_fw_switch_account", activity));
        // A single listener serves both back paths, so the header arrow and the cancel button
        // behave identically.
        View.OnClickListener goBack = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack(false);
            }
        };
        back.setOnClickListener(goBack);
        view.findViewById(ResourceUtils.getViewId("rsdk_fw_switch_cancel_btn", activity)).setOnClickListener(goBack);
        view.findViewById(ResourceUtils.getViewId("rsdk_fw_switch_confirm_btn", activity)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The float dialog is released first, and only then is the login finished.
                FloatManager.releaseDialog();
                LoginManager.getInstance().finishLogin();
            }
        });
        return view;
    }
}
