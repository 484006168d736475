/*
 * Passes each integer from HideTopLinearLayout's snap animation to setHeaderHeight, so the
 * header's height follows the animation frame by frame.
 */
package com.branomex.view;

import android.animation.ValueAnimator;

class HeaderHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HideTopLinearLayout layout;

    HeaderHeightUpdateListener(HideTopLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.setHeaderHeight((Integer) animation.getAnimatedValue());
    }
}
