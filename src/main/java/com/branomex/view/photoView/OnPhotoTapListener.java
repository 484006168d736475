/*
 * Callback interface that PhotoView's gesture listener calls on a confirmed single tap.
 */
package com.branomex.view.photoView;

import android.view.View;

/**
 * A single tap on a PhotoView; x and y are fractions of the shown photo's width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
