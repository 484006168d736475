/*
 * Opens the bid detail screen for a tapped search result by passing the entry's bid id to the
 * activity's jumpTo.
 */
package com.branomex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.branomex.bean.InvestRecordSearchBean;
import com.branomex.util.StringUtils;

class InvestRecordSearchItemClickListener implements AdapterView.OnItemClickListener {

    final InvestRecordSearchActivity activity;

    InvestRecordSearchItemClickListener(InvestRecordSearchActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InvestRecordSearchBean.Entity entity = (InvestRecordSearchBean.Entity) parent.getItemAtPosition(position);
        // Rows with no entity or with a blank bid id are ignored, so a tap on them does nothing.
        if (entity != null && !StringUtils.isBlank(entity.getBid())) {
            this.activity.jumpTo(BidDetailActivity.class, entity.getBid());
        }
    }
}
