// Stand-in for the RecyclerView common-adapter library: passes a row's clicks and long clicks to the adapter's item click listener.
package com.zhy.adapter.recyclerview;

import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

class ItemClickForwarder implements View.OnClickListener, View.OnLongClickListener {
    private final MultiItemTypeAdapter<?> adapter;
    private final ViewHolder holder;

    ItemClickForwarder(MultiItemTypeAdapter<?> adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, holder, holder.getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.listener != null && adapter.listener.onItemLongClick(v, holder, holder.getAdapterPosition());
    }
}
