/*
 * Shows an expandable list that loads more rows when the user drags up past its last row and lets
 * go. While the footer row is the last one visible, dragging changes the footer's bottom margin;
 * on release a margin over 50 calls startLoading, which tells the ExpandableRefreshListener, and
 * resetFooter animates the margin back to 0 through a Scroller that computeScroll applies frame by
 * frame. The list registers itself as its own scroll listener to learn the item count, and passes
 * scroll events on to the listener set through setOnScrollListener. The caller ends each load with
 * finishLoading.
 */
package com.branomex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * @ClassName: RefreshExpandableListView
 * @Description: 支持上拉加载更多的列表
 */
public class RefreshExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Added as the list's footer row by the first setAdapter call; its bottom margin tracks the
     * drag distance.
     */
    RefreshListViewFooter footer;
    private LinearLayout headerContainer;
    /**
     * Count from the latest onScroll, header and footer rows included, so totalItemCount - 1 is
     * the footer's position.
     */
    private int totalItemCount;
    private boolean loading;
    private boolean loadMoreEnabled = true;
    private boolean footerAdded = false;
    private OnScrollListener scrollListener;
    private ExpandableRefreshListener refreshListener;
    /**
     * -1 means no touch position is known yet.
     */
    private float lastY = -1;
    private Scroller scroller; // used for scroll back

    /**
     * Null until the first resetFooter, so computeScroll leaves the footer alone before any
     * scroll-back.
     */
    private ScrollBack scrollBack;

    enum ScrollBack {
        FOOTER
    }

    public RefreshExpandableListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * While loading is set, updateFooterHeight leaves the footer state alone and a release starts
     * no other load. finishLoading or setLoadMoreEnable(true) clears it.
     */
    final void startLoading() {
        loading = true;

        footer.setState(RefreshListViewFooter.STATE.LOADING);

        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    /**
     * Ends the load that startLoading began, once its page has arrived.
     */
    public void finishLoading() {
        if (loading) {
            loading = false;
            footer.setState(RefreshListViewFooter.STATE.DEFAULT);
        }
    }

    private void updateFooterHeight(float delta) {
        // The margin changes even while load-more is off or a load runs; only the footer state is
        // frozen then. 50 is the same threshold onTouchEvent checks on release.
        int height = footer.getBottomMargin() + (int) delta;
        if (loadMoreEnabled && !loading) {
            if (height > 50) {
                footer.setState(RefreshListViewFooter.STATE.READY);
            } else {
                footer.setState(RefreshListViewFooter.STATE.DEFAULT);
            }
        }
        footer.setBottomMargin(height);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registers the list itself through super, because the override below only stores the
        // caller's listener.
        super.setOnScrollListener(this);

        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        headerContainer.setLayoutParams(lp);
        addHeaderView(headerContainer);

        // Built here but added to the list only in setAdapter.
        footer = new RefreshListViewFooter(context);
    }

    private void resetFooter() {
        int bottomMargin = footer.getBottomMargin();
        if (bottomMargin > 0) {
            scrollBack = ScrollBack.FOOTER;
            // Animates from the current margin to 0 over 400ms; a margin of 120, for example,
            // moves by -120.
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
            invalidate();
        }
    }

    private void notifyScrollListener() {
        // Only a listener that also implements ExpandableScrollCallback hears about each
        // scroll-back frame.
        if (scrollListener instanceof ExpandableScrollCallback) {
            ((ExpandableScrollCallback) scrollListener).onScrollUpdate(this);
        }
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each frame sets the margin to the current value and posts
        // another redraw, which calls this method again.
        if (scroller.computeScrollOffset()) {
            if (scrollBack == ScrollBack.FOOTER) {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScrollListener();
        }
        super.computeScroll();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // Stored for the last-row test in onTouchEvent.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Covers a gesture whose ACTION_DOWN never reached this method, so the first move gives a
        // delta of 0.
        if (lastY == -1) {
            lastY = event.getRawY();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = event.getRawY() - lastY;
                lastY = event.getRawY();
                // The footer grows only while dragging up at the end of the list, and a downward
                // drag shrinks it once it has margin. Dividing by 1.8 adds resistance: a 90px
                // upward drag adds 50 to the margin, just reaching the threshold.
                if ((getLastVisiblePosition() == totalItemCount - 1)
                        && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / 1.8f);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1; // reset
                // On release or cancel, a margin over 50 starts loading unless a load is running;
                // the footer always animates back.
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (loadMoreEnabled && !loading
                            && footer.getBottomMargin() > 50) {
                        startLoading();
                    }
                    resetFooter();
                }
                break;
            default:
                break;
        }
        // The list still scrolls normally; the footer handling never consumes the event.
        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The flag keeps the footer from being added twice when the adapter is replaced.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    /**
     * @Method: setDefaultText
     * @Description: 设置默认提示文字
     */
    public void setDefaultText(String txt) {
        if (footer != null) {
            footer.setDefaultText(txt);
        }
    }

    /**
     * @Method: setLoadMoreEnable
     * @Description: 设置是否显示分页
     */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnabled = enable;
        // Disabling hides the footer and drops its click handler, though drags still move its
        // margin; enabling clears any running load and makes the footer clickable.
        if (!loadMoreEnabled) {
            footer.hide();
            footer.setOnClickListener(null);
        } else {
            loading = false;
            footer.show();
            footer.setState(RefreshListViewFooter.STATE.DEFAULT);
            footer.setOnClickListener(new ExpandableFooterClickListener(this));
        }
    }

    /**
     * @Method: setOnRefreshListener
     * @Description: 分页加载监听
     */
    public void setOnRefreshListener(ExpandableRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Stored, not passed to super, so the list keeps receiving scroll events itself.
        this.scrollListener = l;
    }
}
