/*
 * Adds a per-step callback, given the scrolled view, to the standard list scroll listener.
 */
package com.branomex.view;

import android.view.View;
import android.widget.AbsListView;

/**
 * A scroll listener that is also told of each step of the footer's scroll-back.
 */
public interface ExpandableScrollCallback extends AbsListView.OnScrollListener {
    void onScrollUpdate(View view);
}
