/*
 * Shows a modal dialog that asks the user to go and grant a permission, and reports the choice
 * through PermissionCallback. The constructors give it an untitled, transparent, dimmed window and
 * block both back-key and outside-touch cancellation. onCreate inflates the layout by resource
 * name and wires each button to its callback, followed by dismiss. It also swaps in a storage
 * warning as the title when that permission is missing. A null callback leaves the buttons only
 * dismissing the dialog.
 */
package com.dalterio.plugin.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.plugin.common.PermissionChecker;

/**
 * 权限设置弹窗
 */

public class PermissionSettingDialog extends Dialog {

    private TextView titleView;
    private Button cancelBtn;
    private Button confirmBtn;

    public interface PermissionCallback {
        void onConfirm();

        void onCancel();
    }

    private PermissionCallback confirmCallback;

    /**
     * Theme 0 makes Dialog use the context's default dialog theme. The protected constructor's
     * window setup runs before the callback is stored.
     */
    public PermissionSettingDialog(Context context, PermissionCallback callback) {
        this(context, 0);
        this.confirmCallback = callback;
    }

    /**
     * requestWindowFeature must come before any content is set, which is why this runs from the
     * constructor rather than onCreate.
     */
    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Layout and view IDs are looked up by name at runtime through ResourceUtils instead of
        // generated resource constants.
        View dialogView = inflater.inflate(ResourceUtils.getLayoutId("rsdk_plugin_permission", getContext()), null);
        titleView = dialogView.findViewById(ResourceUtils.getViewId("rsdk_common_u_title_tv", getContext()));
        // The title is only replaced when storage permission is lacking; otherwise the layout's
        // own title text stays.
        if(PermissionChecker.lacksStoragePermission(getContext())) {
            titleView.setText("缺少权限将可能无法登录游戏，点击确定去打开权限");
        }
        cancelBtn = dialogView.findViewById(ResourceUtils.getViewId("rsdk_common_u_cancel_btn", getContext()));
        confirmBtn = dialogView.findViewById(ResourceUtils.getViewId("rsdk_common_u_confirm_btn", getContext()));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null) {
                    confirmCallback.onCancel();
                }
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
                dismiss();
            }
        });

        // Because setCancelable(false) blocks the back key and outside touches, only an explicit
        // cancel() reaches this listener. dismiss() from the buttons does not trigger it, so
        // onCancel is not reported twice.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (confirmCallback != null) {
                    confirmCallback.onCancel();
                }

            }
        });

        setContentView(dialogView);

    }

    protected PermissionSettingDialog(Context context, int theme) {
        super(context, theme);
        setDialogTheme();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
