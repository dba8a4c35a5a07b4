/*
 * Builds the fade animations that PopupToast attaches to a toast's content view: show fades alpha
 * from 0 to 1, hide fades it from 1 to 0, and the caller starts each set.
 */
package com.garvabex.parents.common.toast;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Description 土司动画效果
 */
public class CustomToastAnimation {
    /**
     * The manager reads this value back through getDuration on the hide set to time dismissal at
     * 300 + 50 ms.
     */
    public static final long ANIM_DURATION = 300;

    public static AnimatorSet show(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1f)
        );
        animatorSet.setDuration(ANIM_DURATION);
        return animatorSet;
    }

    public static AnimatorSet hide(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0.0f)
        );
        animatorSet.setDuration(ANIM_DURATION);
        return animatorSet;
    }
}
