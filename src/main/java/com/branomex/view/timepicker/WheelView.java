/*
 * Vertical wheel that draws every adapter item stacked itemHeight apart, shifted by scrollOffset.
 * The offset is zero at the first item and grows negative down to -maxScroll. Dragging adds finger
 * movement to the offset; on release the view measures velocity, flings for 250 ms, and a posted
 * CenterRunnable then snaps to the nearest item. The selected index is derived from the offset,
 * and the adapter turns it into a value or text, so value methods need an adapter set first.
 */
package com.branomex.view.timepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.branomex.R;
import com.branomex.util.AppUtils2;
import com.branomex.view.timepicker.scroll.ScrollStep;
import com.branomex.view.timepicker.scroll.ScrollableView;

import java.util.LinkedList;

/**
 * Layout to choose a single value and fulfill a scrolling-wheel UI functions.
 */
public class WheelView extends ScrollableView implements View.OnClickListener {

    private VelocityTracker velocityTracker;
    private Paint textPaint;
    private Paint upperPaint;
    private Paint lowerPaint;
    private Paint linePaint;
    private float scrollOffset;
    private float lastTouchY;

    private float itemSpacing;
    private float textSize;
    private float textBaseline;
    private float topLineY;
    private float bottomLineY;
    private float upperBound;
    private float lowerBound;
    private float itemHeight;
    private float maxScroll;

    private WheelAdapter adapter;

    private int alignment;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initTouch();
    }

    /**
     * 计算当前字符串的 X 切开始位置
     *
     * @param maxWidth 针对左右模式
     * @param width    控件对宽度
     * @param textX    每个条目的宽度
     */
    private float computeTextX(float maxWidth, int width, float textX) {
        // Alignment 0 centers each text; any other value right-aligns texts inside a box of
        // maxWidth centered in the view. Example: width 200, maxWidth 60 and text 40 give
        // 100-30+60-40 = 90, so the text ends at 130, the box's right edge.
        if (alignment == 0) {
            return width / 2 - textX / 2.0f + getPaddingLeft() - getPaddingRight();
        } else {
            return width / 2 - maxWidth / 2.0f + maxWidth - textX + getPaddingLeft() - getPaddingRight();
        }
    }

    /**
     * 绘制两条横线
     *
     * @param canvas canvas
     */
    private void drawDividers(Canvas canvas) {
        canvas.drawLine(0, topLineY, getMeasuredWidth(), topLineY, linePaint);
        canvas.drawLine(0, bottomLineY, getMeasuredWidth(), bottomLineY, linePaint);
    }

    /**
     * 绘制条目
     *
     * @param canvas canvas
     * @param paint  paint
     */
    private void drawItems(Canvas canvas, Paint paint) {
        float maxWidth = adapter.measureMaxWidth(paint);
        int items = adapter.getItemCount();
        int width = getMeasuredWidth();
        for (int i = 0; i < items; i++) {
            String text = adapter.getItemText(i);
            float textX = paint.measureText(text);
            canvas.drawText(text, computeTextX(maxWidth, width, textX), textBaseline + scrollOffset, paint);
            // Each translate moves the next item down one itemHeight, so item i lands at
            // textBaseline + scrollOffset + i*itemHeight; callers restore the canvas afterwards.
            canvas.translate(0, itemHeight);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.wheel);

        // Styleable indexes by position: 0 spacing, 1 text color, 2 and 3 the other two paints'
        // colors, 4 divider color, 5 text size, 6 alignment. Missing sizes default to -1.
        int textColor = a.getColor(1, Color.WHITE);
        int upperTextColor = a.getColor(2, Color.WHITE);
        int lowerTextColor = a.getColor(3, Color.WHITE);
        textSize = a.getDimension(5, -1);
        int dividerColor = a.getColor(4, Color.WHITE);
        itemSpacing = a.getDimension(0, -1);

        // One row is the text height plus spacing, the unit for all offset-to-index math.
        itemHeight = textSize + itemSpacing;
        alignment = a.getInt(6, -1);

        a.recycle();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        upperPaint = new TextPaint(textPaint);
        lowerPaint = new TextPaint(textPaint);
        upperPaint.setColor(upperTextColor);
        lowerPaint.setColor(lowerTextColor);

        linePaint = new Paint();
        linePaint.setColor(dividerColor);
    }

    private void scheduleCenter(int duration) {
        // Posts a snap onto the view's message queue after duration ms.
        postDelayed(new CenterRunnable(this), duration);
    }

    /**
     * 返回当前坐标
     *
     * @param index 当前位置
     */
    private float offsetForIndex(int index) {
        // Offset of an item measured from the first; scrollOffset is its negative, so index 3 with
        // itemHeight 60 gives 180 and an offset of -180.
        return itemHeight * index;
    }

    private void initTouch() {
        setInterpolator(new DecelerateInterpolator());
        setOnClickListener(this);
        velocityTracker = VelocityTracker.obtain();
    }

    private void computeLayout() {
        if (adapter == null || adapter.getItemCount() <= 0) return;

        // The divider lines sit around the vertical center, 1 dp above half the text height and
        // textSize plus half the spacing below that; the bounds extend one row further each way.
        topLineY = (getMeasuredHeight() / 2) - (textSize / 2.0f) - AppUtils2.dpToPx(1);
        bottomLineY = topLineY + textSize + (itemSpacing / 2.0f);
        upperBound = topLineY - itemHeight;
        lowerBound = bottomLineY + itemHeight;
    }

    /**
     * 快速滚动
     */
    private void fling() {
        // Velocity is in pixels per second, capped at the platform maximum.
        velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity());
        float velocity = velocityTracker.getYVelocity();
        int initialScroll = getCurrentY();
        // Travel equals velocity over a quarter second, so 2000 px/s gives 500.
        int finalScroll = (int) (velocity / 1000 * 250);
        final int sgn = velocity > 0 ? -1 : 1;
        // A positive velocity is limited by the distance back to the first item, otherwise by the
        // distance left to maxScroll; with offset -300 a positive travel of 500 is cut to 300.
        int scroll = velocity > 0 ? (int) Math.abs(scrollOffset) : (int) (maxScroll - Math.abs(scrollOffset));
        finalScroll = sgn * Math.min(Math.abs(finalScroll), scroll);

        // Slow releases snap at once; otherwise the snap is posted to run when the 250 ms
        // animation ends.
        if (Math.abs(velocity) < ViewConfiguration.getMinimumFlingVelocity()) {
            centerOnCurrent();
        } else {
            animateScrollBy(0, initialScroll, 0, finalScroll, 250);
            scheduleCenter(250);
        }
    }

    private int getCurrentY() {
        return (int) -scrollOffset;
    }

    final void centerOnCurrent() {
        // Animates from the current position to the exact offset of the nearest item.
        int newOffset = (int) offsetForIndex(getCurrentItemIndex());
        int startY = -(int) scrollOffset;

        animateScrollTo(0, startY, 0, newOffset, 250);
    }

    private void clampScroll() {
        //Clamp scroll
        if (scrollOffset > itemSpacing) {
            // Allows an overscroll of one spacing above the first item and none past the last.
            scrollOffset = itemSpacing;
        } else if (scrollOffset < -maxScroll) {
            scrollOffset = -maxScroll;
        }
    }

    public void measureContent() {
        if (adapter != null && adapter.getItemCount() > 0) {
            int items = adapter.getItemCount();
            // Total content height without trailing spacing: 12 items of size 40 with spacing 20
            // give 480 + 220 = 700.
            maxScroll = (items * textSize) + (itemSpacing * (items - 1));
            // The baseline places the first item's text top half a text height above the view's
            // center, since fontMetrics.top is negative.
            textBaseline = -textPaint.getFontMetrics().top + getMeasuredHeight() / 2 - textSize / 2.0f;
        }
    }

    public void scrollToIndex(int index) {
        scrollOffset = -offsetForIndex(index);
        notifyScrollChanged();
    }

    @Override
    public void onScrolled(int deltaX, int deltaY) {
        // deltaY is taken as the new absolute offset, not added to the old one.
        scrollOffset = deltaY;
        clampScroll();
    }

    /**
     * 得到当前位置
     */
    public int getCurrentItemIndex() {
        int item = 0;
        if (scrollOffset > 0) {
            item = 0;
        } else {
            item = (int) (Math.abs(scrollOffset) / itemHeight);
            // Rounds to the nearer row and clamps to the last item: with itemHeight 60, offset -95
            // gives 1 with remainder 35, which is above 30, so the index is 2.
            if ((int) (Math.abs(scrollOffset) % itemHeight) > itemHeight / 2.0f) {
                item++;
            }
            if (item > adapter.getItemCount() - 1) {
                item = adapter.getItemCount() - 1;
            }
        }
        return item;
    }

    /**
     * 得到当前值
     */
    public String getCurrentItemString() {
        return adapter.getItemText(getCurrentItemIndex());
    }

    /**
     * 得到当前值
     */
    public int getCurrentValue() {
        return adapter.getValueAt(getCurrentItemIndex());
    }

    /**
     * 点击控件
     */
    @Override
    public void onClick(View v) {
        // Builds four scroll steps and hands them to runSteps in order.
        LinkedList<ScrollStep> steps = new LinkedList<>();
        steps.add(ScrollStep.timed(200, 200, 2000));
        steps.add(ScrollStep.of(-200, -200));
        steps.add(ScrollStep.of(200, -200));
        steps.add(ScrollStep.of(0, 0));
        runSteps(steps);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemCount() <= 0) return;

        // Three passes overdraw each other: the full list in textPaint, then the band one row
        // beyond the dividers in upperPaint, then the band between the dividers in lowerPaint, so
        // the later paint wins inside each band.
        drawDividers(canvas);
        canvas.save();
        drawItems(canvas, textPaint);
        canvas.restore();
        canvas.save();
        canvas.clipRect(new Rect(0, (int) upperBound, getMeasuredWidth(), (int) lowerBound));
        drawItems(canvas, upperPaint);
        canvas.restore();
        canvas.save();
        canvas.clipRect(new Rect(0, (int) topLineY, getMeasuredWidth(), (int) bottomLineY));
        drawItems(canvas, lowerPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //Measure & compute layout
        measureContent();
        computeLayout();
    }

    /**
     * 移动手指
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        int action = event.getAction();

        // Every event feeds the tracker so that fling has the gesture's velocity.
        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                fling();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's travel since the previous event, truncated to whole pixels.
                scrollOffset += (int) (event.getY() - lastTouchY);
                clampScroll();
                notifyScrollChanged();
                break;
        }
        // Recorded after every event, including the press, so the first move measures from the
        // touch point.
        lastTouchY = event.getY();
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        notifyScrollChanged();
        this.adapter.attach(this);
    }

    /**
     * 设置当前值
     *
     * @param value 当前值
     */
    public void setCurrentValue(int value) {
        // Maps the value to its adapter index and jumps there without animation.
        scrollToIndex(adapter.getIndexOf(value));
    }

    /**
     * 设置结束值
     *
     * @param value int
     */
    public void setEndValue(int value) {
        adapter.setEnd(value);
        // refresh recomputes maxScroll and redraws, so a shorter range also limits scrolling.
        adapter.refresh();
    }
    /**
     * 设置开始值
     *
     * @param value int
     */
    public void setStartValue(int value){
        adapter.setStart(value);
        adapter.refresh();
    }
}
