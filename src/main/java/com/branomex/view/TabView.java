/*
 * Text tab that carries its index and title for TabClickListener and, when PageTab has a positive
 * tabWidth, forces that exact width.
 */
package com.branomex.view;

import android.content.Context;
import android.widget.TextView;

/**
 * One tab of PageTab; takes the width PageTab measured for its tabs.
 */
class TabView extends TextView {
    final PageTab pageTab;
    int index;
    String title;

    TabView(PageTab pageTab, Context context) {
        super(context);
        this.pageTab = pageTab;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a tabWidth of 0 or less, the parent's width spec is used as given.
        if (pageTab.tabWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(pageTab.tabWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
