/*
 * Dialog enter animations that slide in: each class adds its animators to the set
 * BaseAnimatorSet.playOn builds after resetting the view's transforms, and they all play together
 * for the set's duration.
 */
package com.dalterio.framework.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dalterio.framework.view.dialog.animation.BaseAnimatorSet;

/** Enter animations that slide the view in from an edge. */
public final class SlideEnter {

    private SlideEnter() {
    }

    public static class SlideLeftEnter extends BaseAnimatorSet {
        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            // Starts one screen width to the left, so the view begins fully off screen whatever
            // its own width; on a 1080 px wide display it moves from -1080 to 0.
            set.playTogether(ObjectAnimator.ofFloat(view, "translationX", -screenWidth(view), 0));
        }
    }

    public static class SlideTopEnter extends BaseAnimatorSet {
        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            set.playTogether(ObjectAnimator.ofFloat(view, "translationY", -dp(view, 250), 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        }
    }
}
