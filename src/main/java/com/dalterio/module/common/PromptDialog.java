/*
 * Content and option come through chained setters and take effect in setUiBeforeShow, so set them
 * before show(). Confirm always reaches the callback. Cancel reaches it only when option is true,
 * because only then is the button visible.
 */
package com.dalterio.module.common;

import android.content.Context;
import android.view.View;

/**
 * A prompt whose option decides whether the player may also cancel.
 */
public class PromptDialog extends MessageLayoutDialog<PromptDialog> {

    private final Callback callback;
    private String content;
    private boolean option;

    public PromptDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public PromptDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public PromptDialog setOption(boolean option) {
        this.option = option;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        super.setUiBeforeShow();
        contentView.setText(content);
        // Option false, the default, makes the dialog non-cancelable and hides cancel, so confirm
        // is the only way out.
        setCancelable(option);
        cancelView.setVisibility(option ? View.VISIBLE : View.GONE);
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
