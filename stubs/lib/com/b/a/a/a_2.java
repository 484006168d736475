// Stand-in for the RecyclerView common-adapter library: an adapter over a list, one item layout.
package com.b.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.a.a.c;

import java.util.List;

public abstract class a_2<T> extends RecyclerView.Adapter<c> {
    private final Context context;
    private final int layoutId;
    private final List<T> data;
    private f listener;

    public a_2(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    protected abstract void a(c holder, T item, int position);

    public void a(f listener) {
        this.listener = listener;
    }

    @Override
    public c onCreateViewHolder(ViewGroup parent, int viewType) {
        final c holder = new c(LayoutInflater.from(context).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener != null && listener.b(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(c holder, int position) {
        a(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
