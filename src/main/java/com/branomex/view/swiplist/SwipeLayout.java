/*
 * Lays a back view of buttons under a FrontLayout, which SwipeDragCallback drags left and close()
 * can move back from code. frontLeft holds the panel offset, range how far it may go, and open the
 * settled state. Both paths end in settled(), which compares frontLeft with open and tells the
 * listener only when the state flips.
 */
package com.branomex.view.swiplist;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A row whose FrontLayout slides left to show the buttons laid under it. The panel opens as far
 * as the buttons reach, e.g. two 80 px buttons at the right open it 160 px.
 */
public class SwipeLayout extends FrameLayout {
    final ViewDragHelper dragHelper;
    View frontView;
    private View backView;
    int range;
    int frontLeft;
    boolean open;
    /**
     * Lets a single close call stay silent; settled() sets it back to true afterwards.
     */
    private boolean notify = true;
    SwipeListener swipeListener;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    /**
     * Slides (smooth) or jumps the front panel back; notify tells the listener.
     */
    public void close(boolean smooth, boolean notify) {
        // abort can end in settled() through onViewDragStateChanged, and settled() resets notify,
        // so notify is assigned only after the abort.
        dragHelper.abort();
        this.notify = notify;
        if (notify && open && swipeListener != null) {
            swipeListener.onStartClose(this);
        }
        // A smooth slide is stepped by computeScroll and ends in settled() through the drag state
        // callback; otherwise the panel jumps straight to 0.
        if (smooth && frontView != null && dragHelper.smoothSlideViewTo(frontView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        if (frontView != null) {
            frontView.offsetLeftAndRight(-frontView.getLeft());
        }
        frontLeft = 0;
        settled();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any child that is not a FrontLayout becomes backView; with several such children, the
        // last one wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FrontLayout) {
                frontView = child;
            } else {
                backView = child;
            }
        }
        if (frontView != null) {
            // Makes the panel draw and take touches on top of the buttons whatever the XML order.
            frontView.bringToFront();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (frontView == null || backView == null) {
            return;
        }
        // range spans from the leftmost visible button to the back view's right edge: a width of
        // 400 with buttons at 240 and 320 gives 400 - 240 = 160.
        range = backView.getWidth();
        if (backView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) backView;
            int minLeft = backView.getWidth();
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() != GONE) {
                    minLeft = Math.min(minLeft, group.getChildAt(i).getLeft());
                }
            }
            range = backView.getWidth() - minLeft;
        }
        // super.onLayout puts the panel back at 0, so the stored offset is reapplied to keep an
        // open row open.
        frontView.offsetLeftAndRight(frontLeft);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    void settled() {
        // Any nonzero offset, even a partial one, counts as open.
        boolean nowOpen = frontLeft != 0;
        if (nowOpen != open) {
            open = nowOpen;
            if (notify && swipeListener != null) {
                if (open) {
                    swipeListener.onOpen(this);
                } else {
                    swipeListener.onClose(this);
                }
            }
        }
        notify = true;
    }
}
