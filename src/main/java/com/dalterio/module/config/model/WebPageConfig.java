/*
 * Holds twenty web page URLs in protected fields with one public getter each, and no setters, so
 * only subclasses or same-package code can fill them. Each getter returns the stored value as it
 * is, with no default and no validation.
 */
package com.dalterio.module.config.model;

/**
 * Web page URLs read by WebPageUrls.loadPageUrls (filled from the init data by data.bean.WebPageConfig).
 */
public class WebPageConfig {
    /**
     * A page URL that was never filled stays null, and its getter passes that null on to the
     * caller.
     */
    protected String mainPageUrl;
    protected String giftPageUrl;
    protected String userAgreementPageUrl;
    protected String privacyPageUrl;
    protected String aboutPageUrl;
    protected String serviceAgreementPageUrl;
    protected String customerServicePageUrl;
    protected String customerServiceBackupPageUrl;
    protected String helpPageUrl;
    protected String feedbackPageUrl;
    protected String forumPageUrl;
    protected String supportPageUrl;
    protected String newsPageUrl;
    protected String noticePageUrl;
    protected String announcePageUrl;
    protected String sdkEnterPageUrl;
    protected String payPageUrl;
    protected String vipPageUrl;
    protected String sdkClientProtocolPageUrl;
    protected String logoutAccountPageUrl;

    /**
     * The getters follow the field order one to one; each name is get followed by the field name
     * with its first letter capitalised.
     */
    public String getMainPageUrl() { return mainPageUrl; }
    public String getGiftPageUrl() { return giftPageUrl; }
    public String getUserAgreementPageUrl() { return userAgreementPageUrl; }
    public String getPrivacyPageUrl() { return privacyPageUrl; }
    public String getAboutPageUrl() { return aboutPageUrl; }
    public String getServiceAgreementPageUrl() { return serviceAgreementPageUrl; }
    public String getCustomerServicePageUrl() { return customerServicePageUrl; }
    public String getCustomerServiceBackupPageUrl() { return customerServiceBackupPageUrl; }
    public String getHelpPageUrl() { return helpPageUrl; }
    public String getFeedbackPageUrl() { return feedbackPageUrl; }
    public String getForumPageUrl() { return forumPageUrl; }
    public String getSupportPageUrl() { return supportPageUrl; }
    public String getNewsPageUrl() { return newsPageUrl; }
    public String getNoticePageUrl() { return noticePageUrl; }
    public String getAnnouncePageUrl() { return announcePageUrl; }
    public String getSdkEnterPageUrl() { return sdkEnterPageUrl; }
    public String getPayPageUrl() { return payPageUrl; }
    public String getVipPageUrl() { return vipPageUrl; }
    public String getSdkClientProtocolPageUrl() { return sdkClientProtocolPageUrl; }
    public String getLogoutAccountPageUrl() { return logoutAccountPageUrl; }
}
