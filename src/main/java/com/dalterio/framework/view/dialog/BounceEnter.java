package com.dalterio.framework.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dalterio.framework.view.dialog.animation.BaseAnimatorSet;

/** Enter animations that drop the view in and let it settle with a small bounce. */
public final class BounceEnter {

    private BounceEnter() {
    }

    /** Comes up from below. */
    public static class BounceBottomEnter extends BaseAnimatorSet {
        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            float from = dp(view, 250);
            set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                    ObjectAnimator.ofFloat(view, "translationY", from, -dp(view, 20), dp(view, 8), 0));
        }
    }

    /** Comes down from above. */
    public static class BounceTopEnter extends BaseAnimatorSet {
        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            float from = -dp(view, 250);
            set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                    ObjectAnimator.ofFloat(view, "translationY", from, dp(view, 20), -dp(view, 8), 0));
        }
    }
}
