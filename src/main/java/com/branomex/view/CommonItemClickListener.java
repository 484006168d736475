/*
 * Forwards each click to the layout's current itemClickListener, read at click time; a null
 * listener makes the click do nothing.
 */
package com.branomex.view;

import android.view.View;

class CommonItemClickListener implements View.OnClickListener {

    final CommonItemLayout layout;

    CommonItemClickListener(CommonItemLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.itemClickListener != null) {
            layout.itemClickListener.onClick(v);
        }
    }

}
