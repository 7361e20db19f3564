/*
 * Asks the user to accept or refuse and reports the answer through PermissionCallback. Refuse
 * calls onRefuse and confirm calls onConfirm, and each then dismisses. The dialog cannot be
 * cancelled by the back key or by touching outside. Its width is 45% of the screen in landscape
 * and 85% in portrait.
 */
package com.dalterio.module.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

public class PermissionDialog extends BaseDialog<PermissionDialog> {

    private TextView confirmButton;

    private TextView refuseButton;

    private PermissionCallback callback;

    /**
     * Delegates to the non-cancelable constructor before storing the callback. A null callback is
     * allowed; the buttons then only dismiss.
     */
    public PermissionDialog(Context context, PermissionCallback callback) {
        this(context, false);
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_permission_dialog", mContext), null);
        refuseButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_permission_tl_refuse", mContext));
        confirmButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_permission_tl_confirm", mContext));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // The width fraction is chosen by the orientation at show time, so a landscape screen gets
        // 0.45 and any other orientation gets 0.85.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthScale(0.45f);
        } else {
            widthScale(0.85f);
        }

        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onRefuse();
                }
                // Dismissing does not go through cancel, so the cancel listener below does not
                // report a refusal a second time.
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
                    callback.onRefuse();
                }
            }
        });
    }


    public PermissionDialog(Context context, boolean cancelFlag) {
        super(context, cancelFlag);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    public interface PermissionCallback {
        void onRefuse();
        void onConfirm();
    }
}
