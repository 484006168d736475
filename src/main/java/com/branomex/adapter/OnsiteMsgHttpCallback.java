/*
 * Parses the message-list JSON into the adapter with the same rules as the account-details
 * callback. Page 1 replaces the rows and reports the count, later pages are appended only when
 * they hold rows, and errors report -2.
 */
package com.branomex.adapter;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.OnsiteMsgBean;
import com.branomex.manager.http.HttpCallback;

class OnsiteMsgHttpCallback implements HttpCallback {
    final OnsiteMsgAdapter owner;

    OnsiteMsgHttpCallback(OnsiteMsgAdapter onsitemsgadapter) {
        this.owner = onsitemsgadapter;
    }

    public void onStart() {
    }

    public void onError(Exception exception) {
        owner.listener.onPositionChanged(-2);
    }

    public void onSuccess(String result) {
        OnsiteMsgBean bean = JSON.parseObject(result, OnsiteMsgBean.class);
        if (owner.page == 1) {
            owner.items.clear();
            if (bean != null && bean.getList() != null && bean.getList().size() > 0)
                owner.items.addAll(bean.getList());

            owner.listener.onPositionSelected(owner.items.size());
            owner.notifyDataSetChanged();
        } else if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            owner.items.addAll(bean.getList());
            owner.notifyDataSetChanged();
            owner.listener.onPositionSelected(owner.items.size());
        } else {
            owner.listener.onPositionSelected(owner.items.size());
            owner.listener.onPositionChanged(-1);
        }
    }

    public void onFinish() {
    }
}
