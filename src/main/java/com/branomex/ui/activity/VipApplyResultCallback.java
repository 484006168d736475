/*
 * Handles the reply to a VIP application. It reaches the activity through the dialog listener that
 * sent the request.
 */
package com.branomex.ui.activity;

import com.branomex.bean.VipApplyBean;
import com.branomex.callback.BaseHttpCallback;
import com.branomex.util.AppUtils2;

class VipApplyResultCallback extends BaseHttpCallback<VipApplyBean> {

    final VipKefuDialogListener listener;

    VipApplyResultCallback(VipKefuDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(VipApplyBean data) {
        // Status 0 only calls loadVipInfo. Listed error codes show a toast, and any other status
        // is silently ignored.
        switch (data.getStatus()) {
            case 0:

                listener.activity.loadVipInfo();
                break;
            case 1405:
                AppUtils2.showToastOnUiThread("客服ID无效");
                break;
            case 1407:
                AppUtils2.showToastOnUiThread("未投标不能申请VIP");
                break;
            case 1463:
                AppUtils2.showToastOnUiThread("已经申请过VIP");
                break;
            case 9000:
                AppUtils2.showToastOnUiThread("服务器繁忙");
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(Exception e) {
        // Shown for transport or parse failures, separate from the status-coded errors.
        AppUtils2.showToastOnUiThread("数据异常,请重试");
    }

    @Override
    public void onFinish() {
    }
}
