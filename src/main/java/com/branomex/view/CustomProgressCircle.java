/*
 * A circular progress ring drawn from a fraction between 0 and 1: the filled part sweeps clockwise
 * from twelve o'clock with a gradient from the start color toward an interpolated color, and the
 * rest is drawn in the back color. init reads attributes, builds the paints and precomputes
 * per-channel color differences; onMeasure places a small square at the top of the view that
 * onDraw uses for the two round caps; setPercent recolors the end cap and triggers a redraw.
 */
package com.branomex.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.branomex.R;

public class CustomProgressCircle extends View {
	
	private int startColor = Color.parseColor("#E4ED06");
	private int endColor = Color.parseColor("#FD3E0C");
	private int backColor = Color.parseColor("#E6E6E6");
	
	/**
	 * Start RGB channels and end-minus-start differences, filled by init and used by
	 * updateCurrentColor; alpha is not interpolated.
	 */
	private int startRed,startGreen,startBlue;
	private int redDelta,greenDelta,blueDelta;
	private int currentColor;
	
	private float percent = 0f;
	private int strokeWidth = dpToPx(5);
	private final RectF arcRect = new RectF();
	private Paint ringPaint;
	private Paint arcPaint;
	private Paint capPaint;
	
	private int[] gradientColors;
	private int[] fullGradientColors;
	private int[] emptyGradientColors;
	private float[] gradientPositions;
	private float[] fullGradientPositions;

	public CustomProgressCircle(Context context) {
		super(context);
		init(context, null);
	}

	public CustomProgressCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CustomProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CustomProgressCircle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}
	
	private int dpToPx(int dpValue) {
		float density = getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: at density 1.5, 5 dp gives 7.5 + 0.5 = 8 px.
		return (int) (density * dpValue + 0.5f);
	}
	
	private void updateCurrentColor(float percent) {
		// Interpolates each channel linearly and packs them; subtracting 1<<24 from a value below
		// 0x1000000 sets the top byte to 0xFF, so the result is opaque. With the default colors at
		// 0.5, red is 228 + 25 * 0.5 = 240 and green 237 - 175 * 0.5 = 149 after truncation.
		currentColor = (((int)(startRed+redDelta*percent))<<16)+(((int)(startGreen+greenDelta*percent))<<8)+((int)(startBlue+blueDelta*percent))-(0x1<<24);
	}
	
	private void init(Context context, AttributeSet attrs) {
		if (context != null && attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressCircle);
			percent = typedArray.getFloat(0, percent);
			strokeWidth = (int) typedArray.getDimension(1, strokeWidth);
			startColor = typedArray.getColor(2, startColor);
			endColor = typedArray.getColor(3, endColor);
			backColor = typedArray.getColor(4, backColor);
			typedArray.recycle();
		}
		
		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
		ringPaint.setStrokeWidth(strokeWidth);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeJoin(Paint.Join.ROUND);
		ringPaint.setStrokeCap(Paint.Cap.ROUND);
		
		capPaint = new Paint();
		// The start cap is a filled half-disc in the start color at twelve o'clock, rounding the
		// ring's beginning.
		capPaint.setColor(startColor);
		capPaint.setAntiAlias(true);
		capPaint.setStyle(Paint.Style.FILL);
		
		arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.FILL);
		
		int endR=(endColor & 0xff0000)>>16;
		int startR=(startColor & 0xff0000)>>16;
		redDelta = endR-startR;
		int endG=(endColor & 0x00ff00)>>8;
		int startG=(startColor & 0x00ff00)>>8;
		greenDelta = endG-startG;
		int endB=(endColor & 0x0000ff);
		int startB=(startColor & 0x0000ff);
		blueDelta = endB-startB;
		
		startRed = startR;
		startGreen = startG;
		startBlue = startB;
		
		updateCurrentColor(percent);
		arcPaint.setColor(currentColor);
		
		// Stops at 0, p, p and 1: start to current color over the filled part, then back color;
		// the repeated position p gives a hard edge. Slots 1 and 2 are filled in onDraw.
		gradientColors = new int[]{startColor,currentColor,backColor,backColor};
		fullGradientColors = new int[]{startColor,endColor};
		emptyGradientColors = new int[]{backColor,backColor};
		gradientPositions = new float[4];
		gradientPositions[0] = 0f;
		gradientPositions[3] = 1f;
		fullGradientPositions = new float[]{0f,1f};
	}
	
	public float getPercent() {
		return percent;
	}
	
	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int saveCount = canvas.save();
		int x = getMeasuredWidth() / 2;
		int y = getMeasuredHeight() / 2;
		// The stroke is centered on the radius, so subtracting half of it keeps the ring inside
		// the width; height only sets the vertical center.
		int radius = getMeasuredWidth() / 2 - strokeWidth / 2;
		float p = percent;
		// Values strictly between 0.97 and 1 are drawn as 0.97, so 0.99 looks the same as 0.97;
		// exactly 1 still takes the full-gradient branch.
		if (p > 0.97 && p < 1) {
			p = 0.97f;
		}
		
		canvas.save();
		// SweepGradient starts at three o'clock; rotating by -90 moves the start of the sweep to
		// twelve o'clock.
		canvas.rotate((float) -90, x, y);
		int[] cs;
		float[] ps;
		if (p < 1 && p > 0) {
			updateCurrentColor(p);
			gradientColors[1] = currentColor;
			cs = gradientColors;
			gradientPositions[1] = p;
			gradientPositions[2] = p;
			ps = gradientPositions;
		} else if (p == 1) {
			cs = fullGradientColors;
			ps = fullGradientPositions;
		} else {
			cs = emptyGradientColors;
			ps = fullGradientPositions;
		}
		SweepGradient sweepGradient = new SweepGradient(getMeasuredWidth() / 2, getMeasuredHeight() / 2, cs, ps);
		ringPaint.setShader(sweepGradient);
		canvas.drawCircle(x, y, radius, ringPaint);
		canvas.restore();
		
		if (p > 0) {
			if (p < 1) {
				// Turns the end cap to the progress angle, one degree short: p 0.25 gives
				// floor(90) - 1 = 89 degrees, near three o'clock.
				int rotation = (int) Math.floor(p * 360) - 1;
				canvas.save();
				canvas.rotate(rotation, x, y);
				// Sweeping 180 clockwise from -90 fills the right half of the stroke-wide square
				// at the top, which the rotation carries to the end of the arc.
				canvas.drawArc(arcRect, -90, 180, true, arcPaint);
				canvas.restore();
			}
			canvas.save();
			// Left half of the same square, unrotated, so it always sits at the start of the ring.
			canvas.drawArc(arcRect, 90, 180, true, capPaint);
			canvas.restore();
		}
		
		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The caps line up with the ring only when the view is square, since this square is pinned
		// to top 0 while the ring is centered at half the height.
		int left = getMeasuredWidth() / 2 - strokeWidth / 2;
		int top = 0;
		int right = getMeasuredWidth() / 2 + strokeWidth / 2;
		int bottom = strokeWidth;
		
		arcRect.left = left;
		arcRect.top = top;
		arcRect.right = right;
		arcRect.bottom = bottom;
	}
	
	public void setPercent(float percent) {
		// Stores the raw value; the 0.97 clamp applies only when drawing, so getPercent returns
		// exactly what was set.
		this.percent = percent;
		updateCurrentColor(percent);
		arcPaint.setColor(currentColor);
		invalidate();
	}
}
