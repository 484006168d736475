/*
 * Lets a logged-in user switch two server-side notifications, borrow and on-site message, each
 * shown as an on or off icon. Initial states come from the cached login info, where "0" means on.
 * Tapping a switch sends a request to remindUrl naming the switch and the state to change to,
 * answered through NotifyManageBorrowCallback or NotifyManageStationCallback.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.LoginBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.StringUtils;

public class NotifyManageActivity extends BaseActivity implements View.OnClickListener {

    private HttpManager httpClient;
    LoginBean user;

    /**
     * Defaults to true, then overwritten in initViews from the user's status fields.
     */
    boolean borrowOn = true;
    boolean stationOn = true;

    ImageView borrowSwitch;
    ImageView siteSwitch;
    TextView siteHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_manage);

        user = CommonUtils.getLoginInfo();
        // Without a login, this jumps to login carrying the profile-tab tag and finishes.
        // initViews is skipped, so user is never read while null.
        if (user == null) {
            AppUtils2.showToastOnUiThread("请先登录");
            jumpTo(LoginActivity.class, "fragment_tag_more");
            finish();
        }
        else {
            httpClient = HttpManager.getInstance();
            initViews();
        }
    }

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_name)).setText("通知管理");

        borrowSwitch = (ImageView) findViewById(R.id.borrow_notify_switch);
        siteSwitch = (ImageView) findViewById(R.id.site_notify_switch);
        siteHint = (TextView) findViewById(R.id.site_notify_hint);

        borrowSwitch.setOnClickListener(this);
        siteSwitch.setOnClickListener(this);

        //0:on; 1:off
        borrowOn = "0".equals(user.getBorrow_status());
        borrowSwitch.setBackgroundResource((borrowOn ? R.mipmap.on_site_notify_on_icon
                : R.mipmap.on_site_notify_off_icon));

        stationOn = "0".equals(user.getStation_status());
        siteSwitch.setBackgroundResource((stationOn ? R.mipmap.on_site_notify_on_icon
                : R.mipmap.on_site_notify_off_icon));
        // The hint text under the site switch is visible only while on-site notifications are on.
        siteHint.setVisibility((stationOn ? View.VISIBLE : View.GONE));
    }

    private void toggleBorrowNotify() {
        // The second argument 0 selects the borrow switch; the last is the opposite of the current
        // state in the 0-on, 1-off scheme, so when borrowOn is true it sends 1 to turn it off.
        // This method does not change borrowOn itself.
        final String url = StringUtils.format(ApiUrls.remindUrl, AppState.pendingValue, 0, (borrowOn ? 1 : 0));
        httpClient.request("net_tag_request_back_money_hint", url, new NotifyManageBorrowCallback(this));
    }

    private void toggleSiteNotify() {
        // Same request with 1 selecting the site switch, under its own network tag so the two
        // requests stay distinct.
        final String url = StringUtils.format(ApiUrls.remindUrl, AppState.pendingValue, 1, (stationOn ? 1 : 0));
        httpClient.request("net_tag_request_onsite_msg_notify", url, new NotifyManageStationCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.borrow_notify_switch:
                toggleBorrowNotify();
                break;

            case R.id.site_notify_switch:
                toggleSiteNotify();
                break;

            default:
                break;
        }
    }
}
