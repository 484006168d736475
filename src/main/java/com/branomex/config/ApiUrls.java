/*
 * Holds the server endpoint addresses as strings built from one host value read from preferences
 * under "KEY_URL_HOST". Each field is computed once, when the class loads, by joining hostUrl with
 * a fixed index.php query that names module m, controller c and action a. Many of them leave %s
 * placeholders for tokens, ids or page numbers. Because every field copies hostUrl's value at that
 * moment, changing the host needs reloadUrls, which rereads the preference and rebuilds each
 * address. Strings already read from these fields keep the old host after a reload.
 */
package com.branomex.config;

import com.branomex.util.LogUtils;
import com.branomex.util.PrefsUtils;

/**
 * Static fields initialize in textual order, so hostUrl has to stay declared above every URL
 * field; a field placed above it would see null and begin with the text "null". The fields are
 * public and non-final, so any class can overwrite one, and reloadUrls replaces such a change the
 * next time it runs.
 */
public class ApiUrls {

    // 网络请求基本地址
    public static String hostUrl = PrefsUtils.getString2("KEY_URL_HOST",null);
    // 注册协议
    public static String regProtocolUrl = hostUrl + "/index.php?m=app&c=app&a=regProtocol";
    // 发送验证码
    public static String sendRegCodeUrl = hostUrl + "/index.php?m=app&c=user&a=sendRegCode&phone=%s";
    // 用户注册
    public static String regUrl = hostUrl + "/index.php?m=app&c=user&a=reg";
    // 启动数据地址
    public static String startDataUrl = hostUrl + "/index.php?m=app&c=app&a=startData";
    // 用户实名认证
    public static String realUrl = hostUrl + "/index.php?m=app&c=user&a=real&token=%s";
    // 登录
    public static String loginUrl = hostUrl + "/index.php?m=app&c=user&a=login";
    // 退出登录
    public static String logoutUrl = hostUrl + "/index.php?m=app&c=user&a=logout&token=%s";
    // 首页标的推荐
    public static String recommendUrl = hostUrl + "/index.php?m=app&c=borrow&a=recommend";
    // 标的列表
    public static String borrowListUrl = hostUrl + "/index.php?m=app&c=borrow&a=borrowList&option=%s&type=%s&order=%s&page=%s";
    // 标的详细页面
    public static String borrowDetailsUrl = hostUrl + "/index.php?m=app&c=borrow&a=borrowDetails&bid=%s";
    // 投标记录
    public static String tenderRecordUrl = hostUrl + "/index.php?m=app&c=tender&a=tenderRecord&token=%s&option=%s&page=%s";
    // 我的帐户
    public static String myAccountUrl = hostUrl + "/index.php?m=app&c=account&a=myAccount&token=%s";
    // 交易记录
    public static String accountDetailsUrl = hostUrl + "/index.php?m=app&c=account&a=accountDetails&token=%s&page=%s";
    // 交易记录(丰付账号)
    public static String fengfuAccountDetailsUrl = hostUrl + "/index.php?m=app&c=fengfu&a=ffAccountDetails&token=%s&page=%s";
    // 帐户充值
    public static String rechargeUrl = hostUrl + "/index.php?m=app&c=account&a=recharge&token=%s";
    // 充值(丰付账号)
    public static String fengfuRechargeUrl = hostUrl + "/index.php?m=app&c=fengfu&a=recharge&token=%s";
    // 帐户提现
    public static String cashUrl = hostUrl + "/index.php?m=app&c=account&a=cash&token=%s";
    // 提现(丰付账号)
    public static String fengfuCashUrl = hostUrl + "/index.php?m=app&c=fengfu&a=cash&token=%s";
    // 发送重置密码验证码
    public static String sendRestCodeUrl = hostUrl + "/index.php?m=app&c=user&a=sendRestCode&phone=%s";
    // 重置密码
    public static String restPasswordUrl = hostUrl + "/index.php?m=app&c=user&a=restPassword";
    // 投标页面
    public static String tenderUrl = hostUrl + "/index.php?m=app&c=borrow&a=tender&token=%s&bid=%s";
    // 确定投标
    public static String tenderDealUrl = hostUrl + "/index.php?m=app&c=borrow&a=tenderDeal";
    // 确定投标(丰付账号)
    public static String fengfuTenderDealUrl = hostUrl + "/index.php?m=app&c=fengfu&a=tenderDeal&token=%s&bid=%s&money=%s&redid=%s";
    // 修改交易密码
    public static String paypassUrl = hostUrl + "/index.php?m=app&c=user&a=paypass";
    // 发送交易密码验证码
    public static String sendPayCodeUrl = hostUrl + "/index.php?m=app&c=user&a=sendPayCode&phone=%s&token=%s";
    // 搜索投标
    public static String searchTenderUrl = hostUrl + "/index.php?m=app&c=tender&a=searchTender&token=%s&title=%s";
    // 我的预期收益
    public static String myReturnDetailUrl = hostUrl + "/index.php?m=app&c=tender&a=myReturnDetail&token=%s&option=%s&page=%s";
    // 消息列表
    public static String msgListUrl = hostUrl + "/index.php?m=app&c=app&a=msgList&token=%s&page=%s";
    // 删除消息
    public static String deleteMsgUrl = hostUrl + "/index.php?m=app&c=app&a=delete&token=%s&mid=%s";
    // 标记已阅
    public static String markUrl = hostUrl + "/index.php?m=app&c=app&a=mark&token=%s&mid=%s";
    // 消息详情
    public static String msgDetailsUrl = hostUrl + "/index.php?m=app&c=app&a=msgDetails&token=%s&mid=%s";
    // 用户反馈
    public static String feedbackUrl = hostUrl + "/index.php?m=app&c=app&a=feedback&token=%s";
    // 修改登录密码
    public static String modifyPasswordUrl = hostUrl + "/index.php?m=app&c=user&a=modifyPassword";

    // 设置接收消息提醒
    public static String remindUrl = hostUrl + "/index.php?m=app&c=app&a=remind&token=%s&type=%s&status=%s";

    // 手势密码修改设置
    public static String setGesturesPasswordUrl = hostUrl + "/index.php?m=app&c=user&a=setGesturesPassword&token=%s&g_status=%s&g_password=%s";

    // 安全保障
    public static String guaranteeUrl = hostUrl + "/index.php?m=app&c=app&a=guarantee";

    // 公告详情
    public static String noticeUrl = hostUrl + "/index.php?m=app&c=app&a=notice&cacheid=%s";
    // 关于
    public static String aboutUrl = hostUrl + "/index.php?m=app&c=app&a=about";

    // 邮箱认证
    public static String emailUrl = hostUrl + "/index.php?m=app&c=user&a=email&token=%s";
    // 邮箱验证
    public static String emailVerifyUrl = hostUrl + "/index.php?m=app&c=user&a=emailVerify&token=%s&email=%s";

    // VIP资料查看
    public static String vipUrl = hostUrl + "/index.php?m=app&c=user&a=vip&token=%s";
    // VIP资料审核
    public static String vipVerifyUrl = hostUrl + "/index.php?m=app&c=user&a=vipVerify&token=%s&customer=%s";

    // 头像上传
    public static String avatarUploadUrl = hostUrl + "/index.php?m=app&c=user&a=avatarUpload&token=%s";

    // 红包记录
    public static String redbagUrl = hostUrl + "/index.php?m=app&c=account&a=redbag&token=%s";

    // 上传设备TOKEN
    public static String setDeviceTokenUrl = hostUrl + "/index.php?m=app&c=user&a=setDeviceToken&token=%s&device_token=%s";

    // 自动投标列表
    public static String autoListUrl = hostUrl + "/index.php?m=app&c=tender&a=autoList&token=%s&trust=%s";

    // 添加自动投标配置
    public static String autoAddUrl = hostUrl + "/index.php?m=app&c=tender&a=autoAdd";

    // 修改自动投标配置
    public static String autoEditUrl = hostUrl + "/index.php?m=app&c=tender&a=autoEdit";

    // 删除自动投标配置
    public static String autoDelUrl = hostUrl + "/index.php?m=app&c=tender&a=autoDel";

    // 自动投标详情
    public static String autoDetailUrl = hostUrl + "/index.php?m=app&c=tender&a=autoDetail&token=%s&autoid=%s";

    // 开通自动投标
    public static String autoSignUrl = hostUrl + "/index.php?m=app&c=fengfu&a=autoSign&token=%s";

    /**
     * 重新设置url
     */
    public static void reloadUrls() {

        // Rereads the host with null as the default; if this yields null, the concatenations below
        // turn it into the text "null", giving strings that start "null/index.php".
        hostUrl = PrefsUtils.getString2("KEY_URL_HOST",null);
        // Logs the resolved host under the tag "URLConstant" at error level.
        LogUtils.error("URLConstant", "URL_BASE = " + hostUrl);
        // Every assignment below depends only on hostUrl, so their order among themselves does not
        // matter, but all must follow the reread above; each must match the path in its field
        // declaration, and an address left out here would keep the previous host after a reload.
        startDataUrl = hostUrl + "/index.php?m=app&c=app&a=startData";
        regProtocolUrl = hostUrl + "/index.php?m=app&c=app&a=regProtocol";
        // Placeholders are positional: formatting with token "abc" and page "2" yields
        // "/index.php?m=app&c=account&a=accountDetails&token=abc&page=2" after the host.
        accountDetailsUrl = hostUrl + "/index.php?m=app&c=account&a=accountDetails&token=%s&page=%s";
        // The fengfu variants share the host but use controller c=fengfu, and here the action is
        // ffAccountDetails rather than accountDetails.
        fengfuAccountDetailsUrl = hostUrl + "/index.php?m=app&c=fengfu&a=ffAccountDetails&token=%s&page=%s";
        rechargeUrl = hostUrl + "/index.php?m=app&c=account&a=recharge&token=%s";
        cashUrl = hostUrl + "/index.php?m=app&c=account&a=cash&token=%s";
        recommendUrl = hostUrl + "/index.php?m=app&c=borrow&a=recommend";
        myAccountUrl = hostUrl + "/index.php?m=app&c=account&a=myAccount&token=%s";
        feedbackUrl = hostUrl + "/index.php?m=app&c=app&a=feedback&token=%s";
        aboutUrl = hostUrl + "/index.php?m=app&c=app&a=about";
        guaranteeUrl = hostUrl + "/index.php?m=app&c=app&a=guarantee";
        // Takes only a phone number and no token.
        sendRegCodeUrl = hostUrl + "/index.php?m=app&c=user&a=sendRegCode&phone=%s";
        regUrl = hostUrl + "/index.php?m=app&c=user&a=reg";
        realUrl = hostUrl + "/index.php?m=app&c=user&a=real&token=%s";
        tenderRecordUrl = hostUrl + "/index.php?m=app&c=tender&a=tenderRecord&token=%s&option=%s&page=%s";
        loginUrl = hostUrl + "/index.php?m=app&c=user&a=login";
        logoutUrl = hostUrl + "/index.php?m=app&c=user&a=logout&token=%s";
        // Carries a bid but no token.
        borrowDetailsUrl = hostUrl + "/index.php?m=app&c=borrow&a=borrowDetails&bid=%s";
        searchTenderUrl = hostUrl + "/index.php?m=app&c=tender&a=searchTender&token=%s&title=%s";
        sendRestCodeUrl = hostUrl + "/index.php?m=app&c=user&a=sendRestCode&phone=%s";
        restPasswordUrl = hostUrl + "/index.php?m=app&c=user&a=restPassword";
        // Four placeholders in the order option, type, order, page; values 1, 0, 2, 3 produce
        // "option=1&type=0&order=2&page=3".
        borrowListUrl = hostUrl + "/index.php?m=app&c=borrow&a=borrowList&option=%s&type=%s&order=%s&page=%s";
        tenderUrl = hostUrl + "/index.php?m=app&c=borrow&a=tender&token=%s&bid=%s";
        fengfuRechargeUrl = hostUrl + "/index.php?m=app&c=fengfu&a=recharge&token=%s";
        tenderDealUrl = hostUrl + "/index.php?m=app&c=borrow&a=tenderDeal";
        // Puts token, bid, money and redid all in the query, whereas tenderDealUrl above has no
        // placeholders at all.
        fengfuTenderDealUrl = hostUrl+ "/index.php?m=app&c=fengfu&a=tenderDeal&token=%s&bid=%s&money=%s&redid=%s";
        msgListUrl = hostUrl + "/index.php?m=app&c=app&a=msgList&token=%s&page=%s";
        // Takes phone before token, the reverse of most templates here, so arguments must be
        // passed in that order.
        sendPayCodeUrl = hostUrl + "/index.php?m=app&c=user&a=sendPayCode&phone=%s&token=%s";
        paypassUrl = hostUrl + "/index.php?m=app&c=user&a=paypass";
        fengfuCashUrl = hostUrl + "/index.php?m=app&c=fengfu&a=cash&token=%s";
        remindUrl = hostUrl + "/index.php?m=app&c=app&a=remind&token=%s&type=%s&status=%s";
        avatarUploadUrl = hostUrl + "/index.php?m=app&c=user&a=avatarUpload&token=%s";
        // deleteMsgUrl, markUrl and msgDetailsUrl all take token then mid.
        deleteMsgUrl = hostUrl + "/index.php?m=app&c=app&a=delete&token=%s&mid=%s";
        markUrl = hostUrl + "/index.php?m=app&c=app&a=mark&token=%s&mid=%s";
        setDeviceTokenUrl = hostUrl + "/index.php?m=app&c=user&a=setDeviceToken&token=%s&device_token=%s";
        msgDetailsUrl = hostUrl + "/index.php?m=app&c=app&a=msgDetails&token=%s&mid=%s";
        modifyPasswordUrl = hostUrl + "/index.php?m=app&c=user&a=modifyPassword";
        myReturnDetailUrl = hostUrl + "/index.php?m=app&c=tender&a=myReturnDetail&token=%s&option=%s&page=%s";
        // Takes a cacheid and no token.
        noticeUrl = hostUrl + "/index.php?m=app&c=app&a=notice&cacheid=%s";
        // Takes three values in the order token, g_status, g_password.
        setGesturesPasswordUrl = hostUrl + "/index.php?m=app&c=user&a=setGesturesPassword&token=%s&g_status=%s&g_password=%s";
        emailUrl = hostUrl + "/index.php?m=app&c=user&a=email&token=%s";
        emailVerifyUrl = hostUrl + "/index.php?m=app&c=user&a=emailVerify&token=%s&email=%s";
        vipUrl = hostUrl + "/index.php?m=app&c=user&a=vip&token=%s";
        vipVerifyUrl = hostUrl + "/index.php?m=app&c=user&a=vipVerify&token=%s&customer=%s";
        redbagUrl = hostUrl + "/index.php?m=app&c=account&a=redbag&token=%s";
        // Takes token then trust.
        autoListUrl = hostUrl + "/index.php?m=app&c=tender&a=autoList&token=%s&trust=%s";
        autoDetailUrl = hostUrl + "/index.php?m=app&c=tender&a=autoDetail&token=%s&autoid=%s";
        // The add, edit and delete addresses carry no placeholders, unlike autoDetailUrl, which
        // needs token and autoid.
        autoAddUrl = hostUrl + "/index.php?m=app&c=tender&a=autoAdd";
        autoEditUrl = hostUrl + "/index.php?m=app&c=tender&a=autoEdit";
        autoDelUrl = hostUrl + "/index.php?m=app&c=tender&a=autoDel";
        // The only auto-bid action under c=fengfu rather than c=tender.
        autoSignUrl = hostUrl + "/index.php?m=app&c=fengfu&a=autoSign&token=%s";
    }

}
