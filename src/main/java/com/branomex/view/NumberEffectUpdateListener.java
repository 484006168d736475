/*
 * Per-frame writer for NumberEffectTextView's count-up: it scales the amount by the animation
 * fraction and shows the result formatted. On the final frame it shows the exact original text.
 */
package com.branomex.view;

import android.animation.ValueAnimator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

class NumberEffectUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NumberEffectTextView view;
    final String target;
    final BigDecimal amount;
    final int scale;
    final NumberFormat format;

    NumberEffectUpdateListener(NumberEffectTextView view, String target, BigDecimal amount, int scale,
                               NumberFormat format) {
        this.view = view;
        this.target = target;
        this.amount = amount;
        this.scale = scale;
        this.format = format;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // RoundingMode.DOWN truncates, so a frame never shows more than the target. For example,
        // 12.50 at fraction 0.5 gives 6.25. At fraction 1 the raw target avoids any float error in
        // the product.
        view.setText(fraction >= 1f ? target : format.format(amount.multiply(new BigDecimal(fraction))
                .setScale(scale, RoundingMode.DOWN)));
    }
}
