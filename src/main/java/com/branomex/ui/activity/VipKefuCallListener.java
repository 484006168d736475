/*
 * Click handler for one customer-service entry in the VIP list. It opens the service dialog for
 * that entry.
 */
package com.branomex.ui.activity;

import android.view.View;

import com.branomex.bean.VipApplyBean;

class VipKefuCallListener implements View.OnClickListener {
    final VipApplyActivity activity;
    final int position;
    final VipApplyBean     bean;

    VipKefuCallListener(VipApplyActivity activity, int position, VipApplyBean bean) {
        this.activity = activity;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The entry is looked up when clicked, so position must still be a valid index of kefuList
        // then.
        activity.showKefuDialog(activity.kefuList.get(position), bean.getTel());
    }
}
