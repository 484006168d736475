/*
 * Closes AutomaticBidActivity on click, first dismissing its dialog when one has been created.
 */
package com.branomex.ui.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AutomaticBidActivity activity;

    DismissClickListener(AutomaticBidActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        this.activity.finish();
    }
}
