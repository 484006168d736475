/*
 * Builds the recommend page: banner, notice line, a cover flow of bids and a new-user bid card.
 * onViewCreated sets up the views and posts a RefreshTask. Its fetchRecommend request goes to
 * RecommendDataCallback, which stores the parsed data and calls renderData to fill every section.
 * Two Otto events fetch again. The package-private fields are read and written by the helper
 * listener classes.
 */
package com.branomex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.branomex.R;
import com.branomex.adapter.TuiJianAdapter;
import com.branomex.base.BaseFragment;
import com.branomex.bean.TuiJianBean;
import com.branomex.config.ApiUrls;
import com.branomex.event.ChoiceEvent;
import com.branomex.event.DetailEvent;
import com.branomex.manager.BannerManager;
import com.branomex.manager.http.HttpManager;
import com.branomex.ui.activity.BidDetailActivity;
import com.branomex.util.AppUtils2;
import com.branomex.util.StringUtils;
import com.branomex.view.FocusedTextView;
import com.branomex.view.NewUserBidView;
import com.branomex.view.customvp.FancyCoverFlow;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.CustomDialog;
import com.squareup.otto.Subscribe;

import java.util.List;

public class RecommendFragment extends BaseFragment implements View.OnClickListener {
	FocusedTextView noticeText;
	FancyCoverFlow coverFlow;
	/**
	 * Guards the first bind, so the centered starting selection is applied once. Later refreshes
	 * keep the user's position.
	 */
	private boolean initialized = false;
	TuiJianAdapter adapter;
	TuiJianBean data;
	private NewUserBidView newUserBidView;
	/**
	 * Created once with the fragment and attached to the cover flow when the adapter is first
	 * made.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new CoverFlowItemClickListener(this);

	private BannerManager banner;
	private CustomDialog noticeDialog;
	private View rootView;

	/**
	 * 获取最新的数据内容
	 */
	final void fetchRecommend() {
		// Called from RefreshTask and both event handlers. The response is handled by
		// RecommendDataCallback.
		HttpManager.getInstance().request("net_tag_request_get_tuijian",ApiUrls.recommendUrl, new RecommendDataCallback(this));
	}

	/**
	 * 绑定数据到UI视图
	 */
	final void renderData(){
		// The dialog's message is fixed when it is built, so clearing it makes the next tap
		// rebuild it with the new notice text.
		noticeDialog = null;
		banner.setPictures(data.getPicture(), new PictureClickHandler(this));

		// A missing notice or blank content shows "无".
		if (data.getNotice() == null || StringUtils.isBlank(data.getNotice().getContent())) {
			noticeText.setText("无");
		} else {
			noticeText.setText(data.getNotice().getContent());
		}
		bindCoverFlow();
	}

	private void bindCoverFlow(){
		List<TuiJianBean.ListEntity> items = data.getList();
		// The adapter and the item listener are set up only on the first bind. Later binds only
		// swap the item list.
		if (adapter == null) {
			adapter = new TuiJianAdapter(getActivity());
			coverFlow.setOnItemClickListener(itemClickListener);
			coverFlow.setAdapter(adapter);
		}
		adapter.setItems(items);
		if (!initialized) {
			initialized = true;
			// Starts in the middle of the list. For example, 5 items give position 2, and 4 items
			// give 2.
			int initPosition = items.size() / 2;
			this.selectedIndex = initPosition;
			coverFlow.setSelection(initPosition, false);
		}

		// The new-user card becomes visible only once data has been bound.
		newUserBidView.setVisibility(View.VISIBLE);
		newUserBidView.bindData(data.getNovice());
	}

	private void showNoticeDialog(){
		// Cached until renderData or onDestroyView clears it.
		if (noticeDialog == null) {
			noticeDialog = new AlertDialogBuilder(getActivity()).setTitle("发标预告").setMessage(noticeText.getText().toString())
					.setPositiveButton("确定", new FocusRestoreListener(this)).create();
		}
		noticeDialog.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Same reuse as in AssetFragment: a kept rootView is detached from its old parent before
		// being returned.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.frag_main_two, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The banner comes from getInstance and is bound again to the new view each time the view
		// is created.
		banner = BannerManager.getInstance(getActivity());
		banner.bindView(view.findViewById(R.id.recommend_main_advert));

		noticeText = (FocusedTextView) view.findViewById(R.id.recommend_main_notice);
		noticeText.setOnClickListener(this);

		newUserBidView = (NewUserBidView) view.findViewById(R.id.recommend_main_new_user);
		newUserBidView.setBuyClickListener(this);

		coverFlow = (FancyCoverFlow) view.findViewById(R.id.recommend_main_coverflow);
		coverFlow.setUnselectedAlpha(1.0f);
		coverFlow.setUnselectedSaturation(0.1f);
		coverFlow.setUnselectedScale(0.8f);
		coverFlow.setSpacing(5);
		coverFlow.setMaxRotation(0);
		coverFlow.setScaleDownGravity(0.5F);
		coverFlow.setActionDistance(Integer.MAX_VALUE);
		// Posted on every view creation, so rebuilding the view also refreshes the data.
		AppUtils2.postToMainThreadDelayed(new RefreshTask(this), 50);  // 延时加载推荐数据
	}

	@Override
	public void onResume() {
		// Autoplay runs only while the fragment is resumed and is stopped in onPause.
		banner.startAutoPlay();
		super.onResume();
	}

	@Override
	public void onPause() {
		banner.stopAutoPlay();
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// The cached dialog is dropped along with the banner, so no dialog from the old view is
		// shown again.
		noticeDialog = null;
		banner.release();
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.recommend_main_notice:
				this.showNoticeDialog();
				break;
			// Opens the new-user bid's detail under the key key_intent_jump_base_data. A blank bid
			// does nothing.
			case R.id.buy_button:
				String bid = data.getNovice().getBid();
				if (!StringUtils.isBlank(bid)) {
					Intent intent = new Intent(getActivity(), BidDetailActivity.class);
					intent.putExtra("key_intent_jump_base_data",bid);
					startActivity(intent);
				}
				break;
		}
	}

	/**
	 * Both handlers refetch only for an enabled event while the fragment is attached.
	 */
	@Subscribe
	public void onEventWhenBidSuccess(DetailEvent detailEvent) {
		if (detailEvent != null && detailEvent.enabled && !isDetached()) {
			this.fetchRecommend();
		}
	}

	@Subscribe
	public void onEventWhenShowBidDetail(ChoiceEvent choiceEvent) {
		if (choiceEvent != null && choiceEvent.enabled && !isDetached()) {
			this.fetchRecommend();
		}
	}

	/**
	 * Set to the middle position on the first bind, and by CoverFlowItemClickListener when the
	 * selected item is tapped.
	 */
	int selectedIndex;


}
