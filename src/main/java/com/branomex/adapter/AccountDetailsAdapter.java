/*
 * Pages account-detail records from the server into a ListView, one row per record showing type,
 * available amount, frozen amount and a two-line timestamp. The constructor sends the page-1
 * request at once. AccountDetailsHttpCallback later writes into entries, reads page, and reports
 * counts or status codes to the IndexListener. loadNextPage raises page before it requests, so the
 * callback's page check decides whether the response replaces the rows or is appended to them.
 */
package com.branomex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.IndexListener;
import com.branomex.bean.AccountDetailsBean;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsAdapter extends BaseAdapter {
    private Activity activity;
    private String accountType;
    /**
     * Package-visible so AccountDetailsHttpCallback can clear and extend it. It starts empty, so
     * getCount returns 0 until a response arrives.
     */
    List<AccountDetailsBean.ListEntity> entries = new ArrayList<>();
    private HttpManager httpManager;
    IndexListener listener;
    /**
     * One-based page counter; the callback treats 1 as a fresh load that replaces every row.
     */
    int page = 1;

    public AccountDetailsAdapter(Activity context, String accountType, IndexListener listener) {
        this.activity = context;
        this.accountType = accountType;
        this.listener = listener;
        httpManager = HttpManager.getInstance();
        requestData();
    }

    private void requestData() {
        // accountType itself is the format template, filled with AppState.pendingValue and then
        // the page number.
        String url = StringUtils.format(this.accountType, AppState.pendingValue, page);
        httpManager.request("net_request_account_details_data", url, new AccountDetailsHttpCallback
                (this));
    }

    public AccountDetailsBean.ListEntity getEntity(int position) {
        return entries.get(position);
    }

    /**
     * The counter stays raised whatever the outcome of the request, so the next call asks for the
     * page after it.
     */
    public void loadNextPage() {
        page++;
        requestData();
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.account_details_item, null);
        }
        TextView tv_name = ViewFinder.findViewCached(convertView, R.id.tv_account_details_item_name);
        TextView tv_available = ViewFinder.findViewCached(convertView, R.id
                .tv_account_details_item_available);
        TextView tv_frozen = ViewFinder.findViewCached(convertView, R.id
                .tv_account_details_item_frozen);
        TextView tv_date = ViewFinder.findViewCached(convertView, R.id
                .tv_account_details_item_date);

        AccountDetailsBean.ListEntity entry = getEntity(position);
        tv_name.setText(entry.getType());
        tv_available.setText("¥" + entry.getMoney());
        tv_frozen.setText("¥" + entry.getFreeze_money());
        // addtime holds seconds, so it is multiplied by 1000 for formatMillis. The date and the
        // time are joined by CRLF so that they show on two lines.
        tv_date.setText(com.branomex.util.DateUtils.formatMillis(Long.parseLong(entry.getAddtime()) * 1000,
                "yyyy-MM-dd") + "\r\n" + com.branomex.util.DateUtils.formatMillis(Long.parseLong(entry.getAddtime
                ()) * 1000, "HH:mm:ss"));
        return convertView;
    }
}
