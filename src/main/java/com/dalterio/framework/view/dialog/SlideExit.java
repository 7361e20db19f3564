/*
 * Dialog exit animations that mirror SlideEnter: each class adds animators to the set
 * BaseAnimatorSet.playOn starts, moving the view from its resting place out of sight.
 */
package com.dalterio.framework.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dalterio.framework.view.dialog.animation.BaseAnimatorSet;

/** Exit animations that slide the view out over an edge. */
public final class SlideExit {

    private SlideExit() {
    }

    public static class SlideLeftExit extends BaseAnimatorSet {
        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            // Ends one screen width to the left, so the view leaves the screen whatever its own
            // width.
            set.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0, -screenWidth(view)));
        }
    }

    public static class SlideTopExit extends BaseAnimatorSet {
        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            // The reverse of SlideTopEnter: it rises 250 dp while fading, which is 500 px at
            // density 2.
            set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, -dp(view, 250)),
                    ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        }
    }
}
