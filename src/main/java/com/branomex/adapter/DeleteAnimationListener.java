/*
 * Completes the delete of an on-site message once its slide-out animation ends. It shows a toast,
 * removes the row locally by mid, and then sends the delete request with a callback that ignores
 * the result.
 */
package com.branomex.adapter;

import android.view.animation.Animation;

import com.branomex.bean.OnsiteMsgBean;
import com.branomex.config.AppState;
import com.branomex.util.AppUtils2;
import com.branomex.util.StringUtils;

class DeleteAnimationListener implements android.view.animation.Animation.AnimationListener {
    final OnsiteMsgAdapter adapter;
    final OnsiteMsgBean.ListEntity entity;

    DeleteAnimationListener(OnsiteMsgAdapter onsitemsgadapter, OnsiteMsgBean.ListEntity listentity) {
        this.adapter = onsitemsgadapter;
        this.entity = listentity;
    }

    public void onAnimationEnd(Animation animation) {
        AppUtils2.showToastOnUiThread("删除成功");
        // The row leaves the list before the server answers, so a failed request does not bring it
        // back.
        adapter.removeMessage(entity.getMid());
        String url = StringUtils.format(com.branomex.config.ApiUrls.deleteMsgUrl, AppState.pendingValue, entity.getMid());
        adapter.httpManager.request("net_tag_request_onsite_msg_delete", url, new EmptyHttpCallback(adapter));
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
