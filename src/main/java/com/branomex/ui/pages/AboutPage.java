/*
 * Inflates the about layout as a page view; initialize does nothing, so the page shows only what
 * the layout itself holds.
 */
package com.branomex.ui.pages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.branomex.R;
import com.branomex.base.BaseActivityView;

public class AboutPage extends BaseActivityView {

	public AboutPage(Activity activity) {
		super(activity);
	}

	@Override
	protected View createView(LayoutInflater inflater) {

		// Passing no parent means the layout's root attributes are not applied against any
		// container.
		return inflater.inflate(R.layout.page_about, null);
	}

	@Override
	public void initialize() {
		
	}

}
