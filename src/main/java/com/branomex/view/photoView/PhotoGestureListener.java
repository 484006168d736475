/*
 * Turns touches on one PhotoView into changes to its userMatrix: pinch and double tap scale it,
 * drags translate it, and every change ends with applyMatrix, which clamps the picture and shows
 * the result. The view's scale detector and gesture detector both use this one instance.
 */
package com.branomex.view.photoView;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {
    final PhotoView view;

    PhotoGestureListener(PhotoView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = view.getScale();
        // Clamps the resulting zoom to 1x..MAX_SCALE, then divides by the current zoom to get the
        // relative factor that postScale needs; at 2.8x with a gesture factor of 1.2 the target
        // 3.36 becomes 3, so the factor is 3/2.8.
        float factor = Math.max(1f, Math.min(PhotoView.MAX_SCALE, scale * detector.getScaleFactor())) / scale;
        view.userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        view.applyMatrix();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (view.scaleDetector.isInProgress()) {
            return false;
        }
        float left = view.rect.left;
        view.userMatrix.postTranslate(-distanceX, -distanceY);
        view.applyMatrix();
        // An unchanged rect.left means applyMatrix undid the horizontal move because the picture
        // is at its edge, so a mainly sideways drag is handed back to the parent.
        if (left == view.rect.left && Math.abs(distanceX) > Math.abs(distanceY) && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (view.getScale() < 2f) {
            float factor = 2f / view.getScale();
            view.userMatrix.postScale(factor, factor, e.getX(), e.getY());
        } else {
            view.userMatrix.reset();
        }
        view.applyMatrix();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.photoTapListener != null && view.getDrawable() != null) {
            view.photoTapListener.onPhotoTap(view, (e.getX() - view.rect.left) / view.rect.width(),
                    (e.getY() - view.rect.top) / view.rect.height());
        }
        return true;
    }
}
