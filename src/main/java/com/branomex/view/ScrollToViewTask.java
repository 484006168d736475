/*
 * Runnable that animates PageTab's scroll to centre a view, using the same offset as the instant
 * version.
 */
package com.branomex.view;

import android.view.View;

/**
 * Glides the strip so that the tapped tab comes to the middle.
 */
class ScrollToViewTask implements Runnable {
    final PageTab pageTab;
    final View view;

    ScrollToViewTask(PageTab pageTab, View view) {
        this.pageTab = pageTab;
        this.view = view;
    }

    @Override
    public void run() {
        pageTab.smoothScrollTo(view.getLeft() - (pageTab.getWidth() - view.getWidth()) / 2, 0);
        // Clears the reference so PageTab sees no posted scroll pending.
        pageTab.scrollTask = null;
    }
}
