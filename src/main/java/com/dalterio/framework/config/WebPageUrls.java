/*
 * Keeps the addresses of the web pages the SDK shows in its own views as mutable static strings.
 * Some have built-in defaults, and others stay null until loadPageUrls copies values in from a
 * WebPageConfig. Readers access the fields directly, so each sees the last value written.
 */
package com.dalterio.framework.config;

import android.text.TextUtils;

import com.dalterio.module.config.model.WebPageConfig;

/**
 * 所有内嵌web页面的url，可由远程配置覆盖
 */
public class WebPageUrls {
    /**
     * Fields declared without a value start as null: this one, aboutPageUrl, helpPageUrl,
     * feedbackPageUrl, supportPageUrl, noticePageUrl and announcePageUrl. Readers must handle null
     * until loadPageUrls has run.
     */
    public static String mainPageUrl;
    public static String giftPageUrl = "https://sy.vendor.example/sdk/v5/html/gift/gift.html";

    public static String privacyPageUrl = "http://sy.vendor.example/sdk/v5/html/agreement/private.html"; //隐私页面

    public static String userAgreementPageUrl = "https://sy.vendor.example/sdk/v5/html/agreement/user_agreement.html"; //用户协议页面

    public static String aboutPageUrl;

    public static String serviceAgreementPageUrl = "https://tsource.vendor.example/sdk/html/service/s_service.html"; //游戏服务协议界面

    public static String customerServicePageUrl = "https://tsource.vendor.example/chinaSdk/service/html/sersdk/k_service.html"; //客服页面

    /**
     * This field starts with the same address as customerServicePageUrl. loadPageUrls reads it
     * from its own getter, so the two can differ after a load.
     */
    public static String customerServiceBackupPageUrl = "https://tsource.vendor.example/chinaSdk/service/html/sersdk/k_service.html"; //客服页面备用

    public static String helpPageUrl;
    public static String feedbackPageUrl;
    public static String issuePageUrl = "https://tsource.vendor.example/chinaSdk/service/html/sersdk/k_issue.html"; //常见问题界面

    public static String liveChatPageUrl = "https://sy.vendor.example/sdk/v5/html/serve/live_chat.html"; //在线客服

    public static String forumPageUrl = "http://bbs.vendor.example/forum.php?mod=forumdisplay&fid=46&mobile=2"; //论坛

    public static String supportPageUrl;
    public static String newsPageUrl = "https://sy.vendor.example/sdk/v5/html/news/news.html"; //新闻界面
    public static String noticePageUrl;
    public static String announcePageUrl;

    public static String sdkEnterPageUrl = "https://h5.vendor.example/sdk/sdk_enter.html"; //SDK内嵌入口页

    public static String payPageUrl = "https://pay.vendor.example/sdk_web/html/pay/pay.html"; //充值界面

    /**
     * This field starts as an empty string and changes only when a loaded value passes the http
     * check in loadPageUrls. A failed check keeps either this initial value or the last accepted
     * one.
     */
    public static String vipPageUrl = ""; //VIP页面

    public static String errorPageUrl = "https://tsource.vendor.example/chinaSdk/error/error.html"; //连接错误打开的页面

    public static String sdkClientProtocolPageUrl = "";

    public static String logoutAccountPageUrl = "";

    /**
     * 加载远程配置中的url
     * @param config 远程配置内容
     */
    public static void loadPageUrls(WebPageConfig config) {
        // Every field except vipPageUrl is overwritten without checks, including with null.
        // issuePageUrl, liveChatPageUrl and errorPageUrl are never set here.
        mainPageUrl = config.getMainPageUrl();
        giftPageUrl = config.getGiftPageUrl();
        userAgreementPageUrl = config.getUserAgreementPageUrl();
        privacyPageUrl = config.getPrivacyPageUrl();
        aboutPageUrl = config.getAboutPageUrl();
        serviceAgreementPageUrl = config.getServiceAgreementPageUrl();
        customerServicePageUrl = config.getCustomerServicePageUrl();
        customerServiceBackupPageUrl = config.getCustomerServiceBackupPageUrl();
        helpPageUrl = config.getHelpPageUrl();
        feedbackPageUrl = config.getFeedbackPageUrl();
        forumPageUrl = config.getForumPageUrl();
        supportPageUrl = config.getSupportPageUrl();
        newsPageUrl = config.getNewsPageUrl();
        noticePageUrl = config.getNoticePageUrl();
        announcePageUrl = config.getAnnouncePageUrl();

        sdkEnterPageUrl = config.getSdkEnterPageUrl();
        payPageUrl = config.getPayPageUrl();
        // 只接受http(s)开头的VIP页面地址
        String vipUrl = config.getVipPageUrl();
        // TextUtils.isEmpty returns true for null, so startsWith is reached only with a non-empty
        // string. For example, a value beginning with "https" is stored, while null, an empty
        // value or "vip.html" leaves vipPageUrl unchanged.
        if (!TextUtils.isEmpty(vipUrl) && vipUrl.startsWith("http")) {
            vipPageUrl = vipUrl;
        }
        sdkClientProtocolPageUrl = config.getSdkClientProtocolPageUrl();
        logoutAccountPageUrl = config.getLogoutAccountPageUrl();
    }

}
