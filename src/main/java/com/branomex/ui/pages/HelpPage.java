/*
 * Inflates the help layout as a page view; initialize does nothing, so the page shows only what
 * the layout itself holds.
 */
package com.branomex.ui.pages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.branomex.R;
import com.branomex.base.BaseActivityView;

public class HelpPage extends BaseActivityView {

	public HelpPage(Activity activity) {
		super(activity);
	}

	@Override
	protected View createView(LayoutInflater inflater) {

		return inflater.inflate(R.layout.page_help, null);
	}

	@Override
	public void initialize() {

	}
}
