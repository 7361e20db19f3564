/*
 * Dialog exit animation that shrinks the view to 30% of its size on both axes while fading it out,
 * run through BaseAnimatorSet.playOn.
 */
package com.dalterio.framework.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dalterio.framework.view.dialog.animation.BaseAnimatorSet;

/** Exit animations that shrink the view away. */
public final class ZoomExit {

    private ZoomExit() {
    }

    /** Shrinks and fades out. */
    public static class ZoomOutExit extends BaseAnimatorSet {
        public ZoomOutExit() {
            // Shorter than the base 500 ms default; a later duration(...) call still replaces it.
            duration = 300;
        }

        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1, 0.3f),
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 0.3f),
                    ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        }
    }
}
