/*
 * Turns a tap on one of the two card images in the cash dialog into an activity launch with a
 * string extra. The activity and the extra depend on both the stored type and the tapped id. Type
 * 1 opens CashOutActivity and type 2 opens CashInActivity. Any other type opens
 * AutomaticBidActivity with "0" or "1", although AssetFragment builds this only with 1 or 2.
 */
package com.branomex.ui.fragment;

import android.view.View;

import com.branomex.R;
import com.branomex.ui.activity.AutomaticBidActivity;
import com.branomex.ui.activity.CashInActivity;
import com.branomex.ui.activity.CashOutActivity;
import com.branomex.view.dialog.CustomDialog;

class CashTypeClickListener implements View.OnClickListener {
    final AssetFragment fragment;
    final CustomDialog dialog;
    /**
     * The same code showCashDialog used to pick the dialog title and images. For example, type 2
     * plus iv_credit_card opens CashInActivity with "recharg_type_deposit".
     */
    final int type;

    CashTypeClickListener(AssetFragment fragment, CustomDialog dialog, int type) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, so a tap on an unmatched id still closes it.
        dialog.dismiss();

        if (this.type == 1) { // 提现
            switch (v.getId()) {
                case R.id.iv_debit_card:
                    fragment.openActivityWithData(CashOutActivity.class, "cash_type_undeposit"); // 非存管
                    break;
                case R.id.iv_credit_card:
                    fragment.openActivityWithData(CashOutActivity.class, "cash_type_deposit"); // 存管
                    break;
            }
        } else if (this.type == 2) { // 充值
            switch (v.getId()) {
                case R.id.iv_debit_card:
                    fragment.openActivityWithData(CashInActivity.class, "recharg_type_undeposit"); // 非存管
                    break;
                case R.id.iv_credit_card:
                    fragment.openActivityWithData(CashInActivity.class, "recharg_type_deposit"); // 存管
                    break;
            }
        } else { // 预约投标
            switch (v.getId()) {
                case R.id.iv_debit_card:
                    fragment.openActivityWithData(AutomaticBidActivity.class, "0");
                    break;
                case R.id.iv_credit_card:
                    fragment.openActivityWithData(AutomaticBidActivity.class, "1");
                    break;
            }
        }
    }
}
