package com.dalterio.module.update.callback;

public interface UpdateDialogListener {
    /**
     * The update dialog let the game go on (only an optional update does).
     */
    void onConfirm();
}
