/*
 * Click handler shared by PageTab's tabs. It centres the tapped tab. Unless that tab is already
 * the current selection, it then updates PageTab's selected index, each tab's selected flag and
 * colour, the group's checked id and the title string, and notifies the listener last.
 */
package com.branomex.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PageTab pageTab;

    TabClickListener(PageTab pageTab) {
        this.pageTab = pageTab;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the clicked view to be a TabView.
        TabView tab = (TabView) v;
        // Centring comes before the reselect check, so tapping the current tab still scrolls it to
        // the middle.
        pageTab.scrollToView(tab);
        // Tapping the tab that is already selected and reported does nothing more.
        if (tab.index == pageTab.selectedIndex && tab.title.equals(pageTab.getTabTitleString())) {
            return;
        }
        pageTab.selectedIndex = tab.index;
        // Children that are not TabViews are skipped.
        for (int i = 0; i < pageTab.tabGroup.getChildCount(); i++) {
            View child = pageTab.tabGroup.getChildAt(i);
            if (child instanceof TabView) {
                child.setSelected(child == tab);
                ((TabView) child).setTextColor(child == tab ? PageTab.selectedColor : PageTab.unselectedColor);
            }
        }
        pageTab.tabGroup.check(tab.getId());
        pageTab.setTabTitleString(tab.title);
        if (pageTab.tabSelectedListener != null) {
            pageTab.tabSelectedListener.onTabSelected(tab.index, tab.title);
        }
    }
}
