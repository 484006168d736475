// Stand-in for the RecyclerView common-adapter library: the view holder with its setters.
package com.b.a.a.a;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class c extends RecyclerView.ViewHolder {

    public c(View itemView) {
        super(itemView);
    }

    public void a(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
    }

    public void b(int viewId, int backgroundRes) {
        itemView.findViewById(viewId).setBackgroundResource(backgroundRes);
    }

    public void c(int viewId, int colorRes) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
    }
}
