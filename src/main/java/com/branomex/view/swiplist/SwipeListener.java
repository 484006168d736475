/*
 * SwipeLayout calls the start methods when a move begins, and onOpen or onClose when it settles.
 */
package com.branomex.view.swiplist;

/**
 * Opening and closing of a SwipeLayout row.
 */
public interface SwipeListener {
    void onOpen(SwipeLayout layout);

    void onClose(SwipeLayout layout);

    void onStartOpen(SwipeLayout layout);

    void onStartClose(SwipeLayout layout);
}
