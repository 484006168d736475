/*
 * Immutable value read by ScrollableView.nextStep, which turns x and y into a move from the
 * current position.
 */
package com.branomex.view.timepicker.scroll;

/**
 * One point of a ScrollableView.runSteps sequence: a position relative to where the sequence
 * started, reached in the given time.
 */
public class ScrollStep {
    /**
     * In milliseconds, the unit that Scroller.startScroll takes for a duration.
     */
    private static final int DEFAULT_DURATION = 250;
    final int x;
    final int y;
    final int duration;

    private ScrollStep(int x, int y, int duration) {
        this.x = x;
        this.y = y;
        this.duration = duration;
    }

    public static ScrollStep timed(int x, int y, int duration) {
        return new ScrollStep(x, y, duration);
    }

    public static ScrollStep of(int x, int y) {
        return new ScrollStep(x, y, DEFAULT_DURATION);
    }
}
