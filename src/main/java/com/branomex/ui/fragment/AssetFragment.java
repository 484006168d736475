/*
 * Shows the signed-in user's account totals, or a login prompt when there is no login info.
 * onViewCreated finds the views, wires every click to onClick, then calls updateLoginState. When
 * logged in, that method fetches the account JSON through AssetDataCallback, which stores data and
 * calls bindAssetData to animate the five figures. Three Otto events (bid success, login, cash
 * page closed) re-run updateLoginState to switch the view and refetch. Cash and auto-bid taps open
 * dialogs whose option taps are handled by CashTypeClickListener and AutoBidClickListener.
 */
package com.branomex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseFragment;
import com.branomex.bean.ZiChanBean;
import com.branomex.config.AppState;
import com.branomex.config.ApiUrls;
import com.branomex.event.CashPageClosedEvent;
import com.branomex.event.DetailEvent;
import com.branomex.event.LockEvent;
import com.branomex.manager.http.HttpManager;
import com.branomex.ui.activity.AccountDetailActivity;
import com.branomex.ui.activity.BackMoneyDetailActivity;
import com.branomex.ui.activity.InvestRecordActivity;
import com.branomex.ui.activity.LoginActivity;
import com.branomex.ui.activity.MyRedEnvelopeActivity;
import com.branomex.util.CommonUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.NumberEffectTextView;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.CustomDialog;
import com.squareup.otto.Subscribe;

/**
 * data and loadingView are package-private so AssetDataCallback can write them. data is set on
 * every successful response, including one whose status is not 0, so a non-null data may hold a
 * rejected result.
 */
public class AssetFragment extends BaseFragment implements View.OnClickListener {
	/**
	 *我的资产主界面
	 */
	ZiChanBean data;
	/**
	 * Inflated once and kept for the fragment's life, so view state and the found child views
	 * survive a view rebuild.
	 */
	private View    rootView;
	View loadingView;
	private View contentView;
	private View loginPromptView;
	private NumberEffectTextView moneyText; // 个人账户中的钱
	private NumberEffectTextView ffMoneyText;
	private NumberEffectTextView waitMoneyText; // 待收金额
	private NumberEffectTextView incomeText; // 累计收益
	private NumberEffectTextView usableMoneyText;

	/**
	 * The only place that switches between the login prompt and the content. It is called from
	 * onViewCreated and from each of the three event handlers, so each of them also starts a new
	 * fetch when logged in.
	 */
	private void updateLoginState() {
		if (CommonUtils.getLoginInfo() == null) {
			contentView.setVisibility(View.GONE);
			loginPromptView.setVisibility(View.VISIBLE);
		} else {
			loginPromptView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
			loadAssetData();
		}
	}

	private void loadAssetData(){
		// Without a login token no request is sent, even when login info exists. The content stays
		// visible with whatever numbers it showed before.
		if (StringUtils.isBlank(AppState.pendingValue)) {
			return;
		}

		// myAccountUrl is a format string that takes the login token as its only argument.
		HttpManager.fetch(String.format(ApiUrls.myAccountUrl,AppState.pendingValue), new AssetDataCallback(this));
	}

	/**
	 * Requires data to be non-null. AssetDataCallback calls it only after the status is 0. Each
	 * setNumber is followed by start, so every refresh replays the number effect on all five
	 * views. The usable view takes getTmoney_usable and the waiting view takes getMoney_wait.
	 */
	final void bindAssetData(){
		moneyText.setNumber(data.getMoney()).start();
		ffMoneyText.setNumber(data.getFfmoney()).start();
		incomeText.setNumber(data.getIncome()).start();
		usableMoneyText.setNumber(data.getTmoney_usable()).start();
		waitMoneyText.setNumber(data.getMoney_wait()).start();
	}

	/**
	 * Either option in the dialog dismisses it and opens AutomaticBidActivity with "0" (auto bid)
	 * or "1" (pre bid), through AutoBidClickListener.
	 */
	private void showAutoBidDialog(){
		View content = View.inflate(getActivity(), R.layout.dialog_auto_bid_maker, null);
		View autoBidView = content.findViewById(R.id.tv_auto_bid);
		View preBidView = content.findViewById(R.id.tv_pre_bid);
		CustomDialog customDialog = new AlertDialogBuilder(getActivity()).setTitle("自动投标")
				.setView(content).create();
		AutoBidClickListener listener = new AutoBidClickListener(this, customDialog);  // 自动投标的监听器
		autoBidView.setOnClickListener(listener);
		preBidView.setOnClickListener(listener);
		customDialog.show();
	}

	/**
	 * Only 1 (cash out) and 2 (recharge) are valid, and onClick passes only these. Any other value
	 * throws before a dialog is built. The same type goes to CashTypeClickListener, which uses it
	 * with the tapped card to pick the activity and extra.
	 */
	private void showCashDialog(int type){
		View cashView = View.inflate(getActivity(), R.layout.dialog_recharge, null);
		ImageView debitImage = (ImageView) cashView.findViewById(R.id.iv_debit_card);
		ImageView creditImage = (ImageView) cashView.findViewById(R.id.iv_credit_card);
		String title;
		if (type == 1) {		// 提现
			title = "提现";
			debitImage.setImageResource(R.mipmap.cash_out_debit_card_selector);
			creditImage.setImageResource(R.mipmap.cash_out_credit_card_selector);
		} else if (type == 2) {		// 充值
			title = "充值";
			debitImage.setImageResource(R.mipmap.recharge_debit_card_selector);
			creditImage.setImageResource(R.mipmap.recharge_credit_card_selector);
		} else {
			throw new RuntimeException("error type");
		}
		CustomDialog customDialog = new AlertDialogBuilder(getActivity()).setTitle(title).setView(cashView).create();
		// The listener holds the dialog so it can dismiss it before opening the next screen.
		CashTypeClickListener listener = new CashTypeClickListener(this, customDialog, type);      // 充值和提现中类型的监听器
		debitImage.setOnClickListener(listener);
		creditImage.setOnClickListener(listener);
		customDialog.show();
	}

	/**
	 * If no data has been loaded yet, this starts a fetch and opens nothing, so the user must tap
	 * again after the figures arrive. Both account types send the same five extra keys with
	 * different sources. For example, tapping ll_ff_money_details passes 2, so "money" carries
	 * getFfmoney and "norepayment_interest" carries getFfmoney_wait. Type 1 takes that interest
	 * from getMoney_wait2. Any other type throws.
	 */
	private void openAccountDetail(int accountType){
		if (data == null) {
			loadAssetData();
			return;
		}
		Intent intent = new Intent(getActivity(), AccountDetailActivity.class);
		intent.putExtra("type", accountType);
		if (1 == accountType) {
			intent.putExtra("money", data.getMoney());
			intent.putExtra("money_usable", data.getMoney_usable());
			intent.putExtra("norepayment_interest", data.getMoney_wait2());
			intent.putExtra("money_freeze", data.getMoney_freeze());
			intent.putExtra("total_award", data.getTotal_award());
		} else if (2 == accountType) {
			intent.putExtra("money", data.getFfmoney());
			intent.putExtra("money_usable", data.getFfmoney_usable());
			intent.putExtra("norepayment_interest", data.getFfmoney_wait());
			intent.putExtra("money_freeze", data.getFfmoney_freeze());
			intent.putExtra("total_award", data.getFftotal_award());
		} else {
			throw new RuntimeException("error accountTypeMyAccount !!!");
		}
		this.startActivity(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A reused rootView may still be attached to the previous container. Android refuses to
		// add a view that already has a parent, so it is detached before being returned.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.frag_main_four, container,false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The back button is hidden and the title is set here, because this fragment serves as a
		// tab page.
		view.findViewById(R.id.v_back).setVisibility(View.GONE);
		((TextView)view.findViewById(R.id.tv_title)).setText(getString(R.string.three_tab_title_zc));
		// These fields must be assigned before updateLoginState runs at the end, because that
		// method changes their visibility.
		loadingView = view.findViewById(R.id.loading_layout);
		contentView = view.findViewById(R.id.account_content);
		loginPromptView = view.findViewById(R.id.account_is_login);
		View loginBtn = view.findViewById(R.id.beforeback_login);
		loginBtn.setOnClickListener(this);

		view.findViewById(R.id.tv_recharge_zc).setOnClickListener(this);
		view.findViewById(R.id.tv_recharge_ff).setOnClickListener(this);
		moneyText = (NumberEffectTextView) view.findViewById(R.id.tv_zc_total_money);
		ffMoneyText = (NumberEffectTextView) view.findViewById(R.id.tv_zc_total_money_ff);
		waitMoneyText = (NumberEffectTextView) view.findViewById(R.id.tv_zc_total_wait_money);
		usableMoneyText = (NumberEffectTextView) view.findViewById(R.id.tv_zc_total_usable_money);
		incomeText = (NumberEffectTextView) view.findViewById(R.id.tv_zc_total_recharge_income);
		view.findViewById(R.id.ll_zc_money_details).setOnClickListener(this);
		view.findViewById(R.id.ll_ff_money_details).setOnClickListener(this);
		view.findViewById(R.id.ll_zc_back_money).setOnClickListener(this);
		view.findViewById(R.id.tv_zc_list).setOnClickListener(this);
		view.findViewById(R.id.tv_zc_auto_buy).setOnClickListener(this);
		view.findViewById(R.id.tv_red_packet).setOnClickListener(this);

		// Runs each time the view is created, so returning to the tab checks the login again and
		// refetches.
		this.updateLoginState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.beforeback_login:
				openActivity(LoginActivity.class);
				break;

			case R.id.tv_recharge_zc: // 提现
				showCashDialog(1);
				break;
			case R.id.tv_recharge_ff: // 充值
				this.showCashDialog(2);
				break;

			case R.id.ll_zc_back_money: // 回款明细
				openActivity(BackMoneyDetailActivity.class);
				break;

			case R.id.ll_zc_money_details: // 账户明细列表
				openAccountDetail(1);
				break;
			case R.id.ll_ff_money_details:
				openAccountDetail(2);
				break;

			case R.id.tv_zc_auto_buy: // 自动投标
				this.showAutoBidDialog();
				break;

			case R.id.tv_zc_list: // 投资列表
				openActivity(InvestRecordActivity.class);
				break;

			case R.id.tv_red_packet: // 我的红包
				openActivity(MyRedEnvelopeActivity.class);
				break;

		}
	}

	/**
	 * All three handlers react only to an event with enabled set while the fragment is attached.
	 * The shared updateLoginState both refreshes the figures and picks the layout.
	 */
	@Subscribe
	public void onEventWhenBidSuccess(DetailEvent detailEvent) {
		if (detailEvent != null && detailEvent.enabled && !isDetached()) {
			updateLoginState();
		}
	}

	@Subscribe
	public void onEventWhenLogin(LockEvent lockEvent) {
		if (lockEvent != null && lockEvent.enabled && !isDetached()) {
			updateLoginState();
		}
	}

	@Subscribe
	public void onEventWhenBackFromRecharge(CashPageClosedEvent event) {
		if (event != null && event.enabled && !isDetached()) {
			updateLoginState();
		}
	}
}
