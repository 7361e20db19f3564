/*
 * Fills the shared message layout with exit texts looked up by resource name and sends each button
 * to the caller's ExitCallback.Listener. The base class has already dismissed the dialog before
 * either listener method runs, so the listener can exit or resume without closing it first.
 */
package com.dalterio.module.common;

import android.content.Context;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.callback.ExitCallback;

/**
 * The SDK's own exit dialog (doExitGame before the platform is ready): exit or go on playing.
 */
public class ExitDialog extends MessageLayoutDialog<ExitDialog> {

    private final ExitCallback.Listener listener;

    public ExitDialog(Context context, ExitCallback.Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void setUiBeforeShow() {
        super.setUiBeforeShow();
        // The base call comes first so the width is set; the three texts are then looked up each
        // time the dialog is shown.
        contentView.setText(ResourceUtils.getStringId("rsdk_common_exit_tips", mContext));
        cancelView.setText(ResourceUtils.getStringId("rsdk_common_exit_cancel", mContext));
        confirmView.setText(ResourceUtils.getStringId("rsdk_common_exit_confirm", mContext));
    }

    @Override
    void onCancelClick() {
        listener.onCancel();
    }

    @Override
    void onConfirmClick() {
        listener.onConfirm();
    }
}
