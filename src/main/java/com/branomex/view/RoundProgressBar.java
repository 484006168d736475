/*
 * Draws a circular progress indicator: a white disc, two rings in ringColor, an optional caption
 * and the progress as a percentage. The part of the ring area not yet reached is painted over with
 * a thick white wedge outline, so less of it is covered as progress grows. Sizes and colours come
 * from the RoundProgressBar styleable attributes, and setProgress clamps the value and asks for a
 * redraw.
 */
package com.branomex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.branomex.R;

public class RoundProgressBar extends View {


	private Paint paint;

	private int ringColor;     //外圈颜色
	private float ringWidth;   //外圈宽度
	private int progressColor; //进度颜色
	private float progressWidth;//进度宽度
	private float textSize;    //字体大小

	private static final int trackColor = Color.parseColor("#d5d5d5");
	private static final int textColor = Color.parseColor("#898989");


	private String text;

	private float progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		ringColor = Color.BLACK;
		ringWidth = 8f;
		progressColor = Color.GREEN;
		progressWidth = 15f;
		textSize = 16f;

		if (attrs != null) {
			// Attributes are read by position 0 to 5 in the styleable, so their declared order
			// must match; the dimension defaults are in pixels.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
			//获取自定义属性和默认值
			ringColor = a.getColor(0, Color.BLACK);
			ringWidth = a.getDimension(1, 8f);
			progressColor = a.getColor(2, Color.GREEN);
			progressWidth = a.getDimension(3, 15f);
			textSize = a.getDimension(4, 16f);

			text = a.getString(5);

			a.recycle();
		}

	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Geometry uses only the width, so the centre is (width/2, width/2). Example: width 200
		// and progressWidth 15 give centre 100, outWidth 96, outer 81 and a white disc of radius
		// 85.
		int centre = getWidth() / 2;
		int outWidth = centre - 4;
		int outer = Math.round(outWidth - progressWidth);

		paint.setAntiAlias(true);  //消除锯齿
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);  //圆形背景为白色
		canvas.drawCircle(centre, centre, Math.round(centre - progressWidth), paint);



		if (progress < 100f) {
			// The oval's half-size is 4 + outer + progressWidth/2, which is 92.5 in that example.
			RectF oval = new RectF(centre - (4 + outer + progressWidth / 2), centre - (4 + outer + progressWidth / 2), centre + (4 + outer + progressWidth / 2), centre + (4 + outer + progressWidth / 2)); //用于定义的圆弧的形状和大小的界限
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(progressWidth + 3);
			paint.setColor(Color.WHITE);
			// Angle 0 is 3 o'clock, so -90 is 12 o'clock; at progress 25 the wedge starts at 0 and
			// sweeps 270 degrees clockwise, leaving only the first quarter uncovered.
			canvas.drawArc(oval, (progress * 3.6f - 90), 360 - progress * 3.6f, true, paint);  //根据进度画圆弧
		}


		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ringWidth); //外圈
		paint.setColor(ringColor);

		// An outer ring near the edge and an inner ring at radius outer + 3, 84 in the example.
		canvas.drawCircle(centre, centre, centre - 1, paint);
		canvas.drawCircle(centre, centre, outer + 3, paint);

		paint.setStrokeWidth(0);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setTextSize(textSize);
		if (!TextUtils.isEmpty(text)) {
			paint.setColor(trackColor);
			float width = paint.measureText(text);
			// The caption sits just above the centre, and the percentage below it, one text size
			// lower.
			canvas.drawText(text, centre - width / 2f, centre - 4, paint);
		}

		//percentage
		paint.setColor(textColor);
		// Float concatenation, so 25 shows as 25.0%.
		String percentText = progress + "%";
		float width = paint.measureText(percentText);
		canvas.drawText(percentText, centre - width / 2, centre + textSize, paint);
	}

	public void setProgress(float progress) {
		// Values are clamped into 0 to 100 before being stored; postInvalidate allows calls from
		// outside the UI thread.
		if (progress < 0) {
			progress = 0;
		}
		if (progress > 100) {
			progress = 100;
		}
		if (progress <= 100) {
			this.progress = progress;
			postInvalidate();
		}
	}

}
