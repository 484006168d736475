/*
 * Drives a SwipeLayout's front panel through ViewDragHelper: it lets only that panel move, keeps
 * it between closed and fully open, records its offset in frontLeft, and settles it at one end
 * when released.
 */
package com.branomex.view.swiplist;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class SwipeDragCallback extends ViewDragHelper.Callback {
    final SwipeLayout layout;

    SwipeDragCallback(SwipeLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // A range of 0, for example before layout or with no visible buttons, leaves nothing to
        // reveal, so no drag starts.
        return child == layout.frontView && layout.range > 0;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return layout.range;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // With range 160, left is held to -160..0, so the panel only moves left.
        return Math.max(-layout.range, Math.min(0, left));
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        layout.getParent().requestDisallowInterceptTouchEvent(true);
        if (layout.swipeListener != null) {
            if (layout.open) {
                layout.swipeListener.onStartClose(layout);
            } else {
                layout.swipeListener.onStartOpen(layout);
            }
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        layout.frontLeft = left;
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // A leftward fling opens the row; with no horizontal velocity it opens only past halfway,
        // for example frontLeft -90 against range 160.
        boolean toOpen = xvel < 0 || (xvel == 0 && layout.frontLeft < -layout.range / 2);
        layout.dragHelper.settleCapturedViewAt(toOpen ? -layout.range : 0, 0);
        ViewCompat.postInvalidateOnAnimation(layout);
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (state == ViewDragHelper.STATE_IDLE) {
            layout.settled();
        }
    }
}
