package com.dalterio.module.floatwindow.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.FloatPage;
import com.dalterio.module.floatmenu.MenuWindow;
import com.dalterio.module.floatmenu.PageWindow;
import com.dalterio.module.floatwindow.bean.DisplayRequest;
import com.dalterio.module.floatwindow.page.base.Page;

/**
 * Settings: the system permission page, the three protocol pages and, under "更多", the switch
 * account warning. settingMode is set by the panel before building: true when the page is pushed
 * (a back control shows), false when it is the root of a side-bar item.
 */
public class SettingPage extends Page {
    public static boolean settingMode;
    private boolean showBack;

    public SettingPage(BasePage host) {
        super(host);
        showBack = settingMode;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("rsdk_fw_setting_layout", activity), null);
        setHeader(view, ResourceUtils.getString("rsdk_fw_setting", activity), showBack);

        entry(view, "rsdk_fw_setting_permission_tv", "system_permission", null);
        entry(view, "rsdk_fw_setting_agreement_tv", "web", "user_agreement");
        entry(view, "rsdk_fw_setting_privacy_tv", "web", "user_privacy_policy");
        entry(view, "rsdk_fw_setting_protocol_tv", "web", "sdk_client_protocol");
        // Only the "more" panel has the switch warning page.
        View switchEntry = entry(view, "rsdk_fw_setting_switch_tv", "switch_warning", null);
        switchEntry.setVisibility(window instanceof PageWindow ? View.VISIBLE : View.GONE);
        return view;
    }

    private View entry(View view, String id, final String pageName, final String key) {
        final TextView entry = view.findViewById(ResourceUtils.getViewId(id, activity));
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayRequest request = key == null ? null
                        : new DisplayRequest(key, entry.getText().toString(), null);
                if (window instanceof PageWindow) {
                    ((PageWindow) window).openPage(pageName, request);
                } else if (window instanceof MenuWindow) {
                    ((MenuWindow) window).openPage(pageName, request);
                } else if (window instanceof FloatPage) {
                    ((FloatPage) window).showPage(pageName, request);
                }
            }
        });
        return entry;
    }
}
