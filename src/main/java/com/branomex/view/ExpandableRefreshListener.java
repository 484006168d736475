/*
 * Implemented by the record pages, which load their adapter's next page when it is called.
 */
package com.branomex.view;

/**
 * RefreshExpandableListView的加载更多监听
 */
public interface ExpandableRefreshListener {
    void onLoadMore();
}
