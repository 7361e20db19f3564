package com.dalterio.module.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * 提示框：一条消息和一个确定按钮，关闭时回调 DismissCallback
 */
public class ConfirmDialog extends BaseDialog<ConfirmDialog> {

    private final String message;
    private final DismissCallback callback;
    private TextView messageText;
    private TextView confirmButton;

    public ConfirmDialog(Activity activity, boolean cancelable, String type, String message, DismissCallback callback) {
        super(activity, cancelable);
        this.message = message;
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_confirm_dialog", mContext), null);
        messageText = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_confirm_msg_tv", mContext));
        confirmButton = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_confirm_btn", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthScale(0.45f);
        } else {
            widthScale(0.85f);
        }
        messageText.setText(message);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
