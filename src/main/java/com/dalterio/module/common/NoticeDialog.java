package com.dalterio.module.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * A notice with one button (OnConfirmListener) or two (OnActionListener, optionally with its own
 * button texts).
 */
public class NoticeDialog extends BaseDialog<NoticeDialog> {

    private final String content;
    private String cancelText;
    private String confirmText;
    private OnActionListener actionListener;
    private OnConfirmListener confirmListener;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    public NoticeDialog(Context context, boolean cancelable, String content, String cancelText, String confirmText, OnActionListener listener) {
        this(context, cancelable, content, listener);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public NoticeDialog(Context context, boolean cancelable, String content, OnActionListener listener) {
        super(context, false);
        this.content = content;
        this.actionListener = listener;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    public NoticeDialog(Context context, String content, OnConfirmListener listener) {
        this(context, true, content, (OnActionListener) null);
        this.confirmListener = listener;
    }

    public NoticeDialog(Activity activity, boolean cancelable, String content, OnConfirmListener listener) {
        this(activity, cancelable, content, (OnActionListener) null);
        this.confirmListener = listener;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_message_dialog", mContext), null);
        contentView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_content", mContext));
        cancelView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_cancel", mContext));
        confirmView = (TextView) view.findViewById(ResourceUtils.getId("rsdk_common_message_confirm", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.45f : 0.85f);
        contentView.setText(content);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        cancelView.setVisibility(actionListener == null ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                actionListener.onCancel();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null) {
                    actionListener.onConfirm();
                } else {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public interface OnActionListener {
        void onCancel();

        void onConfirm();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
