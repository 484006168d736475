/*
 * Builds a horizontally scrolling strip of text tabs held in one RadioGroup, with a 1px divider
 * view between neighbours. setTabs rebuilds the strip from a map, selects the first tab and asks
 * for a scroll to it, and onMeasure then recomputes tabWidth from the width the parent offers.
 * Each scroll is posted as a Runnable kept in scrollTask, so a newer request cancels a pending
 * one, and the last request is posted again when the view is reattached to a window. Selection is
 * reported both through the RadioGroup's checked-change listener and through
 * OnTabSelectedListener.
 */
package com.branomex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.branomex.util.AppUtils2;

import java.util.Map;

/**
 * @ClassName: PageTab
 * @Description: 选项卡
 */
public class PageTab extends HorizontalScrollView {

    /**
     * Fixed strip height, converted from 40dp once when the class loads.
     */
    private static final int tabHeight = AppUtils2.dpToPx(40);
    static final int unselectedColor = Color.parseColor("#adadad");
    static final int selectedColor = Color.parseColor("#f96a36");
    int selectedIndex = 0;
    /**
     * Children alternate tab, divider, tab, so tab i sits at child position 2*i while its view id
     * is i.
     */
    RadioGroup tabGroup;
    /**
     * Last scroll request; it is kept after posting so attach and detach can post it again or
     * cancel it.
     */
    Runnable scrollTask;
    /**
     * Set by onMeasure for each tab, or -1 when no width applies; this class only writes it.
     */
    int tabWidth;
    /**
     * Number of tabs from the last setTabs call, dividers excluded.
     */
    private int tabCount;
    private String tabTitleString;
    private final View.OnClickListener tabClickListener = new TabClickListener(this);
    OnTabSelectedListener tabSelectedListener;

    public PageTab(Context context) {
        super(context);
        init(context);
    }

    public PageTab(Context context, Resources r) {
        super(context);
        init(context);
    }

    public PageTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public String getTabTitleString() {
        return tabTitleString;
    }

    public void setTabTitleString(String tabTitleString) {
        this.tabTitleString = tabTitleString;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repeats the last scroll request, so the chosen tab is brought back into view after
        // reattaching.
        if (scrollTask != null)
            post(scrollTask);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending scroll so it does not run while detached.
        if (scrollTask != null)
            removeCallbacks(scrollTask);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An exact width stretches the strip to fill the viewport; any other mode lets it be as
        // wide as its content.
        boolean isFillViewport = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(isFillViewport);

        // Example: 1000px offered with 3 tabs leaves 998px after 2 dividers, so tabWidth is 332;
        // with 6 tabs 995px remain and tabWidth is 298, so about three tabs fit and the rest
        // scroll. A single tab or an UNSPECIFIED width gives -1.
        if (tabCount > 1 && (isFillViewport || widthMode == MeasureSpec.AT_MOST)) {
            // each divider between tabs is 1px wide
            int dividerTotalWidth = (tabCount - 1) * 1;
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - dividerTotalWidth;
            if (tabCount > 4) {
                tabWidth = (int) ((measuredWidth) * .3f);
            } else {
                tabWidth = measuredWidth / tabCount;
            }
        } else {
            tabWidth = -1;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * @Method: setOnCheckedChangeListener
     * @Description: 选项卡监听
     */
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        // tabGroup exists from construction on, so this can be called at once; setTabs fires this
        // listener through check(0).
        tabGroup.setOnCheckedChangeListener(listener);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);

        tabGroup = new RadioGroup(context);
        tabGroup.setOrientation(LinearLayout.HORIZONTAL);


        addView(tabGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tabHeight));
    }

    private void scrollToTab(int tabIndex) {
        // tabIndex is a child position, which counts dividers too; setTabs passes 0, the first
        // tab.
        View tabView = tabGroup.getChildAt(tabIndex);
        if (tabView != null) {
            // Cancels a pending scroll so only the newest request runs.
            if (scrollTask != null)
                removeCallbacks(scrollTask);
            scrollTask = new ScrollToTabTask(this, tabView);
            post(scrollTask);
        }
    }

    /**
     * @Method: addTab
     * @Description: 添加选项卡
     */
    private void addTab(int index, String tag, boolean lastTag) {
        TabView tabView = new TabView(this, getContext());
        // The id equals the tab's index, which tabGroup.check(0) in setTabs relies on.
        tabView.setId(index);
        tabView.setGravity(Gravity.CENTER);
        tabView.setPadding(0, 5, 0, 5);
        tabView.setBackgroundColor(Color.WHITE);
        tabView.setTextColor(unselectedColor);
        tabView.setTextSize(16f);
        tabView.setFocusable(true);
        tabView.index = index;
        tabView.title = tag;
        tabView.setOnClickListener(tabClickListener);
        tabView.setText(tag);
        // Only the first tab starts highlighted; the rest keep unselectedColor.
        if (index == 0) {
            tabView.setSelected(true);
            tabView.setTextColor(selectedColor);
        }

        // Weight 1 lets the tabs share leftover width equally when the strip fills the viewport.
        tabGroup.addView(tabView, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // No divider follows the last tab, which is why onMeasure counts tabCount - 1 dividers.
        if (!lastTag) {
            View divider = new View(getContext());
            divider.setBackgroundColor(unselectedColor);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            // These margins are in pixels, so the divider is shorter than the strip.
            lp.topMargin = 12;
            lp.bottomMargin = 12;
            divider.setLayoutParams(lp);
            tabGroup.addView(divider);
        }
    }

    void scrollToView(View v) {
        if (v != null) {
            if (scrollTask != null)
                removeCallbacks(scrollTask);
            scrollTask = new ScrollToViewTask(this, v);
            post(scrollTask);
        }
    }

    public void setTabs(Map<String, String> tabs) {
        // A null map changes nothing; an empty one clears the strip, selects nothing and notifies
        // no listener.
        if (tabs != null) {

            //need to remove children before clear checking id
            tabGroup.removeAllViews();
            tabGroup.clearCheck();
            int j = 0, size = tabs.size();
            tabCount = size;
            // Only the keys become titles, in the map's iteration order; the values are not read.
            for (Map.Entry<String, String> tag : tabs.entrySet()) {
                addTab(j, tag.getKey(), size - 1 == j);
                j++;
            }


            if (size > 0) {
                // The listener gets index 0 with the same value just stored as the title string,
                // not the first key.
                setTabTitleString("");
                selectedIndex = 0;
                tabGroup.check(0);
                scrollToTab(0);
                if (tabSelectedListener != null)
                    tabSelectedListener.onTabSelected(selectedIndex, "");
            }
            // Asks for a new layout so onMeasure recomputes tabWidth for the new tabCount.
            requestLayout();
        }
    }

}
