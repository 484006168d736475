/*
 * Handles taps on the two options of the auto-bid dialog. Each option opens AutomaticBidActivity
 * with "0" for tv_auto_bid and "1" for tv_pre_bid.
 */
package com.branomex.ui.fragment;

import android.view.View;

import com.branomex.R;
import com.branomex.ui.activity.AutomaticBidActivity;
import com.branomex.view.dialog.CustomDialog;

class AutoBidClickListener implements View.OnClickListener {
    final AssetFragment fragment;
    final CustomDialog dialog;
    AutoBidClickListener(AssetFragment fragment, CustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the id check, so any tap routed here closes the dialog, even one that
        // matches no case.
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.tv_auto_bid:
                fragment.openActivityWithData(AutomaticBidActivity.class, "0");
                break;
            case R.id.tv_pre_bid:
                fragment.openActivityWithData(AutomaticBidActivity.class, "1");
                break;
        }

    }
}
