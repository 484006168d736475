/*
 * Keeps a typed decimal amount to at most two digits after the point. Only afterTextChanged acts
 * on the text.
 */
package com.branomex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AddAutoBidAmountWatcher implements TextWatcher {
    final AddAutoBidActivity activity;

    AddAutoBidAmountWatcher(AddAutoBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        str = str.trim();
        int index = str.indexOf(".");
        // Example: "12.345" gives index 2 and three decimals, so delete(5, 6) drops the '5'. The
        // edit calls this method again until two decimals remain.
        if (index >= 0 && str.length() - index - 1 > 2) {
            s.delete(index + 3, index + 4);
        }
    }
}
