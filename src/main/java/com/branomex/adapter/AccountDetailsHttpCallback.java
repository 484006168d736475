/*
 * Turns the account-details JSON response into adapter rows and signals the adapter's
 * IndexListener. A failed request reports -2 and leaves the rows unchanged.
 */
package com.branomex.adapter;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.AccountDetailsBean;
import com.branomex.manager.http.HttpCallback;

class AccountDetailsHttpCallback implements HttpCallback {
    final AccountDetailsAdapter adapter;

    AccountDetailsHttpCallback(AccountDetailsAdapter accountdetailsadapter) {
        this.adapter = accountdetailsadapter;
    }

    public void onStart() {
    }

    public void onError(Exception exception) {
        adapter.listener.onPositionChanged(-2);
    }

    public void onSuccess(String result) {
        AccountDetailsBean bean = JSON.parseObject(result, AccountDetailsBean.class);
        // Page 1 always replaces the rows, even when the body parses to null or holds no list, and
        // then reports the row count.
        if (adapter.page == 1) {
            adapter.entries.clear();
            if (bean != null && bean.getList() != null && bean.getList()
                    .size() > 0)
                adapter.entries.addAll(bean.getList());

            adapter.listener.onPositionSelected(adapter.entries.size());
            adapter.notifyDataSetChanged();
        } else if (bean != null && bean.getList() != null && bean.getList()
                .size() > 0) {
            adapter.entries.addAll(bean.getList());
            adapter.notifyDataSetChanged();
            adapter.listener.onPositionSelected(adapter.entries.size());
        } else {
            adapter.listener.onPositionSelected(adapter.entries.size());
            adapter.listener.onPositionChanged(-1);
        }
    }

    public void onFinish() {
    }
}
