// Stand-in for the RecyclerView common-adapter library: wraps an adapter with header and footer views.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Headers and footers fill one cell here, unlike the library's wrapper, which spans them across
 * the full width of a grid or staggered layout.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = 100000, FOOTER_TYPE = 200000;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    public void addHeaderView(View header) {
        headers.add(header);
    }

    public void addFootView(View footer) {
        footers.add(footer);
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - headers.size();
        if (p < 0) {
            return HEADER_TYPE + position;
        }
        if (p >= inner.getItemCount()) {
            return FOOTER_TYPE + p - inner.getItemCount();
        }
        return inner.getItemViewType(p);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= FOOTER_TYPE) {
            return new ViewHolder(footers.get(viewType - FOOTER_TYPE));
        }
        if (viewType >= HEADER_TYPE) {
            return new ViewHolder(headers.get(viewType - HEADER_TYPE));
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int p = position - headers.size();
        if (p >= 0 && p < inner.getItemCount()) {
            inner.onBindViewHolder(holder, p);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }
}
