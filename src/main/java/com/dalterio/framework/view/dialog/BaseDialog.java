package com.dalterio.framework.view.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalterio.framework.log.LogHelper;
import com.dalterio.framework.view.dialog.animation.BaseAnimatorSet;

/**
 * Base of the SDK's dialogs. The subclass builds its content in onCreateView (once, in onCreate,
 * so it may request window features before calling super.onCreate) and fills it in
 * setUiBeforeShow (on every show, where it may call widthScale). The builder calls (showAnim,
 * dismissAnim, dimEnabled, widthScale) return the subclass. With a dismiss animation, dismiss
 * plays it first and then closes the dialog.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    private final String tag;
    private View contentView;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean dimEnabled;
    private float widthScale;
    private boolean dismissing;

    /** cancelFlag: the back key and a touch outside close the dialog. */
    public BaseDialog(Context context, boolean cancelFlag) {
        this(context, cancelFlag, "dialog");
    }

    /** tag names the dialog in the SDK log. */
    public BaseDialog(Context context, boolean cancelFlag, String tag) {
        super(context);
        this.mContext = context;
        this.tag = tag;
        setCancelable(cancelFlag);
        setCanceledOnTouchOutside(cancelFlag);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforeShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = onCreateView();
        setContentView(contentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        Window window = getWindow();
        if (widthScale > 0) {
            window.setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * widthScale),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (dimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (showAnim != null) {
            showAnim.listener(null).playOn(contentView);
        }
        LogHelper.log("RS_DIALOG", tag + " shown: " + getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || contentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.listener(new BaseAnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                closeNow();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                closeNow();
            }
        }).playOn(contentView);
    }

    private void closeNow() {
        if (dismissing) {
            dismissing = false;
            BaseDialog.super.dismiss();
        }
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return self();
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return self();
    }

    public T dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return self();
    }

    /** The dialog's width as a share of the screen's width. */
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        if (isShowing()) {
            getWindow().setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * widthScale),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
