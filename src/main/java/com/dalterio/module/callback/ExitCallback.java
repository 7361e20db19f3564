package com.dalterio.module.callback;

/**
 * The player's choice in the SDK's exit dialog.
 */
public class ExitCallback {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
