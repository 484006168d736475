/*
 * Adapter base whose getView only delegates to getCoverFlowItem, passing the recycled view on as
 * reusableView so subclasses can reuse it.
 */
package com.branomex.view.customvp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of FancyCoverFlow: subclasses build each cover in getCoverFlowItem.
 */
public abstract class CoverFlowBaseAdapter extends BaseAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCoverFlowItem(position, convertView, parent);
    }

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
