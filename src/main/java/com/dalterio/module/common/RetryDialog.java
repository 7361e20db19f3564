/*
 * Each show method builds the message from a string resource and then calls show().
 * setUiBeforeShow puts that message in the layout, hides cancel and relabels confirm. A confirm
 * click dismisses the dialog and calls onRetry, so each retry needs a fresh show call.
 */
package com.dalterio.module.common;

import android.content.Context;
import android.view.View;

import com.dalterio.framework.utils.ResourceUtils;

/**
 * Shown when init cannot reach the server (no network, or the probe keeps failing); its one
 * button retries.
 */
public class RetryDialog extends MessageLayoutDialog<RetryDialog> {

    private final RetryCallback callback;
    private int errorCode;
    private String message;

    public RetryDialog(Context context, RetryCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Set this before showRequestError, which formats the code into its message; it is 0 until
     * set.
     */
    public RetryDialog setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public void showNoNetwork() {
        // The message is stored before show() because setUiBeforeShow reads it when the dialog
        // appears.
        message = mContext.getString(ResourceUtils.getStringId("rsdk_common_retry_no_network", mContext));
        show();
    }

    public void showRequestError() {
        // getString with a format argument puts errorCode into the resource's format string.
        message = mContext.getString(ResourceUtils.getStringId("rsdk_common_retry_request_error", mContext), errorCode);
        show();
    }

    @Override
    public void setUiBeforeShow() {
        super.setUiBeforeShow();
        contentView.setText(message);
        // With cancel hidden, retry is the only button, and onCancelClick keeps the base no-op.
        cancelView.setVisibility(View.GONE);
        confirmView.setText(ResourceUtils.getStringId("rsdk_common_retry", mContext));
    }

    @Override
    void onConfirmClick() {
        callback.onRetry();
    }

    public interface RetryCallback {
        void onRetry();
    }
}
