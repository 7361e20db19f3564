/*
 * Maps the "web_page" keys onto the page URL fields of the parent WebPageConfig. Several keys fill
 * a field of another name.
 */
package com.dalterio.module.data.bean;

/**
 * Init data "web_page": each key sets the page URL it names.
 */
public class WebPageConfig extends com.dalterio.module.config.model.WebPageConfig {
    /**
     * ucenter fills mainPageUrl, and gfDisplay fills giftPageUrl.
     */
    public void setUcenter(String ucenter) { mainPageUrl = ucenter; }
    public void setGfDisplay(String gfDisplay) { giftPageUrl = gfDisplay; }
    public void setUserAgreement(String userAgreement) { userAgreementPageUrl = userAgreement; }
    public void setPrivateProtocol(String privateProtocol) { privacyPageUrl = privateProtocol; }
    /**
     * findPwd fills aboutPageUrl.
     */
    public void setFindPwd(String findPwd) { aboutPageUrl = findPwd; }
    /**
     * kf fills serviceAgreementPageUrl, and kfDisplay fills customerServicePageUrl.
     */
    public void setKf(String kf) { serviceAgreementPageUrl = kf; }
    public void setKfDisplay(String kfDisplay) { customerServicePageUrl = kfDisplay; }
    public void setOldKf(String oldKf) { customerServiceBackupPageUrl = oldKf; }
    /**
     * visitorPermanent fills helpPageUrl, and help fills feedbackPageUrl.
     */
    public void setVisitorPermanent(String visitorPermanent) { helpPageUrl = visitorPermanent; }
    public void setHelp(String help) { feedbackPageUrl = help; }
    /**
     * ltDisplay fills forumPageUrl, and strategy fills supportPageUrl.
     */
    public void setLtDisplay(String ltDisplay) { forumPageUrl = ltDisplay; }
    public void setStrategy(String strategy) { supportPageUrl = strategy; }
    public void setMsgDisplay(String msgDisplay) { newsPageUrl = msgDisplay; }
    /**
     * gameCenter fills noticePageUrl, and userConfirm fills announcePageUrl.
     */
    public void setGameCenter(String gameCenter) { noticePageUrl = gameCenter; }
    public void setUserConfirm(String userConfirm) { announcePageUrl = userConfirm; }
    /**
     * h5sdk fills sdkEnterPageUrl.
     */
    public void setH5sdk(String h5sdk) { sdkEnterPageUrl = h5sdk; }
    public void setPay(String pay) { payPageUrl = pay; }
    public void setVip(String vip) { vipPageUrl = vip; }
    public void setSdkClientProtocol(String sdkClientProtocol) { sdkClientProtocolPageUrl = sdkClientProtocol; }
    public void setLogoutAccountPage(String logoutAccountPage) { logoutAccountPageUrl = logoutAccountPage; }
}
