/*
 * Click handler for the two choices of a post-registration dialog: open real-name verification in
 * a web page, or leave for the main screen. The dialog is cancelled before either branch runs.
 */
package com.branomex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewStateUtils;
import com.branomex.view.dialog.CustomDialog;

class RegisterRealNameClickListener implements View.OnClickListener {
    final RegisterActivity       activity;
    final CustomDialog           dialog;
    final String                 token;

    RegisterRealNameClickListener(RegisterActivity activity, CustomDialog dialog, String token) {
        this.activity = activity;
        this.dialog = dialog;
        this.token = token;
    }

    @Override
    public void onClick(View v) {
        // Runs for every click, so a view id that matches neither case only closes the dialog.
        dialog.cancel();
        switch (v.getId()) {
            case R.id.tv_register_real:
                // The stored token is put into ApiUrls.realUrl and opened in WebBrowserActivity.
                // This screen then finishes, so Back does not return to it.
                String realUrl = StringUtils.format(ApiUrls.realUrl, token);
                Intent intent = new Intent(activity.activity, WebBrowserActivity.class);
                intent.putExtra("title", "实名认证");
                intent.putExtra("url", realUrl);
                activity.startActivity(intent);
                activity.finish();
                break;
            case R.id.tv_jump_main:
                // With non-blank jumpBaseData the main screen is started with that data and this
                // activity is not finished here. Otherwise the activity just finishes.
                if (!StringUtils.isBlank(activity.jumpBaseData)) {
                    ViewStateUtils.startMainActivity(activity.activity, activity.jumpBaseData);
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
