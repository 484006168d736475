/*
 * Handles the server reply to a bid submission in BidActivity, with the progress HUD shown from
 * onStart to onFinish. The response is read as a JSONObject, and its status field, which defaults
 * to -1 when absent, decides the outcome. For types 3 and 4, status 0 opens WebBrowserActivity
 * with bidUrl and bidForm; for every other type, status 0 means the bid is finished. On success
 * both paths post DetailEvent(true) and close the activity. Known error codes show toasts, start
 * real-name verification or open trade-password setup.
 */
package com.branomex.ui.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import com.branomex.event.DetailEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class BidSubmitCallback implements HttpCallback {
    final BidActivity activity;

    BidSubmitCallback(BidActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.progressHud.show();
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils2.showToastOnUiThread("\u5904\u7406\u5931\u8d25");
    }

    @Override
    public void onSuccess(String response) {
        // type is read from the activity when the reply arrives, so it must still hold the type
        // that was submitted.
        if (3 == this.activity.type || 4 == this.activity.type) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);
                int status = jsonObject.optInt("status", -1);
                switch (status) {
                    case 0:
                        // The page flag is appended to the activity's stored bidUrl before it is
                        // passed on, so a URL ending in "?id=5" is sent as "?id=5&showpage=1".
                        this.activity.bidUrl += "&showpage=1";
                        Intent i = new Intent(this.activity.activity, WebBrowserActivity.class);
                        i.putExtra("title", "\u6258\u7ba1\u6295\u6807");
                        i.putExtra("url", this.activity.bidUrl);
                        i.putExtra("post", this.activity.bidForm);
                        this.activity.startActivity(i);
                        // The event is posted before finish() so listeners learn the bid is done
                        // while this screen closes.
                        EventBus.post(new DetailEvent(true));
                        this.activity.finish();
                        return;
                    case 1303:
                        this.activity.startRealNameAuth();
                        return;
                    case 1306:
                        AppUtils2.showToastOnUiThread("\u5b9a\u5411\u5bc6\u7801\u9519\u8bef");
                        return;
                    case 1307:
                        // optString does not throw when "error" is missing, unlike getString in
                        // the other branch.
                        AppUtils2.showToastOnUiThread(jsonObject.optString("error"));
                        return;
                    default:
                        // Unknown statuses show the generic failure text with the code appended,
                        // for example -1 when the reply has no status field.
                        AppUtils2.showToastOnUiThread("\u5904\u7406\u5931\u8d25:" + status);
                        return;
                }
            } catch (JSONException e) {
                // In this branch only a reply that cannot be parsed as a JSON object reaches here.
                onFailure(e);
            }
        } else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);
                int status = jsonObject.optInt("status", -1);
                switch (status) {
                    case 0:
                        AppUtils2.showToastOnUiThread("\u6295\u6807\u6210\u529f");
                        EventBus.post(new DetailEvent(true));
                        this.activity.finish();
                        return;
                    case 1301:
                        AppUtils2.showToastOnUiThread("\u6ca1\u6709\u8bbe\u7f6e\u4ea4\u6613\u5bc6\u7801,\u8bf7\u5148\u8bbe\u7f6e\u4ea4\u6613\u5bc6\u7801");
                        // After the toast, the user is sent straight to SetTradePswActivity.
                        this.activity.jumpTo(SetTradePswActivity.class);
                        return;
                    case 1302:
                        AppUtils2.showToastOnUiThread("\u4ea4\u6613\u5bc6\u7801\u9519\u8bef");
                        return;
                    case 1303:
                        this.activity.startRealNameAuth();
                        return;
                    case 1304:
                        AppUtils2.showToastOnUiThread("\u6ca1\u6709\u624b\u673a\u8ba4\u8bc1");
                        return;
                    case 1305:
                        AppUtils2.showToastOnUiThread("\u53c2\u6570\u9519\u8bef");
                        return;
                    case 1306:
                        AppUtils2.showToastOnUiThread("\u5b9a\u5411\u5bc6\u7801\u9519\u8bef");
                        return;
                    case 1307:
                        // getString throws JSONException when "error" is absent, and the catch
                        // turns that into the generic failure toast.
                        AppUtils2.showToastOnUiThread(jsonObject.getString("error"));
                        return;
                    default:
                        AppUtils2.showToastOnUiThread("\u5904\u7406\u5931\u8d25:" + status);
                        return;
                }
            } catch (JSONException e) {
                onFailure(e);
            }
        }
    }

    @Override
    public void onFinish() {
        this.activity.progressHud.dismiss();
    }
}
