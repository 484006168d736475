/*
 * When the main page's notice popup is dismissed, stores that notice's cache id in preferences
 * under key_mainpage_notice_data_once_cache_id. The notice passed in must not be null, because
 * onDismiss reads it.
 */
package com.branomex.ui.activity;

import android.widget.PopupWindow;

import com.branomex.bean.NoticeShowBean;
import com.branomex.util.PrefsUtils;

class MainNoticeDismissListener implements PopupWindow.OnDismissListener {

    final MainActivity activity;
    final NoticeShowBean notice;

    MainNoticeDismissListener(MainActivity activity2, NoticeShowBean noticeShowBean) {
        this.activity = activity2;
        this.notice = noticeShowBean;
    }

    @Override
    public void onDismiss() {
        PrefsUtils.putString("key_mainpage_notice_data_once_cache_id", this.notice.getCacheid());
    }
}
