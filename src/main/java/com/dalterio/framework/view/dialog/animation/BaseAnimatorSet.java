package com.dalterio.framework.view.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/** A dialog's enter, exit or attention animation, played on its content view. */
public abstract class BaseAnimatorSet {

    protected long duration = 500;
    private AnimatorListener listener;

    /** Hears the animation as Android's own listener does. */
    public interface AnimatorListener extends Animator.AnimatorListener {
    }

    /** Adds this animation's animators for the view to the set. */
    protected abstract void setAnimation(AnimatorSet set, View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseAnimatorSet listener(AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        AnimatorSet set = new AnimatorSet();
        setAnimation(set, view);
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /** dp in pixels for the view's screen. */
    protected static float dp(View view, float dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }

    protected static float screenWidth(View view) {
        return view.getResources().getDisplayMetrics().widthPixels;
    }
}
