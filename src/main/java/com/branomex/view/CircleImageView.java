/*
 * ImageView that first draws its normal content into an offscreen bitmap the size of the view. It
 * then paints a circle filled with that bitmap through a BitmapShader, so only the centred circle
 * with diameter min(width, height) is shown.
 */
package com.branomex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片(头像): the image, laid out as its scale type says, is cut to the largest centred circle.
 */
public class CircleImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Nothing is drawn before layout or without a drawable.
        if (getDrawable() == null || w == 0 || h == 0) {
            return;
        }
        // The bitmap, its canvas and the shader are rebuilt only when the size changes. For
        // example, a 200×120 view gets a circle of radius 60 centred at (100, 60).
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // Clears the previous frame to transparent, so old pixels don't show through the
        // transparent parts of a new image.
        bitmap.eraseColor(0);
        // ImageView's own drawing, scale type included, goes into the offscreen canvas instead of
        // the screen.
        super.onDraw(bitmapCanvas);
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
    }
}
