/*
 * Hosts the app's four bottom tabs, each a fragment kept in one container and found again by a
 * fixed tag from fragmentTags. Checking a radio button in tabGroup runs onCheckedChanged, which
 * hides every visible tagged fragment, creates the chosen one on first use or posts a refresh
 * event on later visits, and commits one transaction. Event bus subscribers feed it: a notice
 * event schedules showNoticeDialog two seconds later through MainNoticeRunnable, a message-hint
 * event shows the badge on the profile tab, and a red envelope click switches to the invest tab.
 * The starting tab comes from an intent extra, and a second back press within two seconds exits
 * the app.
 */
package com.branomex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branomex.ChtApp;
import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.NoticeShowBean;
import com.branomex.config.AppState;
import com.branomex.event.ActivityResultEvent;
import com.branomex.event.ChoiceEvent;
import com.branomex.event.OnsiteMsgHintEvent;
import com.branomex.event.LockEvent;
import com.branomex.event.NoticeEvent;
import com.branomex.event.UsableRedEnvelopeClickEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.InitManager;
import com.branomex.ui.fragment.AssetFragment;
import com.branomex.ui.fragment.BidListFragment;
import com.branomex.ui.fragment.ProfileFragment;
import com.branomex.ui.fragment.RecommendFragment;
import com.branomex.util.AppUtils2;
import com.branomex.util.PrefsUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.dialog.CommonDialog;
import com.squareup.otto.Subscribe;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Tags under which each tab fragment is added; the order matters because initTab maps indexes
     * 0 to 3 onto the recommend, invest, asset and profile tabs, and hideFragments looks each one
     * up by tag.
     */
    private static final String[] fragmentTags = {
        "fragment_tag_tuijian",
        "fragment_tag_touzi",
        "fragment_tag_zichan",
        "fragment_tag_more"
    };

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * show the toast rather than exit.
     */
    private long lastBackPressTime = 0L;

    //fragments
    private RecommendFragment recommendFragment;
    private BidListFragment investFragment;
    private AssetFragment assetFragment;
    private ProfileFragment moreFragment;

    //tab group
    private RadioGroup tabGroup;

    private TextView msgHintView;
    /**
     * Unread count from the last enabled hint event; handed to TimeUtil.counter and reset to 0
     * when the profile tab is opened.
     */
    private int hintCount;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); // to prevent keyboard popup
        setContentView(R.layout.activity_main);
        // Must be set before initViews, because initTab calls onCheckedChanged, which begins a
        // transaction on it.
        fragmentManager = getSupportFragmentManager();
        UmengUpdateAgent.update(this);

        initViews();
    }

    /**
     * Adds a hide to the caller's transaction for each tagged fragment that is currently visible;
     * nothing is committed here, so the caller's show and commit apply in the same step.
     */
    private void hideFragments(FragmentManager fm, FragmentTransaction ft) {
        for (String tag : fragmentTags) {
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null && fragment.isVisible()) {
                ft.hide(fragment);
            }
        }
    }

    // called from MainNoticeRunnable
    void showNoticeDialog(NoticeShowBean bean) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setContent(bean.getContent());
        int type = bean.getType();
        if (1 == type) { //shown once per cache id
            // Type 1 is skipped when the stored once-cache id is non-blank and equals this
            // notice's cache id; otherwise it gets a close listener, is made closeable and gets a
            // dismiss callback holding the bean.
            String cacheId = PrefsUtils.getString2("key_mainpage_notice_data_once_cache_id", null);
            if (!StringUtils.isBlank(cacheId) && cacheId.equals(bean.getCacheid())) {
                return;
            }
            dialog.setOnCloseClickListener(new MainNoticeDialogOkListener(this, dialog));
            dialog.setCloseable(true);
            dialog.setOnDismissCallback(new MainNoticeDismissListener(this, bean));
        }
        else if (2 == type) {
            dialog.setOnCloseClickListener(new MainNoticeDialogCancelListener(this, dialog));
            dialog.setCloseable(true);
        }
        else {
            // Type 3 is shown with no close listener and without setCloseable; any type other than
            // 1, 2 or 3 returns and shows nothing.
            if (3 != type) {
                return;
            }
            dialog.setOnCloseClickListener((View.OnClickListener) null);
        }
        dialog.showAt(findViewById(R.id.main_root));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All hides, adds and shows for one tab switch go into this single transaction, committed
        // at the end, so the old tab disappears and the new one appears together; an unknown id
        // commits only the hides.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(fragmentManager, ft); //hide the visible fragments
        switch (checkedId) {
            case R.id.tab_tuijian: //recommend home page
                // The first visit creates the fragment and adds it under its tag; later visits
                // reuse the field and post a ChoiceEvent instead.
                if (recommendFragment == null) {
                    recommendFragment = new RecommendFragment();
                    ft.add(R.id.root_container, recommendFragment, "fragment_tag_tuijian");
                }
                else {
                    EventBus.post(new ChoiceEvent(true));
                }
                ft.show(recommendFragment);
                break;

            case R.id.tab_touzi: //all investment list
                if (investFragment == null) {
                    investFragment = new BidListFragment();
                    ft.add(R.id.root_container, investFragment, "fragment_tag_touzi");
                }
                ft.show(investFragment);
                break;

            case R.id.tab_zichan: //user assets
                if (assetFragment == null) {
                    assetFragment = new AssetFragment();
                    ft.add(R.id.root_container, assetFragment, "fragment_tag_zichan");
                }
                else {
                    // Revisiting the asset tab posts LockEvent(true); the profile tab does the
                    // same below.
                    EventBus.post(new LockEvent(true));
                }
                ft.show(assetFragment);
                break;

            case R.id.tab_more: //more, 用户信息页
            	// Copies the pending hint count before hintCount is cleared further down; doing
            	// these steps in the other order would always hand over 0.
            	com.branomex.config.TimeUtil.counter = hintCount;
                if (moreFragment == null) {
                    moreFragment = new ProfileFragment();
                    ft.add(R.id.root_container, moreFragment, "fragment_tag_more");
                }
                else {
                    EventBus.post(new LockEvent(true));
                }
                msgHintView.setVisibility(View.GONE);
                hintCount = 0;
                ft.show(moreFragment);
                break;

            default:
                break;
        }
        ft.commit();
    }

    @Subscribe
    public void onEventWhenNoticeShow(final NoticeEvent event) {
        final NoticeShowBean bean = event.notice;
        if (bean != null) {
            AppUtils2.postToMainThreadDelayed(new MainNoticeRunnable(this, bean), 2000L);
        }
    }

    @Subscribe
    public void onEventWhenHasOnsiteMsgHint(OnsiteMsgHintEvent event) {
        // Only an enabled event on an activity that is not finishing shows the badge and stores
        // its count; a disabled event leaves the badge as it is.
        if (event.enabled && !this.isFinishing()) {
            msgHintView.setVisibility(View.VISIBLE);
            hintCount = event.count;
        }
    }

    @Subscribe
    public void onUsableRedEnvelopeClickEvent(UsableRedEnvelopeClickEvent event) {
        if (!this.isFinishing()) {
            // Checking the invest radio button fires onCheckedChanged, which performs the tab
            // switch.
            tabGroup.check(R.id.tab_touzi); //to invest list page
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and other keys return false. Example: a press at 10000 ms shows
        // the toast and stores 10000; a press at 11500 ms is 1500 ms later, under 2000, so the app
        // exits, while a press at 12500 ms would show the toast again.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long pressTime = System.currentTimeMillis();
            if (pressTime - lastBackPressTime >= 2000L) {
                AppUtils2.showToastOnUiThread(getString(R.string.exit_confirm));
                lastBackPressTime = pressTime;
            }
            else {
                ChtApp.getInstance().exit();
            }

            return true;
        }

        return false;
    }

    private void initViews() {
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        tabGroup.setOnCheckedChangeListener(this);
        msgHintView = (TextView) findViewById(R.id.tab_more_onsite_msg_hint);
        initTab();
    }

    private void initTab() {
        int checkId = R.id.tab_tuijian; //home page
        // The intent extra chooses the starting tab by fragment tag; a null, recommend or
        // unrecognized tag leaves the recommend tab.
        String tag = this.getIntent().getStringExtra("key_intent_jump_base_data");

        if (!fragmentTags[0].equals(tag)) {
            if (fragmentTags[1].equals(tag)) { // invest list page
                checkId = R.id.tab_touzi;
            }
            else if (fragmentTags[2].equals(tag)) { // asset page
                checkId = R.id.tab_zichan;
            }
            else if (fragmentTags[3].equals(tag)) { // my profile page
                checkId = R.id.tab_more;
            }
        }
        tabGroup.check(checkId);
        this.onCheckedChanged(tabGroup, checkId);
        //获取账户资金概览相关数据
        InitManager.getInstance().fetchAccountSummary();
        InitManager.getInstance().fetchNotice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Relays every result onto the event bus as an ActivityResultEvent so subscribers other
    	// than this activity can react to it.
    	EventBus.post(new ActivityResultEvent(requestCode, resultCode, data));
    }
}
