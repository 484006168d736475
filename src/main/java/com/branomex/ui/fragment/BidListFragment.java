/*
 * Shows a paged, sortable list of bids under four tabs. Each tab tap, pull-to-refresh, load-more
 * or Otto DetailEvent sets the shared page, category and order fields and calls loadBids. loadBids
 * formats status, category, order and page into the list URL and hands a new BidListCallback to
 * HttpManager. That callback fills adapter, listView and emptyView, and steps page back when a
 * later page fails or comes back empty, so those fields are package-private. The views and
 * httpManager are assigned only in onViewCreated, so loadBids needs that to have run first.
 */
package com.branomex.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.adapter.InvestBidAdapter;
import com.branomex.base.BaseFragment;
import com.branomex.config.ApiUrls;
import com.branomex.event.DetailEvent;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewStateUtils;
import com.branomex.view.OnLoadMoreListener;
import com.branomex.view.RefreshListView;

/**
 * 标的列表
 */
public class BidListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadMoreListener {

    /**
     * Kept across view recreations; onCreateView returns the same hierarchy instead of inflating a
     * new one.
     */
    private View rootView;
    View emptyView;
    SwipeRefreshLayout refreshLayout;
    RefreshListView listView;
    InvestBidAdapter adapter;

    private TextView tabLabel1;
    private ImageView tabArrow1;
    /**
     * A 1-based page number sent to the server. onRefresh, every tab tap and the DetailEvent reset
     * it to 1. onLoadMore increments it before requesting, and BidListCallback decrements it when
     * that page fails or is empty.
     */
    int page = 1;
    private TextView tabLabel2;
    private ImageView tabArrow2;
    private TextView tabLabel3;
    private ImageView tabArrow3;
    private TextView tabLabel4;
    private ImageView tabArrow4;

    private HttpManager httpManager;
    /**
     * category is 1 to 4, one value per tab. order is 1 after a tap that shows the down arrow and
     * 2 after one that shows the up arrow. status stays 1 because none of the shown code changes
     * it.
     */
    private int category = 1;
    private int order = 1;
    private int status = 1;

    /**
     * Each tab has its own toggle, flipped after each tap on that tab. Starting from false, taps
     * on one tab give order 2, then 1, then 2. Switching tabs leaves the other toggles as they
     * were.
     */
    private boolean sortOneAsc = false;
    private boolean sortTwoAsc = false;
    private boolean sortThreeAsc = false;
    private boolean sortFourAsc = false;

    /**
     * Created when the fragment is built, before any view exists; on each click it reads the item
     * from the adapter of the clicked list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new BidItemClickListener(this);

    /**
     * The arguments go in the order status, category, order, page; with the defaults this is 1, 1,
     * 1, 1. Every request uses the same tag string. The new callback reads page when the response
     * arrives, not when the request was sent.
     */
    final void loadBids() {
        String url = StringUtils.format(ApiUrls.borrowListUrl, 
        		new Object[]{status, category, order, page});
        httpManager.request("net_tag_request_bid_show", url, new BidListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                                      final Bundle savedInstanceState) {

        // On a later creation the cached rootView may still be attached to its old container. It
        // is detached first because a View can have only one parent, and adding it again would
        // throw.
        if (rootView != null) {
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_invest, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        view.findViewById(R.id.rl_acivity_title).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.headTitle)).setText("小诚优选");

        view.findViewById(R.id.rl_invest_projects).setOnClickListener(this);
        view.findViewById(R.id.rl_invest_investing).setOnClickListener(this);
        view.findViewById(R.id.rl_invest_repayment).setOnClickListener(this);
        view.findViewById(R.id.rl_invest_sell).setOnClickListener(this);

        tabLabel1 = (TextView) view.findViewById(R.id.tv_invest_projects);
        tabArrow1 = (ImageView) view.findViewById(R.id.view_invest_arrow);
        tabLabel2 = (TextView) view.findViewById(R.id.tv_invest_investing);
        tabArrow2 = (ImageView) view.findViewById(R.id.view_invests_arrow);
        tabLabel3 = (TextView) view.findViewById(R.id.tv_invest_repayment);
        tabArrow3 = (ImageView) view.findViewById(R.id.view_invested_arrow);
        tabLabel4 = (TextView) view.findViewById(R.id.tv_invest_sell);
        tabArrow4 = (ImageView) view.findViewById(R.id.view_invests_sell);

        emptyView = view.findViewById(R.id.ll_common_empty_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        listView = (RefreshListView) view.findViewById(R.id.lv_invest_projects);
        adapter = new InvestBidAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // Load-more is turned on and the fragment is registered as the list's listener; onLoadMore
        // advances page.
        listView.setLoadMoreEnable(true);
        listView.setOnRefreshListener(this);

        httpManager = HttpManager.getInstance();

        // View state 0 is applied before the first request. BidListCallback later sets 3 when rows
        // arrive, 1 when the first page is empty, or 2 on a first-page error.
        ViewStateUtils.setViewState(0, emptyView, refreshLayout);
        // Starts on tab 1 with the down arrow and order 1. Because sortOneAsc is false, the first
        // tap on tab 1 switches to order 2.
        tabLabel1.setTextColor(AppUtils2.getColor2(R.color.base_red));
        tabArrow1.setImageResource(R.drawable.icon_sort_down);
        sortOneAsc = false;
        category = 1;
        order = 1;
        page = 1;
        loadBids();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // The spinner is also shown when onRefresh is called directly; BidListCallback.onFinish
        // hides it.
        refreshLayout.setRefreshing(true);
        page = 1;
        loadBids();
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request. If page 3 comes back empty, BidListCallback puts
        // page back to 2, so the next load-more asks for 3 again.
        page++;
        loadBids();
    }

    /**
     * Greys all four labels and sets every arrow to the neutral icon, so onClick only needs to
     * highlight the tapped tab.
     */
    private void resetTabColors() {
        tabLabel1.setTextColor(AppUtils2.getColor2(R.color.common_desc_textcolor));
        tabLabel2.setTextColor(AppUtils2.getColor2(R.color.common_desc_textcolor));
        tabLabel3.setTextColor(AppUtils2.getColor2(R.color.common_desc_textcolor));
        tabLabel4.setTextColor(AppUtils2.getColor2(R.color.common_desc_textcolor));
        tabArrow1.setImageResource(R.drawable.icon_sort_normal);
        tabArrow2.setImageResource(R.drawable.icon_sort_normal);
        tabArrow3.setImageResource(R.drawable.icon_sort_normal);
        tabArrow4.setImageResource(R.drawable.icon_sort_normal);
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View view) {
        // The reset runs before the switch picks which tab to highlight.
        resetTabColors();
        switch (view.getId()) {
            // Every tab case follows the same steps: highlight the label, pick the arrow and order
            // from that tab's toggle, flip the toggle, set category, return to page 1 and reload.
            case R.id.rl_invest_projects:
                tabLabel1.setTextColor(AppUtils2.getColor2(R.color.base_red));
                if (sortOneAsc) {
                    tabArrow1.setImageResource(R.drawable.icon_sort_down);
                    order = 1;
                } else {
                	tabArrow1.setImageResource(R.drawable.icon_sort_up);
                    order = 2;
                }
                sortOneAsc = !sortOneAsc;
                category = 1;
                // With page back at 1, BidListCallback replaces the rows instead of appending them
                // and scrolls to the top.
                page = 1;
                loadBids();
                break;
            case R.id.rl_invest_investing:
            	tabLabel2.setTextColor(AppUtils2.getColor2(R.color.base_red));
                if (sortTwoAsc) {
                    tabArrow2.setImageResource(R.drawable.icon_sort_down);
                    order = 1;
                } else {
                	tabArrow2.setImageResource(R.drawable.icon_sort_up);
                    order = 2;
                }
                sortTwoAsc = !sortTwoAsc;
                category = 2;
                page = 1;
                loadBids();
                break;
            case R.id.rl_invest_repayment:
            	tabLabel3.setTextColor(AppUtils2.getColor2(R.color.base_red));
                if (sortThreeAsc) {
                    tabArrow3.setImageResource(R.drawable.icon_sort_down);
                    order = 1;
                } else {
                	tabArrow3.setImageResource(R.drawable.icon_sort_up);
                    order = 2;
                }
                sortThreeAsc = !sortThreeAsc;
                category = 3;
                page = 1;
                loadBids();
                break;
            case R.id.rl_invest_sell:
            	tabLabel4.setTextColor(AppUtils2.getColor2(R.color.base_red));
                if (sortFourAsc) {
                    tabArrow4.setImageResource(R.drawable.icon_sort_down);
                    order = 1;
                } else {
                	tabArrow4.setImageResource(R.drawable.icon_sort_up);
                    order = 2;
                }
                sortFourAsc = !sortFourAsc;
                category = 4;
                page = 1;
                loadBids();
                break;
            default:
                break;
        }
    }

    /**
     * Receives DetailEvent from the Otto bus; only a non-null event with enabled set leads to a
     * reload.
     */
    @com.squareup.otto.Subscribe
    public void onEventWhenBidSuccess(DetailEvent event) {
        if (event != null && event.enabled) {
        	// The reload is skipped when isDetached() returns true. Otherwise the first page is fetched
        	// again.
        	if (isDetached()) {
        		return;
        	}
    		// The same first-page reload as onRefresh, but without turning on the refresh spinner.
    		page = 1;
			loadBids();
        }
    }
}
