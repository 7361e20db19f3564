/*
 * Holds the user API URLs as protected fields with one public getter each and no setters, so only
 * subclasses or same-package code can fill them. Every getter returns its field as stored, with no
 * default or check, so a URL the init data left out reaches the caller as null.
 */
package com.dalterio.module.config.model;

/**
 * User API URLs read by ServerUrls.loadRemoteConfig. The init data has no key for floatTipUrl.
 */
public class UserApiConfig {
    /**
     * The fields are declared in the same order as their getters below. Each getter's name is get
     * followed by the field name with its first letter capitalised.
     */
    protected String loginUrl;
    protected String channelLoginUrl;
    protected String accountRegUrl;
    protected String mobileRegUrl;
    protected String visitorRegUrl;
    /**
     * By that rule this field's getter is getGetAccountUrl, with the doubled Get.
     */
    protected String getAccountUrl;
    protected String mobileUrl;
    protected String checkMobileVcodeUrl;
    protected String emailVcodeUrl;
    protected String roleCreateTimeUrl;
    protected String floatTipUrl;
    protected String pushMessageUrl;
    protected String activeCheckUrl;
    protected String activeUrl;
    protected String serverTimeUrl;
    protected String idConfirmUrl;
    protected String bindIdUrl;
    protected String bindMobileUrl;
    protected String changeMobileUrl;
    protected String bindEmailUrl;
    protected String changeEmailUrl;
    protected String bindInfoUrl;
    protected String findUrl;
    protected String avatarListUrl;
    protected String avatarUpdateUrl;
    protected String nicknameUpdateUrl;
    protected String userInfoByUidUrl;
    protected String extraInfoUrl;
    protected String vipInfoUrl;
    protected String scoreLogUrl;
    protected String signInUrl;
    protected String isSignUrl;
    protected String mobileToPerUrl;
    protected String visitorToPerUrl;
    protected String pwdChangeUrl;
    protected String pwdCheckUrl;
    protected String sexUpdateUrl;
    protected String birthdayUpdateUrl;
    protected String areaUpdateUrl;
    protected String checkVcodeUrl;
    protected String websocketUrl;
    protected String apiTokenUrl;
    protected String reportIdentifyUrl;
    protected String queryBindUrl;
    protected String thirdLoginUrl;
    protected String thirdBindUrl;
    protected String thirdUnbindUrl;
    protected String thirdCheckEmptyUrl;
    protected String thirdBindInfoUrl;
    protected String deviceCheckUrl;
    protected String bindVerifyUrl;
    protected String blacklistCheckUrl;
    protected String underageTipsUrl;
    protected String zxbVerifyStateUrl;
    protected String oneClickRegUrl;
    /**
     * mobileRegV2Url maps to getMobileRegV2Url, so the V2 stays inside the name as it is.
     */
    protected String mobileRegV2Url;
    protected String gameSdkTokenUrl;
    protected String beforeLoginUrl;
    /**
     * These two follow the same rule as the rest: no setter, and they are read only through
     * getUnsetUrlA and getUnsetUrlB.
     */
    protected String unsetUrlA;
    protected String unsetUrlB;

    /**
     * Each getter only returns its field, so an empty or malformed URL passes to the caller
     * unchanged.
     */
    public String getLoginUrl() { return loginUrl; }
    public String getChannelLoginUrl() { return channelLoginUrl; }
    public String getAccountRegUrl() { return accountRegUrl; }
    public String getMobileRegUrl() { return mobileRegUrl; }
    public String getVisitorRegUrl() { return visitorRegUrl; }
    public String getGetAccountUrl() { return getAccountUrl; }
    public String getMobileUrl() { return mobileUrl; }
    public String getCheckMobileVcodeUrl() { return checkMobileVcodeUrl; }
    public String getEmailVcodeUrl() { return emailVcodeUrl; }
    public String getRoleCreateTimeUrl() { return roleCreateTimeUrl; }
    public String getFloatTipUrl() { return floatTipUrl; }
    public String getPushMessageUrl() { return pushMessageUrl; }
    public String getActiveCheckUrl() { return activeCheckUrl; }
    public String getActiveUrl() { return activeUrl; }
    public String getServerTimeUrl() { return serverTimeUrl; }
    public String getIdConfirmUrl() { return idConfirmUrl; }
    public String getBindIdUrl() { return bindIdUrl; }
    public String getBindMobileUrl() { return bindMobileUrl; }
    public String getChangeMobileUrl() { return changeMobileUrl; }
    public String getBindEmailUrl() { return bindEmailUrl; }
    public String getChangeEmailUrl() { return changeEmailUrl; }
    public String getBindInfoUrl() { return bindInfoUrl; }
    public String getFindUrl() { return findUrl; }
    public String getAvatarListUrl() { return avatarListUrl; }
    public String getAvatarUpdateUrl() { return avatarUpdateUrl; }
    public String getNicknameUpdateUrl() { return nicknameUpdateUrl; }
    public String getUserInfoByUidUrl() { return userInfoByUidUrl; }
    public String getExtraInfoUrl() { return extraInfoUrl; }
    public String getVipInfoUrl() { return vipInfoUrl; }
    public String getScoreLogUrl() { return scoreLogUrl; }
    public String getSignInUrl() { return signInUrl; }
    public String getIsSignUrl() { return isSignUrl; }
    public String getMobileToPerUrl() { return mobileToPerUrl; }
    public String getVisitorToPerUrl() { return visitorToPerUrl; }
    public String getPwdChangeUrl() { return pwdChangeUrl; }
    public String getPwdCheckUrl() { return pwdCheckUrl; }
    public String getSexUpdateUrl() { return sexUpdateUrl; }
    public String getBirthdayUpdateUrl() { return birthdayUpdateUrl; }
    public String getAreaUpdateUrl() { return areaUpdateUrl; }
    public String getCheckVcodeUrl() { return checkVcodeUrl; }
    public String getWebsocketUrl() { return websocketUrl; }
    public String getApiTokenUrl() { return apiTokenUrl; }
    public String getReportIdentifyUrl() { return reportIdentifyUrl; }
    public String getQueryBindUrl() { return queryBindUrl; }
    public String getThirdLoginUrl() { return thirdLoginUrl; }
    public String getThirdBindUrl() { return thirdBindUrl; }
    public String getThirdUnbindUrl() { return thirdUnbindUrl; }
    public String getThirdCheckEmptyUrl() { return thirdCheckEmptyUrl; }
    public String getThirdBindInfoUrl() { return thirdBindInfoUrl; }
    public String getDeviceCheckUrl() { return deviceCheckUrl; }
    public String getBindVerifyUrl() { return bindVerifyUrl; }
    public String getBlacklistCheckUrl() { return blacklistCheckUrl; }
    public String getUnderageTipsUrl() { return underageTipsUrl; }
    public String getZxbVerifyStateUrl() { return zxbVerifyStateUrl; }
    public String getOneClickRegUrl() { return oneClickRegUrl; }
    public String getMobileRegV2Url() { return mobileRegV2Url; }
    public String getGameSdkTokenUrl() { return gameSdkTokenUrl; }
    public String getBeforeLoginUrl() { return beforeLoginUrl; }
    public String getUnsetUrlA() { return unsetUrlA; }
    public String getUnsetUrlB() { return unsetUrlB; }
}
