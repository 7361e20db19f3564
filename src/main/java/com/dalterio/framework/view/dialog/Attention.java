package com.dalterio.framework.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dalterio.framework.view.dialog.animation.BaseAnimatorSet;

/** Animations that draw the eye to a view already shown. */
public final class Attention {

    private Attention() {
    }

    /** Grows a little while wobbling, then settles. */
    public static class Tada extends BaseAnimatorSet {
        public Tada() {
            duration = 1000;
        }

        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                    ObjectAnimator.ofFloat(view, "rotation", 0, -3, 3, -3, 3, -3, 0));
        }
    }
}
