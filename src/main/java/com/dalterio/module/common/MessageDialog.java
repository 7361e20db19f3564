/*
 * Keeps the message and callback in mutable fields that setUiBeforeShow and the button handlers
 * read only when used, so a single instance can be shown again with new content.
 */
package com.dalterio.module.common;

import android.content.Context;

/**
 * A message with confirm and cancel; MsdkManager reuses one through update().
 */
public class MessageDialog extends MessageLayoutDialog<MessageDialog> {

    private String message;
    private Callback callback;

    public MessageDialog(Context context, String message, Callback callback) {
        super(context);
        this.message = message;
        this.callback = callback;
    }

    /**
     * Only stores the values. The text on screen changes the next time setUiBeforeShow runs, so
     * call this before show(); clicks use the new callback at once.
     */
    public void update(String message, Callback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void setUiBeforeShow() {
        super.setUiBeforeShow();
        contentView.setText(message);
    }

    @Override
    void onCancelClick() {
        callback.onCancel();
    }

    @Override
    void onConfirmClick() {
        callback.onConfirm();
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
