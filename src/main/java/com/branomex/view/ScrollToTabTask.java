/*
 * Runnable that centres a tab instantly, then clears PageTab.scrollTask to mark that no scroll is
 * pending.
 */
package com.branomex.view;

import android.view.View;

/**
 * Jumps the strip so that the tab sits in the middle.
 */
class ScrollToTabTask implements Runnable {
    final PageTab pageTab;
    final View tab;

    ScrollToTabTask(PageTab pageTab, View tab) {
        this.pageTab = pageTab;
        this.tab = tab;
    }

    @Override
    public void run() {
        // For example, a tab at left 500, 100 wide, in a 400-wide strip gives x = 500 - 150 = 350.
        pageTab.scrollTo(tab.getLeft() - (pageTab.getWidth() - tab.getWidth()) / 2, 0);
        pageTab.scrollTask = null;
    }
}
