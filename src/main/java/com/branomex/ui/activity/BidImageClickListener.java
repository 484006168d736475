/*
 * Opens ImageBrowserActivity on the tapped verification image. It passes the full image and title
 * lists from the loaded bid bean, with the tapped position as the starting index. It reads bean
 * and its verify data with no null check, so both must be loaded before any item is tapped.
 */
package com.branomex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class BidImageClickListener implements AdapterView.OnItemClickListener {
    final BidDetailActivity activity;

    BidImageClickListener(BidDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        List<String> imgs = this.activity.bean.getVerify().getBig_img();
        List<String> titles = this.activity.bean.getVerify().getTitle();
        ImageBrowserActivity.start(this.activity.activity, imgs, titles, position);
    }
}
