/*
 * Switches BidDetailActivity's content when a tab is picked. The fixed verification tab hides the
 * web view, shows emptyView, and binds the verify info only once the bid bean has loaded. Any
 * other tab hides emptyView and loads the URL mapped to its title in optionUrls.
 */
package com.branomex.ui.activity;

import android.view.View;

import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.OnTabSelectedListener;

class BidDetailTabListener implements OnTabSelectedListener {
    final BidDetailActivity activity;

    BidDetailTabListener(BidDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onTabSelected(int position, String name) {
        LogUtils.info(this.activity.className, "onTabSelected : position = " + position + " , name = " + name);
        // The name is trimmed before comparing, so a title with extra spaces still matches.
        if ("风控审核".equals(name.trim())) {
            this.activity.webView.setVisibility(View.GONE);
            this.activity.emptyView.setVisibility(View.VISIBLE);
            if (this.activity.bean != null) {
                this.activity.bindVerifyInfo();
                return;
            }
            return;
        }
        this.activity.emptyView.setVisibility(View.GONE);
        String url = this.activity.optionUrls.get(name);
        // A title that is missing from optionUrls or maps to a blank URL leaves the web view on
        // its current page.
        if (StringUtils.isBlank(url)) {
            return;
        }
        this.activity.loadWebUrl(url);
    }
}
