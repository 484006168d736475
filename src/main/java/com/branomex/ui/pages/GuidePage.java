/*
 * Guide screen with a single start button. Tapping it stores the sp_isguide flag as true, opens
 * the main screen and asks the application object to finish the guide activity.
 */
package com.branomex.ui.pages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.branomex.ChtApp;
import com.branomex.R;
import com.branomex.base.BaseActivityView;
import com.branomex.ui.activity.GuideActivity;
import com.branomex.ui.activity.MainActivity;
import com.branomex.util.PrefsUtils;

public class GuidePage extends BaseActivityView implements View.OnClickListener{

	public GuidePage(Activity activity) {
		super(activity);
	}
	
	@Override
	protected View createView(LayoutInflater inflater) {	
		
		View view = inflater.inflate(R.layout.page_guide, null);
		view.findViewById(R.id.start).setOnClickListener(this);
		
		return view;
	}
	
	@Override
	public void initialize() {
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.start:			
			// The flag is written before navigating, so it is already stored when the main screen
			// opens.
			PrefsUtils.putBoolean("sp_isguide", true);
			jumpTo(MainActivity.class);
			((ChtApp)activity.getApplication()).finishActivity(GuideActivity.class);
			break;
		// Clicks from any other view are ignored.
		default:
			break;
		}		
	}

}
