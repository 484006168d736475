/*
 * Vertical LinearLayout whose first child can be resized by touch. onInterceptTouchEvent watches
 * mostly vertical drags and takes over an upward push while the header is open and may hide, or a
 * downward pull that the give-up listener allows. onTouchEvent then changes the header height by
 * each move's delta, and on release it animates the header fully open or shut. The full header
 * height is read once at the first layout, and until then headerHeight is -1, which turns all of
 * this off.
 */
package com.branomex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 顶部可隐藏的布局: the first child is a header that folds away as the content below is pushed up,
 * and opens again when the content, back at its top, is pulled down.
 */
public class HideTopLinearLayout extends LinearLayout {

    /**
     * Asked whether the content lets go of a downward drag; without a listener, a pull down is
     * never taken over.
     */
    private OnGiveUpTouchEventListener giveUpListener;
    /**
     * When false, drags are never taken over and onTouchEvent falls through to LinearLayout.
     */
    private boolean sticky = true;
    private boolean hasContent = true;
    /**
     * Whether the header counts as open. Release sets it, and reaching height 0 clears it.
     */
    private boolean expanded = true;
    /**
     * Stays -1 until the first layout with at least two children; all touch handling is off while
     * it is negative.
     */
    private int headerHeight = -1;
    /**
     * Full header height measured at that layout, used as the upper bound for headerHeight.
     */
    private int originalHeaderHeight;
    /**
     * Y of the previous handled event; each move resizes the header by the difference from it.
     */
    private float lastY;
    private float downX;
    private float downY;
    /**
     * Minimum vertical travel, in pixels, before a drag is taken over.
     */
    private final int touchSlop;

    public HideTopLinearLayout(Context context) {
        this(context, null);
    }

    public HideTopLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
        giveUpListener = listener;
    }

    /**
     * Without content the header stays open unless the content below can still scroll.
     */
    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the first such layout sets the heights, so later layouts with a shrunken header
        // leave the full height alone.
        if (headerHeight < 0 && getChildCount() > 1) {
            originalHeaderHeight = headerHeight = getChildAt(0).getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Mostly horizontal moves, and any move before the header has been measured, are
                // left to the children.
                if (headerHeight < 0 || Math.abs(dy) <= Math.abs(dx)) {
                    break;
                }
                // Example: with a touch slop of 8 px, an upward move of 10 px from the down point
                // gives dy = -10, so an open header is taken over if canHide allows.
                if (expanded && dy <= -touchSlop) {
                    intercept = canHide();
                } else if (giveUpListener != null && giveUpListener.onGiveUpTouchEvent(event)
                        && dy >= touchSlop) {
                    intercept = true;
                }
                break;
            default:
                break;
        }
        if (intercept) {
            // Resetting lastY here makes the first resize start at the take-over point rather than
            // the down point, so the header doesn't jump by the slop.
            lastY = event.getY();
        }
        // With sticky false the checks still run, but the gesture stays with the children.
        return intercept && sticky;
    }

    private boolean canHide() {
        // The content is the last child.
        View content = getChildAt(getChildCount() - 1);
        return hasContent || content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!sticky || headerHeight < 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving down grows the header and moving up shrinks it; setHeaderHeight clamps
                // the result.
                setHeaderHeight(headerHeight + (int) (event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half way the header snaps shut, otherwise it springs back open.
                expanded = headerHeight > originalHeaderHeight / 2;
                // Example: with a full height of 200, a release at 120 is more than 100, so the
                // header animates from 120 back to 200 over 300 ms; a release at 90 animates it to
                // 0.
                ValueAnimator animator = ValueAnimator.ofInt(headerHeight, expanded ? originalHeaderHeight : 0);
                animator.setDuration(300);
                animator.addUpdateListener(new HeaderHeightUpdateListener(this));
                animator.start();
                break;
            default:
                break;
        }
        // Every event is consumed while active, so the children don't also act on the drag.
        return true;
    }

    void setHeaderHeight(int height) {
        // Clamped to the range 0 to originalHeaderHeight.
        headerHeight = Math.max(0, Math.min(height, originalHeaderHeight));
        // Reaching 0 marks the header as collapsed. A nonzero height never sets expanded back to
        // true; only a release in onTouchEvent does that.
        expanded = headerHeight > 0 && expanded;
        View header = getChildAt(0);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = headerHeight;
        // Setting the layout params again makes the header relayout at its new height.
        header.setLayoutParams(lp);
    }
}
