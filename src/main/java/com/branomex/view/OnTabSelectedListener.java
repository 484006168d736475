package com.branomex.view;

/**
 * Receives the index and title of a newly selected tab, as TabClickListener reports them after
 * updating PageTab.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int position, String title);
}
