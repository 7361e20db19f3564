/*
 * Floating-menu page that shows whether the app holds the phone permission and the storage
 * permission. It offers rows that open the app's system settings screen. createView inflates the
 * layout by resource name and caches its views. bindData then fills the texts and click handlers,
 * so it needs createView to have run first. Each settings launch carries a request code.
 * onActivityResult uses that code to choose which permission to check again and which status text
 * to update.
 */
package com.dalterio.module.permission.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.more.ui.Page;
import com.dalterio.msdk.model.MUmengConfig;
import com.dalterio.plugin.permission.PermissionsManager;

/**
 * @Description:系统权限状态页面
 */

public class SystemPermissionPage extends Page {
    /**
     * These view fields stay null until createView looks them up.
     */
    private RelativeLayout backButtonLayout;
    private TextView titleText;

    private RelativeLayout phonePermissionLayout;
    private TextView permissionTagText;

    private RelativeLayout writePermissionLayout;
    private TextView writeTagText;

    /**
     * These codes are passed to openAppDetailsSettings and matched in onActivityResult to tell
     * which row started the settings screen.
     */
    public static final int REQUEST_PHONE_PERMISSION = 200001;
    public static final int REQUEST_WRITE_PERMISSION = 200002;

    public SystemPermissionPage(BasePage pageListener) {
        super(pageListener);
    }

    @Override
    protected void bindData() {
        // The initial text for the phone row comes from hasPermissions and uses a string resource
        // looked up by name.
        if (PermissionsManager.hasPermissions(activity)) {
            permissionTagText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_granted", activity));
        } else {
            permissionTagText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_denied", activity));
        }


        if (MUmengConfig.isShowQQ || MUmengConfig.isShowWX) {
            // 写入权限入口保持隐藏，仅绑定点击事件
            writePermissionLayout.setVisibility(View.GONE);
            writePermissionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionsManager.openAppDetailsSettings(activity, REQUEST_WRITE_PERMISSION);
                }
            });

        } else {
            // Both branches leave the write row GONE. Its click handler can only matter if
            // something else makes the row visible.
            writePermissionLayout.setVisibility(View.GONE);
        }

        backButtonLayout.setVisibility(View.VISIBLE);
        // Back calls listener.onBack(true) on the listener inherited from Page.
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack(true);
            }
        });

        titleText.setText(ResourceUtils.getStringId("rsdk_fw_content_system_permission", activity));
        phonePermissionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsManager.openAppDetailsSettings(activity, REQUEST_PHONE_PERMISSION);
            }
        });
    }

    @Override
    protected View createView() {
        // Inflating with a null parent means the layout params of the XML root are not applied.
        View view = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("rsdk_fw_system_permission_layout", activity),
                null);

        backButtonLayout = (RelativeLayout) view.findViewById(ResourceUtils.getViewId("rsdk_fw_header_back_rl", activity));
        titleText = (TextView) view.findViewById(ResourceUtils.getViewId("rsdk_fw_header_title_tv", activity));

        phonePermissionLayout = (RelativeLayout) view.findViewById(ResourceUtils.getViewId("rsdk_fw_system_permission_phone_rl", activity));
        permissionTagText = (TextView) view.findViewById(ResourceUtils.getViewId("rsdk_fw_system_permission_tag1", activity));

        writePermissionLayout = (RelativeLayout) view.findViewById(ResourceUtils.getViewId("rsdk_fw_system_permission_write_rl", activity));
        writeTagText = (TextView) view.findViewById(ResourceUtils.getViewId("rsdk_fw_system_permission_tag2", activity));

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The guards skip the update when the page has no activity or its views were never
        // created.
        if (requestCode == REQUEST_PHONE_PERMISSION && activity != null && permissionTagText != null) {
            if (PermissionsManager.hasPermissions(activity)) {
                permissionTagText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_granted", activity));
            } else {
                permissionTagText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_denied", activity));
            }
        }

        // Only the write row sends REQUEST_WRITE_PERMISSION. This branch checks
        // hasStoragePermission, not hasPermissions.
        if (requestCode == REQUEST_WRITE_PERMISSION && activity != null && writeTagText != null) {
            if (PermissionsManager.hasStoragePermission(activity)) {
                writeTagText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_granted", activity));
            } else {
                writeTagText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_denied", activity));
            }
        }

    }

    @Override
    public void onDestroy() {
    }
}
