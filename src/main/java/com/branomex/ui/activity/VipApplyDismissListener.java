/*
 * Click handler that closes the customer-service dialog of the VIP screen.
 */
package com.branomex.ui.activity;

import android.view.View;

class VipApplyDismissListener implements View.OnClickListener {
    /**vip_Apply_activity*/
    final VipApplyActivity activity;

    VipApplyDismissListener(VipApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog may not exist yet, so a click without one does nothing.
        if (activity.kefuDialog != null) {
            activity.kefuDialog.dismiss();
        }
    }
}
