/*
 * The constructor chosen sets the mode. With an OnActionListener the dialog shows both cancel and
 * confirm. With an OnConfirmListener, actionListener stays null, which hides cancel and sends
 * confirm to confirmListener. Optional button texts replace the layout's defaults only when they
 * are non-empty.
 */
package com.dalterio.module.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * A notice with one button (OnConfirmListener) or two (OnActionListener, optionally with its own
 * button texts).
 */
public class NoticeDialog extends MessageLayoutDialog<NoticeDialog> {

    private final String content;
    private String cancelText;
    private String confirmText;
    private OnActionListener actionListener;
    private OnConfirmListener confirmListener;

    /**
     * The texts are stored after the delegated constructor runs; null or empty keeps the layout's
     * default label.
     */
    public NoticeDialog(Context context, boolean cancelable, String content, String cancelText, String confirmText, OnActionListener listener) {
        this(context, cancelable, content, listener);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public NoticeDialog(Context context, boolean cancelable, String content, OnActionListener listener) {
        super(context);
        this.content = content;
        this.actionListener = listener;
        setCancelable(cancelable);
    }

    public NoticeDialog(Context context, String content, OnConfirmListener listener) {
        // Casting null to OnActionListener selects the four-argument constructor. This form is
        // always cancelable.
        this(context, true, content, (OnActionListener) null);
        this.confirmListener = listener;
    }

    public NoticeDialog(Activity activity, boolean cancelable, String content, OnConfirmListener listener) {
        this(activity, cancelable, content, (OnActionListener) null);
        this.confirmListener = listener;
    }

    @Override
    public void setUiBeforeShow() {
        super.setUiBeforeShow();
        contentView.setText(content);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the default label.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        // Cancel is visible only in two-button mode, so a cancel click, and with it onCancelClick,
        // happens only when actionListener is set.
        cancelView.setVisibility(actionListener == null ? View.GONE : View.VISIBLE);
    }

    @Override
    void onCancelClick() {
        actionListener.onCancel();
    }

    @Override
    void onConfirmClick() {
        // A null actionListener means one-button mode, where confirmListener takes the click and
        // must therefore be set.
        if (actionListener != null) {
            actionListener.onConfirm();
        } else {
            confirmListener.onConfirm();
        }
    }

    public interface OnActionListener {
        void onCancel();

        void onConfirm();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
