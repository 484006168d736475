// Stand-in for the RecyclerView common-adapter library: the item click listener.
package com.b.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface f {

    void a(View view, RecyclerView.ViewHolder holder, int position);

    boolean b(View view, RecyclerView.ViewHolder holder, int position);
}
