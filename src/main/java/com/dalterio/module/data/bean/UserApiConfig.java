/*
 * Maps the "api.user" keys onto the URL fields of the parent UserApiConfig. Each setter copies one
 * server value into one inherited field, and many keys are abbreviated or renamed on the way.
 * Three values, userSms, encodeSTime and wsConnect, stay in this subclass and fill no parent
 * field.
 */
package com.dalterio.module.data.bean;

/**
 * Init data "api.user".
 */
public class UserApiConfig extends com.dalterio.module.config.model.UserApiConfig {
    /**
     * These three fields are local and fill no field of the parent.
     */
    private String userSms;
    private String encodeSTime;
    private String wsConnect;

    public void setLogin(String login) { loginUrl = login; }
    /**
     * cchLogin fills channelLoginUrl.
     */
    public void setCchLogin(String cchLogin) { channelLoginUrl = cchLogin; }
    public void setAccountReg(String accountReg) { accountRegUrl = accountReg; }
    public void setMobileReg(String mobileReg) { mobileRegUrl = mobileReg; }
    /**
     * getUser fills visitorRegUrl, and getUname fills getAccountUrl.
     */
    public void setGetUser(String getUser) { visitorRegUrl = getUser; }
    public void setGetUname(String getUname) { getAccountUrl = getUname; }
    /**
     * mobileVcode fills mobileUrl, and checkMobile fills checkMobileVcodeUrl.
     */
    public void setMobileVcode(String mobileVcode) { mobileUrl = mobileVcode; }
    public void setCheckMobile(String checkMobile) { checkMobileVcodeUrl = checkMobile; }
    public void setEmailVcode(String emailVcode) { emailVcodeUrl = emailVcode; }
    public void setUserSms(String userSms) { this.userSms = userSms; }
    /**
     * roleCreTime fills roleCreateTimeUrl, and pushMsg fills pushMessageUrl.
     */
    public void setRoleCreTime(String roleCreTime) { roleCreateTimeUrl = roleCreTime; }
    public void setPushMsg(String pushMsg) { pushMessageUrl = pushMsg; }
    /**
     * checkActive fills activeCheckUrl, and doActive fills activeUrl.
     */
    public void setCheckActive(String checkActive) { activeCheckUrl = checkActive; }
    public void setDoActive(String doActive) { activeUrl = doActive; }
    /**
     * serviceTime fills serverTimeUrl.
     */
    public void setServiceTime(String serviceTime) { serverTimeUrl = serviceTime; }
    public void setEncodeSTime(String encodeSTime) { this.encodeSTime = encodeSTime; }
    /**
     * confirmInfo fills idConfirmUrl.
     */
    public void setConfirmInfo(String confirmInfo) { idConfirmUrl = confirmInfo; }
    public void setBindId(String bindId) { bindIdUrl = bindId; }
    public void setBindMobile(String bindMobile) { bindMobileUrl = bindMobile; }
    public void setChangeMobile(String changeMobile) { changeMobileUrl = changeMobile; }
    public void setBindEmail(String bindEmail) { bindEmailUrl = bindEmail; }
    public void setChangeEmail(String changeEmail) { changeEmailUrl = changeEmail; }
    /**
     * getBindInfo fills bindInfoUrl, and findPwd fills findUrl.
     */
    public void setGetBindInfo(String getBindInfo) { bindInfoUrl = getBindInfo; }
    public void setFindPwd(String findPwd) { findUrl = findPwd; }
    public void setAvatarList(String avatarList) { avatarListUrl = avatarList; }
    public void setUpAvatar(String upAvatar) { avatarUpdateUrl = upAvatar; }
    public void setUpNickname(String upNickname) { nicknameUpdateUrl = upNickname; }
    /**
     * getUserInfoByUid fills userInfoByUidUrl.
     */
    public void setGetUserInfoByUid(String getUserInfoByUid) { userInfoByUidUrl = getUserInfoByUid; }
    public void setGetExtraInfo(String getExtraInfo) { extraInfoUrl = getExtraInfo; }
    public void setVipInfo(String vipInfo) { vipInfoUrl = vipInfo; }
    public void setScoreLog(String scoreLog) { scoreLogUrl = scoreLog; }
    public void setSignIn(String signIn) { signInUrl = signIn; }
    public void setIsSign(String isSign) { isSignUrl = isSign; }
    /**
     * visToMob fills mobileToPerUrl, and visToAcc fills visitorToPerUrl.
     */
    public void setVisToMob(String visToMob) { mobileToPerUrl = visToMob; }
    public void setVisToAcc(String visToAcc) { visitorToPerUrl = visToAcc; }
    /**
     * upPwd fills pwdChangeUrl, and chPwd fills pwdCheckUrl.
     */
    public void setUpPwd(String upPwd) { pwdChangeUrl = upPwd; }
    public void setChPwd(String chPwd) { pwdCheckUrl = chPwd; }
    /**
     * The upSex, upBir and upArea keys fill the sex, birthday and area update URLs.
     */
    public void setUpSex(String upSex) { sexUpdateUrl = upSex; }
    public void setUpBir(String upBir) { birthdayUpdateUrl = upBir; }
    public void setUpArea(String upArea) { areaUpdateUrl = upArea; }
    public void setChVcode(String chVcode) { checkVcodeUrl = chVcode; }
    /**
     * websocket fills websocketUrl, while wsConnect stays local.
     */
    public void setWebsocket(String websocket) { websocketUrl = websocket; }
    public void setWsConnect(String wsConnect) { this.wsConnect = wsConnect; }
    /**
     * wsToken fills apiTokenUrl.
     */
    public void setWsToken(String wsToken) { apiTokenUrl = wsToken; }
    public void setIdentifyReport(String identifyReport) { reportIdentifyUrl = identifyReport; }
    public void setQueryBind(String queryBind) { queryBindUrl = queryBind; }
    public void setThirdLogin(String thirdLogin) { thirdLoginUrl = thirdLogin; }
    public void setThirdBind(String thirdBind) { thirdBindUrl = thirdBind; }
    public void setThirdUnbind(String thirdUnbind) { thirdUnbindUrl = thirdUnbind; }
    /**
     * checkEmptyPwd fills thirdCheckEmptyUrl.
     */
    public void setCheckEmptyPwd(String checkEmptyPwd) { thirdCheckEmptyUrl = checkEmptyPwd; }
    public void setThirdBindInfo(String thirdBindInfo) { thirdBindInfoUrl = thirdBindInfo; }
    /**
     * idDeviceCheck fills deviceCheckUrl, and idVerify fills bindVerifyUrl.
     */
    public void setIdDeviceCheck(String idDeviceCheck) { deviceCheckUrl = idDeviceCheck; }
    public void setIdVerify(String idVerify) { bindVerifyUrl = idVerify; }
    public void setIdBlacklistCheck(String idBlacklistCheck) { blacklistCheckUrl = idBlacklistCheck; }
    public void setUnderageTips(String underageTips) { underageTipsUrl = underageTips; }
    /**
     * zxbVerifyCheck fills zxbVerifyStateUrl.
     */
    public void setZxbVerifyCheck(String zxbVerifyCheck) { zxbVerifyStateUrl = zxbVerifyCheck; }
    /**
     * oneClickLogin fills oneClickRegUrl, and smsLogin fills mobileRegV2Url.
     */
    public void setOneClickLogin(String oneClickLogin) { oneClickRegUrl = oneClickLogin; }
    public void setSmsLogin(String smsLogin) { mobileRegV2Url = smsLogin; }
    /**
     * token fills gameSdkTokenUrl.
     */
    public void setToken(String token) { gameSdkTokenUrl = token; }
    public void setBeforeLogin(String beforeLogin) { beforeLoginUrl = beforeLogin; }
    /**
     * isMobileValid and checkRegState fill unsetUrlA and unsetUrlB.
     */
    public void setIsMobileValid(String isMobileValid) { unsetUrlA = isMobileValid; }
    public void setCheckRegState(String checkRegState) { unsetUrlB = checkRegState; }
}
