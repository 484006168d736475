/*
 * Click handler that ends the investment record search activity by calling finish() on it; the
 * clicked view is not read.
 */
package com.branomex.ui.activity;

import android.view.View;

class InvestRecordSearchCloseListener implements View.OnClickListener {

    final InvestRecordSearchActivity activity;

    InvestRecordSearchCloseListener(InvestRecordSearchActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
