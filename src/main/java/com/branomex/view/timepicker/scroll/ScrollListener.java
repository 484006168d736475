/*
 * Called by ScrollableView.notifyScrollChanged, which every animation frame also runs.
 */
package com.branomex.view.timepicker.scroll;

import android.view.View;

/**
 * Told each time a ScrollableView's content moves.
 */
public interface ScrollListener {
    void onScrolled(View view);
}
