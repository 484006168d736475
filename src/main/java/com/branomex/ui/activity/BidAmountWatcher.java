/*
 * Recomputes the expected profit and award as the user types a bid amount in BidDetailActivity. On
 * each text change it parses the field and asks the activity for the figures that match the bid's
 * style. It writes both figures in red with two decimals and shows the award row only when an
 * award exists. An empty field resets both values to 0.00 in grey.
 */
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
    final TextView profitText;
    final View awardContainer;
    final TextView awardText;

    BidAmountWatcher(BidDetailActivity activity2, TextView profitText, TextView awardText, EditText edit, View awardContainer) {
        this.activity = activity2;
        this.profitText = profitText;
        this.awardText = awardText;
        this.edit = edit;
        this.awardContainer = awardContainer;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both start at 0, so a style with no calculator shows 0.00 profit and 0.00 award.
        double award = 0.0d;
        double profit = 0.0d;
        // The reset branch does not touch awardContainer, so the award row keeps whatever
        // visibility it had.
        if (s.length() <= 0) {
            this.profitText.setTextColor(Color.parseColor("#8c8c8c"));
            this.profitText.setText("0.00");
            this.awardText.setTextColor(Color.parseColor("#8c8c8c"));
            this.awardText.setText("0.00");
            return;
        }
        double amount;
        try {
            // Surrounding whitespace is trimmed before parsing, so " 12 " reads as 12.0.
            amount = Double.valueOf(this.edit.getText().toString().trim()).doubleValue();
        } catch (NumberFormatException e) {
            // An amount that is no number, such as ".", reads as an empty field.
            onTextChanged("", start, before, count);
            return;
        }
        double[] profits;
        // Style 0 uses calcDebxProfit and style 3 uses calcDqhbProfit. Each returns {profit,
        // award}. Any other style leaves both at 0.
        if (Float.valueOf(this.activity.bean.getStyle()).floatValue() == 0.0f) {
            profits = this.activity.calcDebxProfit(amount);
            profit = profits[0];
            award = profits[1];
        } else if (Float.valueOf(this.activity.bean.getStyle()).floatValue() == 3.0f) {
            profits = this.activity.calcDqhbProfit(amount);
            profit = profits[0];
            award = profits[1];
        }
        // The award row shows only when the award is positive. Otherwise it is GONE.
        this.awardContainer.setVisibility(award > 0.0d ? View.VISIBLE : View.GONE);
        this.profitText.setTextColor(Color.parseColor("#db3939"));
        // Both figures are formatted with the pattern "%.2f", so a profit of 12.5 shows as 12.50.
        this.profitText.setText(StringUtils.format("%.2f", Double.valueOf(profit)));
        this.awardText.setTextColor(Color.parseColor("#db3939"));
        this.awardText.setText(StringUtils.format("%.2f", Double.valueOf(award)));
    }
}
