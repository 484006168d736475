/*
 * Loads VIP application data and hands it to the activity, or switches the loading views to state
 * 2 on failure.
 */
package com.branomex.ui.activity;

import com.branomex.bean.VipApplyBean;
import com.branomex.callback.BaseHttpCallback;
import com.branomex.util.ViewStateUtils;

class VipApplyCallback extends BaseHttpCallback<VipApplyBean> {
    final VipApplyActivity activity;

    VipApplyCallback(VipApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(VipApplyBean data) {
        // The activity renders the bean; this callback does no checks of its own.
        activity.updateVipView(data);
    }

    @Override
    public void onError(Exception e) {
        ViewStateUtils.setViewState(2, activity.loadingView, activity.contentLayout);
    }

    @Override
    public void onFinish() {
    }
}
