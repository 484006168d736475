package com.branomex.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.util.StringUtils;

class BidAmountWatcher implements TextWatcher {
    final BidDetailActivity activity;
    final EditText edit;
    final TextView textMonthProfit;
    final View textMonthProfit_wrap;
    final TextView textTotalProfit;

    BidAmountWatcher(BidDetailActivity activity2, TextView textMonthProfit, TextView textTotalProfit, EditText edit, View textMonthProfit_wrap) {
        this.activity = activity2;
        this.textMonthProfit = textMonthProfit;
        this.textTotalProfit = textTotalProfit;
        this.edit = edit;
        this.textMonthProfit_wrap = textMonthProfit_wrap;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Recomputes the profit preview on every edit. An empty field resets both figures to grey
     * "0.00".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        double totalProfit = 0.0d;
        double monthProfit = 0.0d;
        if (s.length() <= 0) {
            this.textMonthProfit.setTextColor(Color.parseColor("#8c8c8c"));
            this.textMonthProfit.setText("0.00");
            this.textTotalProfit.setTextColor(Color.parseColor("#8c8c8c"));
            this.textTotalProfit.setText("0.00");
            return;
        }
        double a;
        try {
            a = Double.valueOf(this.edit.getText().toString().trim()).doubleValue();
        } catch (NumberFormatException e) {
            // An amount that is no number, such as ".", reads as an empty field.
            onTextChanged("", start, before, count);
            return;
        }
        double[] b;
        // Style 0 uses calcDebxProfit and style 3 uses calcDqhbProfit. Each returns {monthly,
        // total}. Any other style leaves both at 0.
        if (Float.valueOf(this.activity.bean.getStyle()).floatValue() == 0.0f) {
            b = this.activity.calcDebxProfit(a);
            monthProfit = b[0];
            totalProfit = b[1];
        } else if (Float.valueOf(this.activity.bean.getStyle()).floatValue() == 3.0f) {
            b = this.activity.calcDqhbProfit(a);
            monthProfit = b[0];
            totalProfit = b[1];
        }
        // The monthly row shows only when total profit is positive. Otherwise it is GONE.
        this.textMonthProfit_wrap.setVisibility(totalProfit > 0.0d ? 0 : 8);
        this.textMonthProfit.setTextColor(Color.parseColor("#db3939"));
        // Two decimals, e.g. 1234.5 is shown as "1234.50".
        this.textMonthProfit.setText(StringUtils.format("%.2f", Double.valueOf(monthProfit)));
        this.textTotalProfit.setTextColor(Color.parseColor("#db3939"));
        this.textTotalProfit.setText(StringUtils.format("%.2f", Double.valueOf(totalProfit)));
    }
}
