/*
 * Single no-argument callback the list invokes when more items should be loaded.
 */
package com.branomex.view;

/**
 * RefreshListView的加载更多监听
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
