/*
 * A LinearLayoutManager that sizes its RecyclerView to fit every item rather than the space
 * offered. onMeasure measures each adapter item in turn through measureItem, which takes a view
 * from the Recycler, measures it with margins, writes the size into the shared childSize buffer
 * and hands the view back. Sizes are summed along the orientation axis and the first item sets the
 * other axis, unless that axis's spec is EXACTLY.
 */
package com.branomex.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Recycler;
import android.support.v7.widget.RecyclerView.State;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

///RecyclerView 自动填充布局

public class MeasureLinearLayoutManager extends LinearLayoutManager {
	/**
	 * Reused output buffer for measureItem: [0] is width and [1] is height, margins included.
	 */
	private int[] childSize = new int[2];
	
	public MeasureLinearLayoutManager(Context context) {
		super(context);
	}

	public MeasureLinearLayoutManager(Context context, int orientation,
			boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public MeasureLinearLayoutManager(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * Writes the measured width and height of the item at position, each including margins, into
	 * measuredSize[0] and [1]. On a null view or any exception, the array keeps its previous
	 * values.
	 */
	private void measureItem(Recycler recycler, int position, int widthSpec,
            int heightSpec, int[] measuredSize) {
        try {
            // Fetching the view binds it for this position; recycleView below hands it back so the
            // Recycler can reuse it.
            View view = recycler.getViewForPosition(position);
            if (view == null) {
                return;
            }
    
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
    
            int horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
            int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
    
            // Item layout params decide the child spec: a fixed lp size gives an exact spec, while
            // wrap or match parent under an UNSPECIFIED spec stays unconstrained.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, horizontalPadding, lp.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, verticalPadding, lp.height);
    
            view.measure(childWidthSpec, childHeightSpec);
    
            measuredSize[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            measuredSize[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
    
            recycler.recycleView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public void onMeasure(Recycler recycler, State state, int widthSpec,
			int heightSpec) {
		int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int width = View.MeasureSpec.getSize(widthSpec), height = View.MeasureSpec.getSize(heightSpec);
        int allItemHeight = 0;
        int allItemWidth = 0;
        // Every item is bound and measured on every pass, so the cost grows with the item count,
        // not with what is visible.
        for (int i = 0; i < this.getItemCount(); i++) {
            this.measureItem(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    this.childSize);
            //竖排
            if (this.getOrientation() != LinearLayoutManager.HORIZONTAL) {
                // If measureItem fails for an item, childSize still holds the last size written,
                // possibly from an earlier pass, and that value is added again.
                allItemHeight += this.childSize[1];
                if (i == 0) {
                    // The cross-axis size comes from item 0 only: vertical items 200x100, 300x100
                    // and 250x100 measure as 200 wide and 300 tall.
                    allItemWidth = this.childSize[0];
                }
            }
            //横排
            else {
                allItemWidth += this.childSize[0];
                if (i == 0) {
                    allItemHeight = this.childSize[1];
                }
            }
        }
        // EXACTLY 时使用测量规格中的尺寸, 否则使用计算出来的尺寸
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                // AT_MOST and UNSPECIFIED both keep the computed size, even when it exceeds the
                // size offered.
                allItemWidth = width;
                break;
            default:
                break;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                allItemHeight = height;
                break;
            default:
                break;
        }
         
        // With no items and no EXACTLY spec the result is 0 by 0.
        this.setMeasuredDimension(allItemWidth, allItemHeight);
	}

}
