/*
 * Handles taps on Umeng push notifications. Each built-in click action first runs the superclass
 * behaviour and then records a "click_notification" analytics event tagged with that action; a
 * dismissal records "dismiss_notification" instead. handleMessage saves the context in a field and
 * reads the message's extra map. A "type" of 1 opens the on-site message list or a single message,
 * and a "type" of 2 opens the back-money detail screen. The private openers use the saved context,
 * so they only work when called from handleMessage.
 */
package com.branomex.handler;

import android.content.Context;
import android.content.Intent;

import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.ui.activity.BackMoneyDetailActivity;
import com.branomex.ui.activity.OnSiteMsgActivity;
import com.branomex.ui.activity.OnSiteMsgDetailActivity;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

public class NotifyClickHandler extends UmengNotificationClickHandler {

	private static final String logTag = NotifyClickHandler.class.getSimpleName();
	/**
	 * Set at the start of each handleMessage call and read by the private openers; it stays null
	 * until the first message arrives.
	 */
	private Context context;

	@Override
	public void autoUpdate(Context context, UMessage msg) {
		super.autoUpdate(context, msg);
		Map<String, String> parmas = new HashMap<String, String>();
		parmas.put("action", "auto_update");
		MobclickAgent.onEvent(context, "click_notification", parmas);
	}

	@Override
	public void dealWithCustomAction(Context context, UMessage msg) {
		super.dealWithCustomAction(context, msg);
		Map<String, String> parmas = new HashMap<String, String>();
		parmas.put("action", "custom_action");
		MobclickAgent.onEvent(context, "click_notification", parmas);
	}

	@Override
	public void dismissNotification(Context context, UMessage msg) {
		super.dismissNotification(context, msg);
		MobclickAgent.onEvent(context, "dismiss_notification");
	}

	@Override
	public void launchApp(Context context, UMessage msg) {
		super.launchApp(context, msg);
		Map<String, String> parmas = new HashMap<String, String>();
		parmas.put("action", "launch_app");
		MobclickAgent.onEvent(context, "click_notification", parmas);
	}

	@Override
	public void openUrl(Context context, UMessage msg) {
		super.openUrl(context, msg);
		Map<String, String> parmas = new HashMap<String, String>();
		parmas.put("action", "open_url");
		MobclickAgent.onEvent(context, "click_notification", parmas);
	}

	@Override
	public void openActivity(Context context, UMessage umgs) {
		super.openActivity(context, umgs);
		Map<String, String> parmas = new HashMap<String, String>();
		parmas.put("action", "open_activity");
		MobclickAgent.onEvent(context, "click_notification", parmas);
	}

    @Override
    public void handleMessage(Context context, UMessage uMessage){
        this.context = context;
        LogUtils.error(logTag, "handleMessage - text : " + uMessage.text);
        LogUtils.error(logTag, "handleMessage - title : " + uMessage.title);
        LogUtils.error(logTag, "handleMessage - extra : " + uMessage.extra);
        if(uMessage.extra != null){
            // Only the "type" value is parsed as a number; every other key gives 0 and opens
            // nothing.
            for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
                // A "type" value that is not a decimal integer, such as "abc", makes
                // Integer.valueOf throw, and the remaining entries are not visited.
                int msgType = "type".equals(entry.getKey()) ? Integer.valueOf(entry.getValue()) : 0;
                switch (msgType) {
                case 1:
                    // The whole extra map is passed, because the opener looks up the "count" and
                    // "mid" keys itself.
                    handleOnSiteMsg(uMessage.extra);
                    break;

                case 2:
                    openBackMoneyDetail(uMessage.extra);
                    break;
                    
                default:
                    break;
                }
            }
        }
    }

	/**
	 * The extra argument is not read, so the intent carries no data. FLAG_ACTIVITY_NEW_TASK lets
	 * startActivity work from a context that is not an Activity.
	 */
	private void openBackMoneyDetail(Map<String, String> extra) {
		Intent intent = new Intent(context, BackMoneyDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Example: extra {type=1, count=1, mid=42} opens the detail screen with "42" and requests the
	 * read URL; count=3 or no count opens the list screen. A null map opens nothing.
	 */
	private void handleOnSiteMsg(Map<String, String> extra) {
	    Intent intent;
	    String mid = null;
		//获取自定义消息中的数据
		if(extra != null){
			String count = null;
			for (Map.Entry<String, String> entry : extra.entrySet()) {
				if("count".equals(entry.getKey())){
					count = entry.getValue();
				}else if("mid".equals(entry.getKey())){
					mid = entry.getValue();
				}
			}
			
			// Only the exact string "1" selects the detail screen, so values such as "01" or " 1"
			// open the list screen.
			if(StringUtils.isBlank(count) || !"1".equals(count)){
				intent = new Intent(context, OnSiteMsgActivity.class);
			}else{
			    intent = new Intent(context, OnSiteMsgDetailActivity.class);
			    intent.putExtra("key_intent_jump_base_data", mid);
			    // mid stays null when the map has no "mid" key, and that null goes into both the
			    // intent and the URL.
			    markOnSiteMsgRead(mid);
			}
			
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

    private void markOnSiteMsgRead(String mid) {
        // The URL is built from ApiUrls.markUrl with AppState.pendingValue and mid as arguments;
        // pendingValue holds the login token that CommonUtils.getLoginInfo stores.
        String url = StringUtils.format(ApiUrls.markUrl, new Object[]{AppState.pendingValue, mid});
        HttpManager.getInstance().request("net_tag_request_onsite_msg_read", url, new OnSiteReadCallback(this));
    }
}
