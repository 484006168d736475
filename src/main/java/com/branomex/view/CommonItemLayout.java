/*
 * A white settings-style row: a fixed-height inflated item with an optional icon, left text, right
 * text and arrow, configured from XML attributes and changed afterwards through setters that
 * forward to the inner views. The constructor looks up the inner views once, and every setter only
 * touches those views, so setters may be called any time after construction. Clickability, the
 * pressed background and the click listener are installed only when the row is built with
 * attributes.
 */
package com.branomex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.util.AppUtils2;

public class CommonItemLayout extends LinearLayout {
	/**
	 * Converted once when the class loads and shared by every row; each inflated item is this many
	 * pixels tall.
	 */
	private static final int itemHeight = AppUtils2.dpToPx(60);
	
	private View itemView;
	private TextView leftTextView;
	private TextView rightTextView;
	OnClickListener itemClickListener;

	public CommonItemLayout(Context context) {
		this(context,null);
	}

	public CommonItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		
		// Inflated without a parent, so the layout's own root params are dropped; addView below
		// gives it full width and itemHeight instead.
		View rootView = View.inflate(context, R.layout.layout_view_common_item, null);
		addView(rootView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
		itemView = rootView.findViewById(R.id.item);
		// White stays only for rows built in code; when attrs exist, the background resource set
		// below replaces it.
		setBackgroundColor(Color.WHITE);
		
		ImageView imageView = (ImageView) rootView.findViewById(R.id.icon_image);
		leftTextView = (TextView) rootView.findViewById(R.id.left_text);
		rightTextView = (TextView) rootView.findViewById(R.id.right_text);
		ImageView arrowImageView = (ImageView) rootView.findViewById(R.id.arrow_image);
		
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(
	                attrs, R.styleable.CommonItemLayout);
			
			// Attributes are read by index, so 0 to 3 must match the attribute order declared for
			// CommonItemLayout: icon, left text, arrow visibility, right text.
			Drawable iconDrawable = typedArray.getDrawable(0);
			String leftText = typedArray.getString(1);
			String rightText = typedArray.getString(3);
			// The raw int is applied as a View visibility constant; with no value given the arrow
			// is hidden.
			int arrowImageVisibility = typedArray.getInt(2, View.GONE);
			
			if (iconDrawable != null) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setBackgroundDrawable(iconDrawable);
			} else {
				imageView.setVisibility(View.GONE);
			}
			
			// Texts not given in XML keep the visibility from the inflated layout; setLeftText and
			// setRightText later change only the text, never the visibility.
			if (leftText != null) {
				leftTextView.setVisibility(View.VISIBLE);
				leftTextView.setText(leftText);
			}
			
			if (rightText != null) {
				rightTextView.setVisibility(View.VISIBLE);
				rightTextView.setText(rightText);
			}
			
			arrowImageView.setVisibility(arrowImageVisibility);
			
			setClickable(true);
			setBackgroundResource(R.drawable.common_item_bg);
			// Set only in this branch, so a row made with the one-argument constructor is not
			// clickable and has no listener.
			setOnClickListener(new CommonItemClickListener(this));
			typedArray.recycle();
		}
	}
	
	public void setItemBackgroundColor(int itemBackgroundColor) {
		// Colors the inflated inner item, not this layout; the layout's own background stays as
		// init left it.
		itemView.setBackgroundColor(itemBackgroundColor);
	}
	
	public void setItemBackgroundResource(int itemBackgroundResource) {
		itemView.setBackgroundResource(itemBackgroundResource);
	}
	
	public void setLeftText(int leftTextResId) {
		leftTextView.setText(leftTextResId);
	}
	
	public void setLeftText(CharSequence leftText) {
		leftTextView.setText(leftText);
	}
	
	public void setLeftTextColor(int leftTextColor) {
		leftTextView.setTextColor(leftTextColor);
	}
	
	public void setLeftTextSize(float leftTextSize) {
		leftTextView.setTextSize(leftTextSize);
	}
	
	/**
	 * Only stores the listener; the row's own click listener was set once in init and is not
	 * replaced here.
	 */
	public void setOnItemClickListener(OnClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}
	
	public void setRightText(int rightTextResId) {
		rightTextView.setText(rightTextResId);
	}
	
	public void setRightText(CharSequence rightText) {
		rightTextView.setText(rightText);
	}
	
	public void setRightTextBackgroundDrawble(Drawable drawable) {
		rightTextView.setBackgroundDrawable(drawable);
	}
	
	public void setRightTextBackgroundResource(int rightTextBackgroundResId) {
		rightTextView.setBackgroundResource(rightTextBackgroundResId);
	}
	
	public void setRightTextColor(int rightTextColor) {
		rightTextView.setTextColor(rightTextColor);
	}
	
	public void setRightTextSize(float rightTextSize) {
		rightTextView.setTextSize(rightTextSize);
	}
	
	public void setRightTextVisibility(int rightTextVisibility) {
		rightTextView.setVisibility(rightTextVisibility);
	}
}
