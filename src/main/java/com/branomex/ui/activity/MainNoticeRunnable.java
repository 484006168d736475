/*
 * Runnable that defers a notice: when it runs, it hands the captured NoticeShowBean to
 * MainActivity.showNoticeDialog, at whatever time it was scheduled for.
 */
package com.branomex.ui.activity;

import com.branomex.bean.NoticeShowBean;

class MainNoticeRunnable implements Runnable {

    final MainActivity activity;
    final NoticeShowBean notice;

    MainNoticeRunnable(MainActivity activity2, NoticeShowBean noticeShowBean) {
        this.activity = activity2;
        this.notice = noticeShowBean;
    }

    @Override
    public void run() {
        this.activity.showNoticeDialog(this.notice);
    }
}
