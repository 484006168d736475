/*
 * Keeps a Scroller and a queue of ScrollSteps. Starting an animation primes the Scroller and
 * invalidates; each computeScroll then reads the new position into posX/posY and reports it, and
 * once the Scroller is done the next queued step starts. Subclasses draw from onScrolled. Touches
 * go to View's own handling until they move past the touch slop, after which the press is
 * cancelled and the rest of the gesture is kept here.
 */
package com.branomex.view.timepicker.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * A View whose content is scrolled by animations. Positions count the way content moves up, so
 * onScrolled gets their negation, the offset to draw the content at. A drag is not a click.
 */
public abstract class ScrollableView extends View {
    private Scroller scroller;
    private final LinkedList<ScrollStep> steps = new LinkedList<>();
    private ScrollListener scrollListener;
    /**
     * Position at which the current runSteps sequence began; step coordinates are added to it.
     */
    private int originX, originY;
    /**
     * Last position read from the Scroller, which the next step starts from.
     */
    private int posX, posY;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragged;

    public ScrollableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The content offset of the running animation, e.g. (0, -120) when scrolled 120 px down. */
    public abstract void onScrolled(int x, int y);

    public void setInterpolator(Interpolator interpolator) {
        // A new Scroller drops any animation in progress; queued steps still run from posX/posY.
        scroller = new Scroller(getContext(), interpolator);
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void notifyScrollChanged() {
        if (scrollListener != null) {
            scrollListener.onScrolled(this);
        }
        invalidate();
    }

    public void redraw() {
        invalidate();
    }

    public void animateScrollBy(int startX, int startY, int dx, int dy, int duration) {
        // A single animation replaces any queued sequence.
        steps.clear();
        start(startX, startY, dx, dy, duration);
    }

    public void animateScrollTo(int startX, int startY, int endX, int endY, int duration) {
        animateScrollBy(startX, startY, endX - startX, endY - startY, duration);
    }

    /** Plays the steps one after another, starting where the current animation ends. */
    public void runSteps(LinkedList<ScrollStep> list) {
        if (!scroller.isFinished()) {
            // Jumps to the end of the running animation, so the new sequence is based where that
            // animation would have stopped.
            posX = scroller.getFinalX();
            posY = scroller.getFinalY();
            scroller.forceFinished(true);
        }
        originX = posX;
        originY = posY;
        steps.clear();
        steps.addAll(list);
        nextStep();
    }

    public void stopScroll() {
        steps.clear();
        scroller.forceFinished(true);
    }

    private void nextStep() {
        ScrollStep step = steps.poll();
        if (step != null) {
            // Moves to origin plus the step: origin y 0, step y 300 and posY 120 give dy 180.
            start(posX, posY, originX + step.x - posX, originY + step.y - posY, step.duration);
        }
    }

    private void start(int startX, int startY, int dx, int dy, int duration) {
        posX = startX;
        posY = startY;
        scroller.startScroll(startX, startY, dx, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            posX = scroller.getCurrX();
            posY = scroller.getCurrY();
            onScrolled(-posX, -posY);
            notifyScrollChanged();
        } else if (!steps.isEmpty()) {
            // An idle Scroller with steps left starts the next one; start invalidates, so
            // computeScroll keeps being called until the queue is empty.
            nextStep();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragged = true;
                    // A copy of the event marked ACTION_CANCEL tells View's handling to drop the
                    // press, so no click or long press fires.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                break;
        }
        // After a drag every event is consumed here and View never sees the up event, so releasing
        // does not click.
        return dragged || super.onTouchEvent(event);
    }
}
