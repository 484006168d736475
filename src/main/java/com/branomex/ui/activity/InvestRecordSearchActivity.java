/*
 * Searches investment records by keyword. searchRecords formats searchTenderUrl with
 * AppState.pendingValue and the URL-encoded key, and sends it under the tag
 * "net_request_search_record_data". InvestRecordSearchCallback handles the reply. The text
 * watcher, the close listener and the item listener each receive this activity, and the results
 * list is fed through searchAdapter.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.branomex.R;
import com.branomex.adapter.InvestRecordSearchAdapter;
import com.branomex.base.BaseActivity;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.CommonUtils;

public class InvestRecordSearchActivity extends BaseActivity {

	/**
	 * Created in initViews and set as the results list's adapter; it is null until onCreate has
	 * run.
	 */
	InvestRecordSearchAdapter searchAdapter;
	
	void searchRecords(String key) {
		// The key is URL-encoded so that spaces and symbols do not break the query.
		String url = String.format(ApiUrls.searchTenderUrl,AppState.pendingValue,CommonUtils.urlEncode(key));
		HttpManager.getInstance().request("net_request_search_record_data", url, new InvestRecordSearchCallback(this));
	}

	/**
	 * Built at construction, so it exists when initViews attaches it to the field.
	 */
	private TextWatcher searchTextWatcher=new SearchTextWatcher(this);
	 
	private void initViews() {
		// The close button's listener is built here with this activity, while the text and item
		// listeners are fields created earlier, at construction.
		findViewById(R.id.ib_invest_rcd_search_close).setOnClickListener(
				new InvestRecordSearchCloseListener(this));
		((EditText) findViewById(R.id.et_invest_rcd_search_key))
				.addTextChangedListener(searchTextWatcher);

		ListView resultList = (ListView) findViewById(R.id.lv_invest_rcd_key_search_result);
		searchAdapter = new InvestRecordSearchAdapter(activity);
		resultList.setAdapter(searchAdapter);
		resultList.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * Also built at construction, so it exists when initViews sets it on the result list.
	 */
	private AdapterView.OnItemClickListener itemClickListener= new InvestRecordSearchItemClickListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_invest_record_search);
		initViews();
	}
}
