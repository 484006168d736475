/*
 * Wraps one NoticeShowBean by reference; the constructor accepts null unchecked.
 */
package com.branomex.event;

import com.branomex.bean.NoticeShowBean;

public class NoticeEvent {
    public NoticeShowBean notice;
    public NoticeEvent(NoticeShowBean notice){
        this.notice = notice;
    }

}
