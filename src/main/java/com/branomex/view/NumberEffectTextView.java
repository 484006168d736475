/*
 * Counts a text view's number up from zero to a target amount over a set duration. Callers set the
 * number and, if they want, a duration, then call start. start parses the text and builds a
 * US-locale formatter that matches the text's decimals and grouping. It hands both to
 * NumberEffectUpdateListener, which writes the text on each animation frame.
 */
package com.branomex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 数字滚动显示: counts from 0 up to the amount given, keeping its decimals and grouping, and ends
 * on the given text itself. Text that is no number is shown as it is.
 */
public class NumberEffectTextView extends TextView {

    private String number;
    private long duration = 1000L;
    private ValueAnimator animator;

    public NumberEffectTextView(Context context) {
        super(context);
    }

    public NumberEffectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberEffectTextView setNumber(String number) {
        this.number = number;
        return this;
    }

    public NumberEffectTextView setValue(String value) {
        return setNumber(value);
    }

    public NumberEffectTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        // A running count is cancelled first, so two animators never write to the same text at
        // once.
        if (animator != null) {
            animator.cancel();
        }
        final String target = number == null ? "" : number.trim();
        final BigDecimal amount;
        try {
            // Commas are stripped before parsing, so "1,234.50" parses as 1234.50; anything
            // BigDecimal rejects, including "", is shown unchanged.
            amount = new BigDecimal(target.replace(",", ""));
        } catch (NumberFormatException e) {
            setText(target);
            return;
        }
        // A negative scale, as from "1E+3", is clamped to 0 so the formatter gets a valid number
        // of fraction digits.
        final int scale = Math.max(amount.scale(), 0);
        final NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        // Grouping is used only if the input had a comma: "1,234.50" counts through "617.25" and
        // "1,000.00", while "1234.50" never shows separators.
        format.setGroupingUsed(target.indexOf(',') >= 0);
        format.setMinimumFractionDigits(scale);
        format.setMaximumFractionDigits(scale);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new NumberEffectUpdateListener(this, target, amount, scale, format));
        animator.start();
    }
}
