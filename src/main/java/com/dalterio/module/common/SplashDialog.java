/*
 * Inflates a splash layout at full width scale and overrides dismiss so that closing it, from any
 * caller, also tells the listener that the splash is done.
 */
package com.dalterio.module.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;

/**
 * The splash shown while init data loads. SdkInitHandle dismisses it, and the dismissal goes on
 * with init through onSplashFinished.
 */
public class SplashDialog extends BaseDialog<SplashDialog> {

    private final SplashDialogListener listener;

    public SplashDialog(Context context, SplashDialogListener listener) {
        super(context, false);
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_splash_dialog", mContext), null);
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(1f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener.onSplashFinished();
    }

    public interface SplashDialogListener {
        void onSplashFinished();
    }
}
