/*
 * On the dialog's confirm button, opens WebBrowserActivity at ApiUrls.autoSignUrl with the
 * logged-in user's token formatted into it, then dismisses the dialog. The token is read from
 * CommonUtils.getLoginInfo with no null check, so a login must exist when the button is pressed.
 */
package com.branomex.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.branomex.config.ApiUrls;
import com.branomex.util.CommonUtils;
import com.branomex.util.StringUtils;

class PayConfirmClickListener implements DialogInterface.OnClickListener {
    final AutomaticBidActivity activity;

    PayConfirmClickListener(AutomaticBidActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, WebBrowserActivity.class);
        intent.putExtra("title", "\u4e30\u4ed8\u652f\u4ed8\u7b7e\u7ea6");
        intent.putExtra("url", StringUtils.format(ApiUrls.autoSignUrl, CommonUtils.getLoginInfo().getToken()));
        this.activity.startActivity(intent);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
