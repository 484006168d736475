/*
 * Shows the stored total money and total profit as animated numbers. createView inflates the
 * layout and hides both captions, and initialize then reads the two values from preferences. Only
 * when both values are non-empty does initialize reveal the captions and start the animations, so
 * createView must have run before initialize is called.
 */
package com.branomex.ui.pages;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.branomex.R;
import com.branomex.base.BaseActivityView;
import com.branomex.util.PrefsUtils;
import com.branomex.view.NumberEffectTextView;

public class AssetSummaryPage extends BaseActivityView {

	private NumberEffectTextView moneyText;
	private NumberEffectTextView profitText;

	private View moneyLabel;
	private View profitLabel;

	public AssetSummaryPage(Activity activity) {
		super(activity);
	}

	@Override
	protected View createView(LayoutInflater inflater) {

		View view = inflater.inflate(R.layout.page_asset_summary, null);

		moneyText = (NumberEffectTextView) view.findViewById(R.id.moneyText);
		profitText = (NumberEffectTextView) view.findViewById(R.id.profitText);

		moneyLabel = view.findViewById(R.id.money);
		profitLabel = view.findViewById(R.id.profit);

		// Captions start hidden so that a page with no stored totals shows no empty labels.
		moneyLabel.setVisibility(View.GONE);
		profitLabel.setVisibility(View.GONE);

		return view;
	}

	@Override
	public void initialize() {
		String money = PrefsUtils.getString2("sp_total_money", null);
		String profit = PrefsUtils.getString2("sp_total_profit", null);

		// A missing or empty value for either key leaves both captions hidden and both numbers
		// unanimated.
		if (TextUtils.isEmpty(money) || TextUtils.isEmpty(profit))
			return;

		moneyLabel.setVisibility(View.VISIBLE);
		profitLabel.setVisibility(View.VISIBLE);

		// Both numbers animate over the same 500 ms, so they finish together.
		moneyText.setValue(money).setDuration(500L).start();
		profitText.setValue(profit).setDuration(500L).start();
	}

}
