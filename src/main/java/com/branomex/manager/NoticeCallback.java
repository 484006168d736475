/*
 * Updates the cached home notice from the server reply and tells subscribers through EventBus. The
 * reply's rs_type chooses the case: 1 stores and posts the new notice, 2 reposts the cached one,
 * and any other value clears the cache. fetchNotice sends the cacheid held in this cache.
 */
package com.branomex.manager;

import com.branomex.bean.NoticeShowBean;
import com.branomex.event.NoticeEvent;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.PrefsUtils;
import com.branomex.util.StringUtils;

class NoticeCallback  implements  HttpCallback{
    final InitManager owner;
    NoticeCallback(InitManager owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        NoticeShowBean n = JsonUtils.parseObject(response, NoticeShowBean.class);
        // A null reply or a nonzero status leaves the cache untouched.
        if (n == null || n.getStatus() != 0) {
            return;
        }
        final String noticeKey = "key_mainpage_notice_data";
        final int rsTypeNew = n.getRs_type();
        if (1 == rsTypeNew) {// 新内容
            String newData = JsonUtils.toJson(n);
            // The notice is stored and posted only when it serializes.
            if (newData != null) {
                PrefsUtils.putString(noticeKey, newData);
                EventBus.post(new NoticeEvent(n));
            }
        } else if (2 == rsTypeNew) {// 沿用旧内容,显示本地存储
            String oldData = PrefsUtils.getString2(noticeKey, null);
            NoticeShowBean old = JsonUtils.parseObject(oldData, NoticeShowBean.class);
            // Posts nothing if the cache is empty or cannot be parsed.
            if (!StringUtils.isBlank(oldData) && old != null) {
                EventBus.post(new NoticeEvent(old));
            }
        } else {// 状态异常的,清空缓存
            PrefsUtils.putString(noticeKey, null);
        }
    }

    @Override
    public void onError(Exception error) {
    }

    @Override
    public void onFinish() {
    }
}
