/*
 * Click handler for the error view's retry text, which RepaidRecordsCallback sets on code -2; the
 * refresh reports back through that callback.
 */
package com.branomex.ui.pages;

import android.view.View;

class RepaidRecordsRetryListener implements View.OnClickListener {

	final RepaidRecordsCallback callback;

	RepaidRecordsRetryListener(RepaidRecordsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// adapter is assigned only in the page's createView, so it can be null before.
		if (callback.page.adapter != null) {
			callback.page.adapter.refresh();
		}
	}

}
