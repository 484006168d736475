/*
 * Lists on-site messages in a RefreshListView with paging. The adapter loads its own pages,
 * onLoadMore asks it for the next one, and scroll and item listeners are wired in from separate
 * classes. When a started screen returns the sentinel result code with a message id, that message
 * is removed from the list.
 */
package com.branomex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.adapter.OnsiteMsgAdapter;
import com.branomex.base.BaseActivity;
import com.branomex.config.AppState;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewStateUtils;
import com.branomex.view.OnLoadMoreListener;
import com.branomex.view.RefreshListView;

public class OnSiteMsgActivity extends BaseActivity
implements View.OnClickListener, OnLoadMoreListener {

    View emptyView;
    RefreshListView listView;
    OnsiteMsgAdapter adapter;

    /**
     * Created with the field so it exists before initViews attaches it to the list.
     */
    private AbsListView.OnScrollListener scrollListener = new OnSiteMsgScrollListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onsite_msg);

        initViews();
    }

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_name)).setText("站内信");

        emptyView = findViewById(R.id.empty_view);
        listView = (RefreshListView) findViewById(R.id.msg_list);
        adapter = new OnsiteMsgAdapter(activity, new OnSiteMsgListener(this));
        listView.setOnScrollListener(scrollListener);
        listView.setLoadMoreEnable(true);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // Starts the list and empty view in view state 0; this class sets no other state itself.
        ViewStateUtils.setViewState(0, emptyView, listView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Guarded because the adapter is only created in initViews.
        if (this.adapter != null)
            this.adapter.loadNextPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result carrying TimeUtil.sentinelValue and a non-blank message id removes that message
        // from the list; all other results are ignored.
        if (resultCode == com.branomex.config.TimeUtil.sentinelValue && data != null) {
            String msgId = data.getStringExtra("key_intent_jump_base_data");
            if (!StringUtils.isBlank(msgId)) {
                adapter.removeMessage(msgId);
            }
        }
    }
}
