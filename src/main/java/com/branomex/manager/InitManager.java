/*
 * Sends startup and account requests. initApp fetches the API host, and its callback chains into
 * loadConfig. The other methods fill ApiUrls templates with stored login data and pass each URL to
 * HttpManager.get with a callback that stores or posts the result. No method returns a result;
 * replies are handled only in those callbacks.
 */
package com.branomex.manager;

import com.branomex.bean.LoginBean;
import com.branomex.bean.NoticeShowBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.LogUtils;
import com.branomex.util.PrefsUtils;
import com.branomex.util.StringUtils;
import com.umeng.message.UmengRegistrar;

/**
 * <p>Description  : 初始化管理.</p>
 */
public class InitManager {

    protected final String TAG = InitManager.class.getSimpleName();
    private static InitManager mInstance;

    private InitManager() {
    }

    public static InitManager getInstance() {
        // Double-checked locking creates the single instance on first use.
        if (mInstance == null) {
            synchronized (InitManager.class) {
                if (mInstance == null) {
                    mInstance = new InitManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化 URL
     */
    public void initApp() {
        // Uses a fixed host, since InitCallback takes the API host from this reply; os_type is
        // always 2.
        String url = "https://www.lending.example/api/appinit.php?version=" + AppUtils2.getVersionName(AppUtils2.getContext()) + "&os_type=2";
        LogUtils.error(TAG, "init url : " + url);
        HttpManager.get(url, new InitCallback(this));
    }


    /**
     * 初始化 配置
     */
    public void loadConfig() {
        String url = ApiUrls.startDataUrl;
        HttpManager.get(StringUtils.format(url), new GuideCallback(this));
    }

    /**
     * 上传推送 DeviceToken,上传成功后不再重复上传
     */
    public void uploadDeviceToken() {
        String deviceToken = UmengRegistrar.getRegistrationId(AppUtils2.getContext());
        LogUtils.error(TAG, "upload device_token : " + deviceToken);
        LoginBean loginBean = CommonUtils.getLoginInfo();
        // Uploads only with a login token and a registration id, and only while no earlier upload
        // was recorded as successful by DeviceTokenCallback.
        if (loginBean != null && !StringUtils.isBlank(loginBean.getToken())
                && !StringUtils.isBlank(deviceToken)
                && !PrefsUtils.getBoolean2("key_devicetoken_upload_result", false)) {
            String url = ApiUrls.setDeviceTokenUrl;
            // The template is filled with the login token, then the device token.
            HttpManager.get(StringUtils.format(url, loginBean.getToken()
                    , deviceToken), new DeviceTokenCallback(this));
        }
    }

    public void logout() {
        // Nothing is sent when no encrypted user id is pending; the reply is ignored.
        if (!StringUtils.isBlank(AppState.pendingValue)) {
            String encrypted_user_id = AppState.pendingValue;
            HttpManager.get(StringUtils.format(ApiUrls.logoutUrl,
                    encrypted_user_id), new EmptyCallback(InitManager.this));
        }
    }

    /**
     * 账号消息摘要
     */
    public void fetchAccountSummary() {
        LoginBean loginBean = CommonUtils.getLoginInfo();
        // Requires both a stored login and the pending encrypted user id.
        if (loginBean != null && !StringUtils.isBlank(AppState.pendingValue)) {
            String encrypted_user_id = AppState.pendingValue;
            // Passed as the second template argument and always 1.
            int num = 1;
            String url = ApiUrls.msgListUrl;
            HttpManager.get(StringUtils.format(url, encrypted_user_id, num),
                    new OnsiteMsgCallback(this));
        }
    }

    /**
     * 首页公告
     */
    public void fetchNotice() {
        // Sends the cached notice's cacheid, so the server can answer rs_type 2 to reuse the
        // cache. With no cached notice, cacheid is null.
        String data = PrefsUtils.getString2(
                "key_mainpage_notice_data", null);
        NoticeShowBean old = JsonUtils.parseObject(data, NoticeShowBean.class);
        final String cacheid = old != null ? old.getCacheid() : null;
        String url = ApiUrls.noticeUrl;
        HttpManager.get(StringUtils.format(url, cacheid), new NoticeCallback(this));
    }

}
