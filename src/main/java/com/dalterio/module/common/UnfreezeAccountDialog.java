/*
 * Shows an unfreeze-account prompt built on the permission dialog layout. The title, button labels
 * and body text are set from string resources and from message. The exit button calls onExitLogin,
 * confirm calls onConfirm, and each then dismisses. The dialog cannot be cancelled by the user,
 * and a programmatic cancel is reported as onExitLogin.
 */
package com.dalterio.module.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

public class UnfreezeAccountDialog extends BaseDialog<UnfreezeAccountDialog> {

    private TextView confirmButton;

    private TextView refuseButton;

    private TextView titleView;

    private TextView contentView;

    private UnfreezeCallback callback;

    /**
     * Starts empty, so the body is blank unless setMessage is called before the dialog is shown.
     */
    private String message = "";

    /**
     * The window is set up here, right after the non-cancelable constructor runs: no title, a
     * transparent background, a dimmed backdrop, the full-screen flag and a custom animation
     * style. getWindow() is assumed to be non-null.
     */
    public UnfreezeAccountDialog(Context context, UnfreezeCallback callback) {
        this(context, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setWindowAnimations(ResourceUtils.getStyleId("rsdk_custom_dialog2",getContext()));
        this.callback = callback;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns this so it can be chained before show. The text is read only in setUiBeforeShow, so
     * changing it after the dialog is shown does not update the view.
     */
    public UnfreezeAccountDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public View onCreateView() {
        // Uses the same layout as PermissionDialog and also looks up its title and second content
        // view so the text can be replaced.
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_permission_dialog", mContext), null);
        titleView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_permission_title_tv", mContext));
        contentView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_permission_tl_content_tv2", mContext));
        refuseButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_permission_tl_refuse", mContext));
        confirmButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_permission_tl_confirm", mContext));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // setText is given string resource ids, so the labels come from resources and are not the
        // layout's own text.
        titleView.setText(ResourceUtils.getStringId("rsdk_dlg_unfreeze_account_title",mContext));
        contentView.setText(message);
        refuseButton.setText(ResourceUtils.getStringId("rsdk_dlg_unfreeze_account_exit_login",mContext));
        confirmButton.setText(ResourceUtils.getStringId("rsdk_dlg_unfreeze_account_confirm",mContext));

        // A landscape screen uses 45% of the width and any other orientation uses 85%.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthScale(0.45f);
        } else {
            widthScale(0.85f);
        }

        // The refuse button is relabelled to exit login and reports onExitLogin, not a refusal.
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onExitLogin();
                }
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });

        //监听盖帘取消事件
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onExitLogin();
                }
            }
        });
    }


    /**
     * Also used by the callback constructor, so every instance starts unable to be cancelled by
     * the user.
     */
    public UnfreezeAccountDialog(Context context, boolean cancelFlag) {
        super(context, cancelFlag);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    public interface UnfreezeCallback {
        void onExitLogin();
        void onConfirm();
    }
}
