/*
 * Shows one on-site message whose id arrives as an intent extra. A blank id shows a toast and
 * finishes before any layout is set. Otherwise requestDetail asks the server for the message and
 * passes this activity to OnSiteMsgDetailCallback; showDetail reads the detail field, so detail
 * must be set before it runs. The delete button opens a confirmation dialog whose positive button
 * goes to OnSiteMsgDetailDeleteDialogListener, and deleteMessage sends the delete request using
 * the loaded message's mid.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.OnsiteMsgDetailBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.DateUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.LoadingDialogs;
import com.kaopiz.kprogresshud.KProgressHUD;

public class OnSiteMsgDetailActivity extends BaseActivity implements View.OnClickListener {

    String msgId;
    OnsiteMsgDetailBean detail;
    /**
     * Created in initViews; this class itself never shows or dismisses it.
     */
    KProgressHUD loadingHud;

    private TextView titleView, contentView, timeView;
    private ImageView deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.msgId = getIntent().getStringExtra("key_intent_jump_base_data");
        if (StringUtils.isBlank(msgId)) {
            AppUtils2.showToastOnUiThread("站内信id有误");
            finish();
        }
        else {
            setContentView(R.layout.activity_onsite_msg_detail);
            initViews();
        }
    }

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_name);
        deleteButton = (ImageView) findViewById(R.id.del_btn);
        deleteButton.setImageResource(R.mipmap.delete_icon);
        deleteButton.setOnClickListener(this);
        contentView = (TextView) findViewById(R.id.msg_detail_part);
        timeView = (TextView) findViewById(R.id.msg_pubtime);
        loadingHud = LoadingDialogs.create(this);
        requestDetail();
    }

    private void requestDetail() {
        // Uses the id from the intent, whereas deleteMessage uses the mid from the loaded detail.
        final String url = StringUtils.format(ApiUrls.msgDetailsUrl, AppState.pendingValue, msgId);
        HttpManager.getInstance().request("net_tag_request_onsite_msg_detail", url, new OnSiteMsgDetailCallback(this));
    }

    final void showDetail() {
        // A blank title falls back to a default heading.
        titleView.setText(StringUtils.isBlank(detail.getTitle()) ? "站内信详情" : detail.getTitle());
        // The delete button is made visible here, once details are shown.
        deleteButton.setVisibility(View.VISIBLE);
        // Content is prefixed with spaces as an indent and replaced by a placeholder when blank.
        contentView.setText("         " + (StringUtils.isBlank(detail.getContent()) ? "暂无信息" : detail.getContent()));
        // addtime is in seconds and is multiplied to milliseconds; for example, "1500000000"
        // becomes 1500000000000. A blank value shows "unknow"; a non-numeric one throws
        // NumberFormatException.
        String pubTime = StringUtils.isBlank(detail.getAddtime()) ? null : DateUtils.formatMillis(Long.valueOf(detail.getAddtime()) * 1000L, "yyyy-MM-dd HH:mm");
        timeView.setText(StringUtils.isBlank(pubTime) ? "unknow" : pubTime);
    }

    final void deleteMessage() {
        // Reads detail, so it can only run after the detail request has filled that field.
        final String url = StringUtils.format(ApiUrls.deleteMsgUrl, AppState.pendingValue, detail.getMid());
        HttpManager.getInstance().request("net_tag_request_onsite_msg_delete", url, new OnSiteMsgDeleteCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.del_btn:
                new AlertDialogBuilder(activity).setTitle("提示")
                    .setMessage("删除当前站内信?")
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveButton("删除", new OnSiteMsgDetailDeleteDialogListener(this))
                    .setNegativeButton("取消", null)
                    .create().show();
                break;

            default:
                break;
        }
    }
}
