/*
 * Swaps NoticeDialog's confirm action for a no-op, so the caller learns only that the dialog
 * closed. The DismissCallback fires for the confirm click and for any other dismissal.
 */
package com.dalterio.module.common;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 提示框：一条消息和一个确定按钮（NoticeDialog 的单按钮形式），关闭时回调 DismissCallback
 */
public class ConfirmDialog extends NoticeDialog {

    public ConfirmDialog(Activity activity, boolean cancelable, String type, String message, final DismissCallback callback) {
        // The confirm click itself does nothing; the base class has already dismissed the dialog
        // by then.
        super(activity, cancelable, message, new OnConfirmListener() {
            @Override
            public void onConfirm() {
            }
        });
        // The callback must not be null: it runs on every dismissal with no null check.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onDismiss();
            }
        });
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
