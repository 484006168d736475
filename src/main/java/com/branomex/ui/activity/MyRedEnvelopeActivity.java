/*
 * Shows the user's red envelopes split across three tabs of a radio group: unused, used and
 * expired. onCreate builds the list, an empty view and a red underline indicator, then loadData
 * requests the envelopes with the login token, and MyRedEnvelopeCallback hands the result to
 * distribute. distribute sorts the envelopes into three lists by status and checks the unused tab,
 * and onCheckedChanged slides the indicator under the chosen tab, gives that tab's list to the
 * adapter and switches between list and empty view. Picking an envelope posts an event and closes
 * the screen.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.adapter.RedEnvelopeAdapter;
import com.branomex.adapter.RedEnvelopeSelectListener;
import com.branomex.base.BaseActivity;
import com.branomex.bean.MyRedEnvelopeBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.ScreenConfig;
import com.branomex.event.UsableRedEnvelopeClickEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewStateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRedEnvelopeActivity extends BaseActivity implements View.OnClickListener, 
RadioGroup.OnCheckedChangeListener, RedEnvelopeSelectListener {

    private RadioGroup statusGroup;
    private View indicator;
    /**
     * Current horizontal translation of the indicator in pixels; each slide starts from here.
     */
    private int indicatorOffset = 0;
    private RelativeLayout indicatorContainer;
    View emptyView;
    ListView listView;
    private RedEnvelopeAdapter adapter;

    /**
     * Per-status buckets rebuilt by distribute; the adapter is handed one of them directly.
     */
    private List<MyRedEnvelopeBean.ListBean> unusedList = new ArrayList<>();
    private List<MyRedEnvelopeBean.ListBean> usedList = new ArrayList<>();
    private List<MyRedEnvelopeBean.ListBean> expiredList = new ArrayList<>();

    private void slideIndicator(View view, int startX, int toX) {
        // Since callers always pass indicatorOffset as startX, this sets the offset to toX.
        // Example with screenWidth 1080: unused to used animates 0 to 360 and stores 360; used to
        // expired then animates 360 to 720 and stores 720.
        indicatorOffset += toX - startX;
        TranslateAnimation translateAnim = new TranslateAnimation(startX, toX, 0.0f, 0.0f);
        translateAnim.setFillAfter(true); //true, do not reset to origin position
        translateAnim.setDuration(200);
        view.startAnimation(translateAnim);
    }

    // called back by MyRedEnvelopeCallback
    void distribute(List<MyRedEnvelopeBean.ListBean> srcList) {
        // All three buckets are cleared first so repeated loads do not pile up; envelopes whose
        // status is not "1", "2" or "3" are dropped.
        unusedList.clear(); //status 1
        usedList.clear(); //status 2
        expiredList.clear(); //status 3
        for (int i = 0; i < srcList.size(); i++) {
            switch (srcList.get(i).getStatus()) {
                case "1":
                    unusedList.add(srcList.get(i));
                    break;

                case "2":
                    usedList.add(srcList.get(i));
                    break;

                case "3":
                    expiredList.add(srcList.get(i));
                    break;

                default:
                    break;
            }
        }
        // Checking the unused tab runs onCheckedChanged, which shows the freshly filled unused
        // list.
        statusGroup.check(R.id.radio_status_wait_used);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_status_wait_used: //unused
                slideIndicator(indicator, indicatorOffset, 0);
                adapter.setItems(unusedList);
                // Passes 3 to ViewStateUtils when the tab has envelopes and 1 when it is empty;
                // the other two tabs do the same.
                ViewStateUtils.setViewState((unusedList.size() > 0 ? 3
                                : 1),
                        emptyView,
                        listView);
                break;

            case R.id.radio_status_used: //used
                // Each tab's indicator target is its index times a third of the screen width,
                // matching the indicator width set in onCreate.
                slideIndicator(indicator, indicatorOffset, ScreenConfig.screenWidth / 3);
                adapter.setItems(usedList);
                ViewStateUtils.setViewState((usedList.size() > 0 ? 3
                                : 1),
                        emptyView,
                        listView);
                break;

            case R.id.radio_status_overdued: //expired
                slideIndicator(indicator, indicatorOffset, ScreenConfig.screenWidth * 2 / 3);
                adapter.setItems(expiredList);
                ViewStateUtils.setViewState((expiredList.size() > 0 ? 3
                                : 1),
                        emptyView,
                        listView);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelop);

        findViewById(R.id.back_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_name)).setText(AppUtils2.getString2(R.string.mine_red_envelope));

        statusGroup = (RadioGroup) findViewById(R.id.radio_status);
        statusGroup.setOnCheckedChangeListener(this);
        emptyView = findViewById(R.id.empty_view);
        adapter = new RedEnvelopeAdapter(this);
        listView = (ListView) findViewById(R.id.red_list);
        listView.setAdapter(adapter);
        // State 0 is set before any data arrives; onCheckedChanged later replaces it with 1 or 3.
        ViewStateUtils.setViewState(0, emptyView, listView);
        
        indicatorContainer = (RelativeLayout) findViewById(R.id.indicator_container);
        indicator = new View(activity);
        indicator.setBackgroundColor(AppUtils2.getColor2(R.color.vivid_red));
        // The indicator is one third of the screen wide and 3 dp high, so it spans exactly one of
        // the three tabs.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ScreenConfig.screenWidth / 3, AppUtils2.dpToPx(3));
        indicator.setLayoutParams(lp);
        // Clearing the container first leaves the new indicator as its only child.
        if (indicatorContainer.getChildCount() > 0) {
            indicatorContainer.removeAllViews();
        }
        indicatorContainer.addView(indicator);
        
        loadData();
    }

    private void loadData() {
        // The login token is formatted into the envelope URL; the response goes to
        // MyRedEnvelopeCallback.
        String redUrl = StringUtils.format(ApiUrls.redbagUrl, CommonUtils.getLoginInfo().getToken());
        HttpManager.getInstance().requestUrl(redUrl, new MyRedEnvelopeCallback(this));
    }

    @Override
    public void onRedEnvelopeSelected(String redId) {
        // Posts UsableRedEnvelopeClickEvent, which MainActivity handles by switching to the invest
        // tab, then closes this screen.
        EventBus.post(new UsableRedEnvelopeClickEvent());
        finish();
    }
}
