/*
 * Connects the search box of InvestRecordSearchActivity to its search. After each edit, the
 * trimmed keyword either triggers searchRecords or clears the search adapter.
 */
package com.branomex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches on every change of the keyword; an empty keyword clears the results instead.
 */
class SearchTextWatcher implements TextWatcher {
    final InvestRecordSearchActivity activity;

    SearchTextWatcher(InvestRecordSearchActivity investRecordSearchActivity) {
        activity = investRecordSearchActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of the trim, whitespace-only input counts as empty, so typing only spaces clears
        // the results instead of running a search.
        String key = s.toString().trim();
        if (key.length() == 0) {
            activity.searchAdapter.clear();
        } else {
            activity.searchRecords(key);
        }
    }
}
