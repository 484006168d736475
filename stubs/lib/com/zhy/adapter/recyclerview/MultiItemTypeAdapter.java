// Stand-in for the RecyclerView common-adapter library: the adapter base that holds the item click listener.
package com.zhy.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    OnItemClickListener listener;

    public interface OnItemClickListener {

        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Listeners go on every row here; the library skips view types whose isEnabled returns false.
     */
    protected void setListener(ViewHolder holder) {
        ItemClickForwarder forwarder = new ItemClickForwarder(this, holder);
        holder.itemView.setOnClickListener(forwarder);
        holder.itemView.setOnLongClickListener(forwarder);
    }
}
