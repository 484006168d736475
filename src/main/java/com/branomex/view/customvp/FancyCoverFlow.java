/*
 * Gallery that transforms each child by how far its centre lies from the gallery's centre. effect
 * maps that offset into -1 to 1. getChildStaticTransformation uses the sign for a rotation about
 * the Y axis and the magnitude for alpha and scale. drawChild uses the magnitude to desaturate the
 * child through an offscreen layer. Both constructors must enable static transformations, or the
 * platform never calls getChildStaticTransformation.
 */
package com.branomex.view.customvp;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 封面流: a Gallery whose covers shrink, fade, pale and turn the further they are from the
 * centre. An action distance of Integer.MAX_VALUE means "half the width plus half a cover".
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    /**
     * A value of 1 for alpha, saturation or scale means covers away from the centre look like the
     * centre one.
     */
    private float unselectedAlpha = 1f;
    private float unselectedSaturation = 1f;
    private float unselectedScale = 1f;
    /**
     * Fraction of the child's height used as the scale pivot's y: 0 is the top, 0.5 the middle and
     * 1 the bottom.
     */
    private float scaleDownGravity = 0.5f;
    /**
     * Degrees of rotation at full offset; 0 skips the camera step entirely.
     */
    private int maxRotation;
    private int actionDistance = Integer.MAX_VALUE;
    /**
     * Reused for every child and frame rather than allocated on each draw.
     */
    private final Camera camera = new Camera();
    private final Paint saturationPaint = new Paint();
    private final ColorMatrix colorMatrix = new ColorMatrix();

    public FancyCoverFlow(Context context) {
        super(context);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        // Gallery keeps its own copy, so both the parent and this field are updated.
        super.setUnselectedAlpha(unselectedAlpha);
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    /**
     * -1 for a cover fully left, 0 in the centre, 1 fully right.
     */
    private float effect(View child) {
        int center = getWidth() / 2;
        // For example, width 1000 and a child 200 wide give a distance of 600, so a child centred
        // 300 px right of centre yields 0.5.
        int distance = actionDistance == Integer.MAX_VALUE ? (getWidth() + child.getWidth()) / 2 : actionDistance;
        // A distance of zero or less disables all effects by treating every child as centred.
        if (distance <= 0) {
            return 0f;
        }
        float amount = (child.getLeft() + child.getWidth() / 2f - center) / distance;
        // Children beyond the distance are clamped to full effect rather than growing past it.
        return Math.max(-1f, Math.min(1f, amount));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float effect = effect(child);
        float amount = Math.abs(effect);
        // Resets the transformation before filling it, so no earlier values carry over.
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // For example, unselectedAlpha 0.4 at amount 0.5 gives an alpha of 1 - 0.6 * 0.5 = 0.7.
        t.setAlpha(1f - (1f - unselectedAlpha) * amount);
        Matrix matrix = t.getMatrix();
        float px = child.getWidth() / 2f;
        float py = child.getHeight() * scaleDownGravity;
        if (maxRotation != 0) {
            camera.save();
            // The sign of effect turns right-hand and left-hand covers opposite ways; a
            // maxRotation of 30 at effect 0.5 rotates by -15 degrees.
            camera.rotateY(-maxRotation * effect);
            camera.getMatrix(matrix);
            camera.restore();
            // The camera rotates about the origin, so the matrix is shifted: the pre-translate
            // moves the child's centre to the origin and the post-translate moves it back.
            matrix.preTranslate(-px, -child.getHeight() / 2f);
            matrix.postTranslate(px, child.getHeight() / 2f);
        }
        if (unselectedScale != 1f) {
            // For example, unselectedScale 0.8 gives a zoom of 0.8 at amount 1 and 0.9 at amount
            // 0.5, pivoting at the horizontal centre and at scaleDownGravity of the height.
            float zoom = 1f - (1f - unselectedScale) * amount;
            matrix.postScale(zoom, zoom, px, py);
        }
        // Returning true tells the Gallery to apply this transformation.
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float amount = Math.abs(effect(child));
        // Skips the offscreen layer whenever no desaturation would show, since saveLayer is
        // costly.
        if (unselectedSaturation == 1f || amount == 0f) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Saturation 0 is grey and 1 is unchanged; unselectedSaturation 0 at amount 0.5 gives 0.5.
        colorMatrix.setSaturation(1f - (1f - unselectedSaturation) * amount);
        saturationPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The layer covers only the child's bounds and is composited through the filtering paint
        // on restore, so only this child loses colour.
        int count = canvas.saveLayer(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(),
                saturationPaint);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(count);
        return more;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
