/*
 * Shows a drawable through three matrices: baseMatrix fits it into the view, userMatrix holds the
 * zoom and pan from PhotoGestureListener, and drawMatrix is their product, passed to
 * setImageMatrix. Loading a drawable or resizing the view refits baseMatrix and clears the user's
 * zoom. Every gesture edits userMatrix and then calls applyMatrix, which also keeps rect, the
 * picture's on-screen bounds, current for the listener.
 */
package com.branomex.view.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture, zooms by pinch (1x to 3x) and double tap (1x/2x), and pans
 * while zoomed. A pan that hits the picture's edge lets the parent pager take the touch.
 */
public class PhotoView extends ImageView {
    static final float MAX_SCALE = 3f;
    private final Matrix baseMatrix = new Matrix();
    final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    final RectF rect = new RectF();
    final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        PhotoGestureListener gestures = new PhotoGestureListener(this);
        scaleDetector = new ScaleGestureDetector(context, gestures);
        gestureDetector = new GestureDetector(context, gestures);
        gestureDetector.setOnDoubleTapListener(gestures);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        // baseMatrix is null only while a superclass constructor runs, before this class's field
        // initialisers; a zero width or a drawable without an intrinsic size leaves nothing to
        // fit.
        if (baseMatrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        userMatrix.reset();
        applyMatrix();
    }

    float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        // userMatrix only ever gets uniform scales and translations, so its x scale is the zoom,
        // and 1 means fitted.
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the picture centred when smaller than the view and its edges on screen otherwise. */
    void applyMatrix() {
        if (getDrawable() == null) {
            return;
        }
        displayRect();
        float dx = 0, dy = 0;
        // Per axis, a picture no wider than the view is centred and a wider one is pulled so no
        // gap shows at an edge; for example, with a view 1000 wide and rect from 100 to 1300, dx =
        // -100.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        userMatrix.postTranslate(dx, dy);
        // Remaps rect after the correction so that it and drawMatrix match what is drawn.
        displayRect();
        setImageMatrix(drawMatrix);
    }

    private void displayRect() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        Drawable d = getDrawable();
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // A zoomed picture claims the gesture from the parent on touch-down; the 1.01 margin
            // keeps a scale a hair above 1 from counting as zoomed.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the touch so both detectors receive the whole gesture.
        return true;
    }
}
