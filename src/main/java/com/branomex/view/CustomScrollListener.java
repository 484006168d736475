/*
 * Callback for scroll changes that passes the new and old horizontal and vertical offsets.
 */
package com.branomex.view;

public interface CustomScrollListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
