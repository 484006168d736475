/*
 * A view group that places children left to right and starts a new row when the next child would
 * not fit in the content width. onMeasure measures each visible child, groups them into FlowLine
 * rows and sums the total height; onLayout then asks each row to place its children, spreading
 * leftover row width evenly among them. The row list is rebuilt on every measure pass and read by
 * the following layout pass, so layout depends on measure having run first.
 */
package com.branomex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
	
	private int horizontalSpacing = 10;
	private int verticalSpacing = 10;
	
	private List<FlowLine> lines = new ArrayList<FlowLayout.FlowLine>();
	private FlowLine currentLine;

	public FlowLayout(Context context) {
		this(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Does not request a new layout; the new spacing is used from the next measure pass.
	 */
	public void setSpacing(int horizontalSpacing, int verticalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = verticalSpacing;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int topPos = getPaddingTop();
		for (int i = 0; i < lines.size(); i++) {
			FlowLine line = lines.get(i);
			line.layout(getPaddingLeft(), topPos);
			topPos += line.height;
			if (i != lines.size() - 1) {
				topPos += verticalSpacing;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Rows are rebuilt from scratch each pass, so children added, removed or resized since the
		// last pass are regrouped.
		lines.clear();
		currentLine = null;
		
		// Width is taken from the spec size whatever its mode, and the view reports exactly this
		// width.
		int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
		int childWidth = selfWidth - getPaddingLeft() - getPaddingRight();
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				// measureChild subtracts this view's padding from the parent specs.
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
				
				if (currentLine == null) {
					currentLine = new FlowLine(this, childWidth, horizontalSpacing);
					lines.add(currentLine);
				}
				
				if (currentLine.canAdd(child)) {
					currentLine.add(child);
				} else {
					currentLine = new FlowLine(this, childWidth, horizontalSpacing);
					lines.add(currentLine);
					currentLine.add(child);
				}
			}
		}
		
		// Spacing goes between rows only: heights 40, 50 and 30 with spacing 10 and no padding
		// give 40 + 10 + 50 + 10 + 30 = 140.
		int selfHeight = getPaddingTop() + getPaddingBottom();
		for (int i = 0; i < lines.size(); i++) {
			FlowLine line = lines.get(i);
			selfHeight += line.height;
			if (i != 0) {
				selfHeight += verticalSpacing;
			}
		}
		
		setMeasuredDimension(selfWidth, selfHeight);
	}
	
	/**流式布局单行类**/
	class FlowLine {
		
		FlowLayout layout;
		int lineWidth;
		int horizontalSpacing;
		
		int width;
		int height;
		
		/**每一行的View列表**/
		private List<View> views = new ArrayList<View>();
		
		public FlowLine(FlowLayout layout, int lineWidth, int horizontalSpacing) {
			this.layout = layout;
			this.lineWidth = lineWidth;
			this.horizontalSpacing = horizontalSpacing;
		}
		
		/**判断此行是否还能添加View**/
		public boolean canAdd(View child) {
			// An empty line takes any child, so one wider than lineWidth gets a line of its own; a
			// later child needs room for the spacing before it too.
			return views.size() == 0 || width + horizontalSpacing + child.getMeasuredWidth() <= lineWidth;
		}

		/**添加一个View**/
		public void add(View view) {
			// The first view in a row has no spacing before it.
			int horizontalSpacing = views.size() == 0 ? 0 : this.horizontalSpacing;
			width += view.getMeasuredWidth() + horizontalSpacing;
			height = Math.max(height, view.getMeasuredHeight());
			views.add(view);
		}
		
		/**对View进行布局**/
		public void layout(int left, int top) {
			// Example: lineWidth 300 with views 100 and 80 and spacing 10 gives width 190, space
			// 110 and extra 55, so the views span 0 to 155 and 165 to 300. The remainder of the
			// division is left empty at the right.
			float space = lineWidth - width;
			int extra = 0;
			if (space > 0) {
				//有剩余空间,对剩余控件均分
				extra = (int) (space / views.size());
			}
			
			int nextLeft = 0;
			for (int i = 0; i < views.size(); i++) {
				View view = views.get(i);
				// Each view gets a frame wider than its measured width without being measured
				// again; heights are not stretched to the row height.
				view.layout(left + nextLeft, top, left + nextLeft + view.getMeasuredWidth() + extra, top + view.getMeasuredHeight());
				nextLeft += view.getMeasuredWidth() + extra + horizontalSpacing;
			}
		}
	}
}
