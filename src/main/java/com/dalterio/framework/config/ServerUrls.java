/*
 * Holds the SDK's HTTP and WebSocket endpoint addresses as static strings that the rest of the
 * program reads directly. Each address has a built-in default, and loadRemoteConfig can replace
 * most of them from a RemoteApiConfig. The first four values are final compile-time constants. The
 * rest are mutable and shared across the whole process, so any reader sees whatever the last load
 * wrote. Most endpoints are built by joining a base address and a path once, when the class is
 * initialized. Callers that want remote values must run loadRemoteConfig before reading a field.
 */
package com.dalterio.framework.config;

import com.dalterio.module.config.model.CaptchaApiConfig;
import com.dalterio.module.config.model.CollectApiConfig;
import com.dalterio.module.config.model.FreezeApiConfig;
import com.dalterio.module.config.model.PayApiConfig;
import com.dalterio.module.config.model.RemoteApiConfig;
import com.dalterio.module.config.model.UserApiConfig;

public class ServerUrls {
    /**
     * The host is a compile-time constant, so sdkInitUrl, agreementUrl and channelAgreementUrl are
     * constants too, and loadRemoteConfig cannot change them.
     */
    public static final String gameSdkHost = "https://gamesdk.vendor.example";

    /**
     * 初始化url
     */
    public static final String sdkInitUrl = gameSdkHost + "/sdk/v1/init";

    /**
     * sdk用户协议
     */
    public static final String agreementUrl = gameSdkHost + "/sdk/v1/hybrid/agreement";

    /**
     * 渠道sdk用户协议url
     */
    public static final String channelAgreementUrl = "https://channelpnr.vendor.example/sdk/v1/hybrid/agreement";

    //数据收集
    public static String collectBaseUrl = "https://collect.vendor.example/v2";
    /**
     * The concatenation runs once, at class initialization. Assigning a new collectBaseUrl later
     * leaves this field and the other collect paths unchanged, still ending in "/Device/cl" and so
     * on under the old base. Only loadRemoteConfig's direct assignments replace them.
     */
    public static String deviceCollectUrl = collectBaseUrl + "/Device/cl";
    public static String roleActionCollectUrl = collectBaseUrl + "/Game/roleActionCl";
    public static String loginCollectUrl = collectBaseUrl + "/Login/cl";
    public static String sdkRunLogCollectUrl = collectBaseUrl + "/SdkRunLog/cl";
    public static String exceptionLogUrl = collectBaseUrl + "/SdkRunLog/exceptions";
    public static String dotCollectUrl = collectBaseUrl + "/Dot/cl";
    /**
     * loadRemoteConfig does not assign this field, so it keeps this value after a remote load,
     * unlike the six collect addresses above it.
     */
    public static String xyzCollectUrl = collectBaseUrl + "/Xyz/cl";

    /**
     * Both report addresses are stored whole rather than built from collectBaseUrl.
     * loadRemoteConfig assigns neither, so they always hold these values.
     */
    public static String errorReportUrl = "https://sy.vendor.example/sdk/common/error/Report/index";
    public static String responseReportUrl = "https://sy.vendor.example/sdk/common/error/ResponseReport/index";

    //支付
    public static String payHomeUrl = "https://paycenter.vendor.example/v3/html/payHomePage.html";
    /**
     * The two order-creation addresses are stored whole, so PayApiConfig can point them at
     * different hosts.
     */
    public static String createSjOrderUrl = "https://apppay.vendor.example/v2/SjApp/createOrder";
    public static String createChannelOrderUrl = "https://apppay.vendor.example/v2/Channel/createOrder";

    //渠道登录
    public static String channelLoginUrl = "https://channel.vendor.example/v2/User/login";
    //游戏sdk绑定渠道帐号
    public static String channelBindUrl = "https://channel.vendor.example/id/Bind";
    //游戏sdk上报渠道
    public static String channelReportUrl = "https://channel.vendor.example/id/Report/";

    /**
     * sdk v1 与 v2 接口根地址
     */
    public static String sdkV1BaseUrl = "https://gamesdk.vendor.example/sdk/v1";
    /**
     * Of the fields below, only queryBindUrl is built from this v2 base; the others use
     * sdkV1BaseUrl. Changing either base after class initialization rebuilds none of the derived
     * fields.
     */
    public static String sdkV2BaseUrl = "https://sy.vendor.example/sdk/v2";

    /**
     * Every field built from sdkV1BaseUrl is replaced by a UserApiConfig getter in
     * loadRemoteConfig. These defaults therefore apply only until that call.
     */
    public static String loginUrl = sdkV1BaseUrl + "/Login/_do";
    public static String thirdLoginUrl = sdkV1BaseUrl + "/third/Login/_do";
    public static String thirdBindUrl = sdkV1BaseUrl + "/third/Bind/_do";
    public static String thirdUnbindUrl = sdkV1BaseUrl + "/third/UnBind/_do";
    public static String thirdCheckEmptyUrl = sdkV1BaseUrl + "/third/CheckEmpty/_do";
    public static String thirdBindInfoUrl = sdkV1BaseUrl + "/third/BindInfo/_do";
    public static String idConfirmUrl = sdkV1BaseUrl + "/IdConfirm/_do";
    public static String blacklistCheckUrl = sdkV1BaseUrl + "/identify/BlacklistCheck/_do";
    public static String avatarListUrl = sdkV1BaseUrl + "/avatar/avatar-list";
    public static String scoreLogUrl = sdkV1BaseUrl + "/ScoreLog/_do";
    public static String vipInfoUrl = sdkV1BaseUrl + "/VipInfo/_do";
    public static String userInfoByUidUrl = sdkV1BaseUrl + "/userinfo/userinfo-by-uid";
    public static String extraInfoUrl = sdkV1BaseUrl + "/UInfo/getExtraInfo";
    public static String bindInfoUrl = sdkV1BaseUrl + "/BindInfo/_do";
    public static String findUrl = sdkV1BaseUrl + "/Find/_do";
    public static String nicknameUpdateUrl = sdkV1BaseUrl + "/userinfo/nickname-update";
    public static String avatarUpdateUrl = sdkV1BaseUrl + "/avatar/avatar-update";
    public static String activeUrl = sdkV1BaseUrl + "/Active/_do";
    public static String activeCheckUrl = sdkV1BaseUrl + "/Active/check";

    public static String isSignUrl = sdkV1BaseUrl + "/SignIn/isSign";
    public static String signInUrl = sdkV1BaseUrl + "/SignIn/_do";

    public static String sexUpdateUrl = sdkV1BaseUrl + "/userinfo/sex-update"; //更新性别
    public static String birthdayUpdateUrl = sdkV1BaseUrl + "/userinfo/bir-update"; //更新生日
    public static String areaUpdateUrl = sdkV1BaseUrl + "/userinfo/area-update"; //更新地区信息

    public static String bindIdUrl = sdkV1BaseUrl + "/bind/Id/_do";
    public static String bindMobileUrl = sdkV1BaseUrl + "/bind/Mobile/_do";
    public static String bindEmailUrl = sdkV1BaseUrl + "/bind/Email/_do";
    public static String changeMobileUrl = sdkV1BaseUrl + "/bind/Mobile/change";
    public static String changeEmailUrl = sdkV1BaseUrl + "/bind/Email/change";
    public static String queryBindUrl = sdkV2BaseUrl + "/bind/QueryBind/_do";

    public static String visitorToPerUrl = sdkV1BaseUrl + "/per/Visitor2Per/_do";
    public static String mobileToPerUrl = sdkV1BaseUrl + "/per/Mobile2Per/_do";

    public static String pwdCheckUrl = sdkV1BaseUrl + "/pwd/Check/_do";
    public static String pwdChangeUrl = sdkV1BaseUrl + "/pwd/Change/_do";

    public static String mobileRegUrl = sdkV1BaseUrl + "/reg/MobileReg/_do";
    public static String accountRegUrl = sdkV1BaseUrl + "/reg/AccountReg/_do";
    public static String visitorRegUrl = sdkV1BaseUrl + "/reg/VisitorReg/_do";
    public static String getAccountUrl = sdkV1BaseUrl + "/reg/GetAccount/_do";

    public static String mobileUrl = sdkV1BaseUrl + "/Mobile/_do";
    public static String checkMobileVcodeUrl = sdkV1BaseUrl + "/vcode/CheckMobile/_do";
    public static String checkVcodeUrl = sdkV1BaseUrl + "/vcode/Check/_do";
    public static String emailVcodeUrl = sdkV1BaseUrl + "/vcode/Email/_do";

    /**
     * Although it is a WebSocket address, loadRemoteConfig reads it from UserApiConfig along with
     * the HTTP user endpoints, not from a separate section.
     */
    public static String websocketUrl = "wss://sdk-ws.vendor.example:7575";

    public static String reportIdentifyUrl = sdkV1BaseUrl + "/identify/Report/_do";

    public static String deviceCheckUrl = sdkV1BaseUrl + "/identify/DeviceCheck/_do";

    public static String bindVerifyUrl = sdkV1BaseUrl + "/bind/verify/_do";

    /**
     * loadRemoteConfig never assigns this field, so it keeps its initial value for the life of the
     * process.
     */
    public static String unsetUrl = "";

    public static String apiTokenUrl = "https://api-sdk-ws.vendor.example/api/v1/token";

    public static String underageTipsUrl = "http://sy.vendor.example/sdk/v2/UnderageLoginTips";

    public static String zxbVerifyStateUrl = sdkV1BaseUrl + "/bind/GetZxbVerifyState/_do";

    public static String oneClickRegUrl = sdkV1BaseUrl + "/reg/one-click-reg";
    /**
     * This field starts with the same address as mobileRegUrl. loadRemoteConfig fills the two from
     * separate getters, so after a load they can differ.
     */
    public static String mobileRegV2Url = sdkV1BaseUrl + "/reg/MobileReg/_do";

    public static String gameSdkTokenUrl = "https://gamesdk.vendor.example/sdk/v1/token";
    public static String beforeLoginUrl = sdkV1BaseUrl + "/userinfo/before-login";

    /**
     * Both fields are filled only by loadRemoteConfig, from getUnsetUrlA and getUnsetUrlB.
     */
    public static String unsetUrlA = "";
    public static String unsetUrlB = "";

    public static String floatTipUrl = "https://my.vendor.example/sdk/v2/FloatTip/tip/";

    public static String roleCreateTimeUrl = "https://inform.vendor.example/Role/getCreatetime";

    /**
     * Unlike sdkInitUrl, this field is not final even though it is built from the constant host.
     * loadRemoteConfig replaces it from UserApiConfig.
     */
    public static String serverTimeUrl = gameSdkHost + "/sdk/v1/hybrid/servertime";

    public static String pushMessageUrl = "https://inform.vendor.example/v2/Push/getMsg";

    public static String captchaTokenUrl = "https://sy.vendor.example/sdk/v1/captcha/Token/_do";

    public static String captchaInitUrl = "https://data-api.vendor.example/v1/captcha/sdk/init";

    public static String captchaCheckUrl = "https://data-api.vendor.example/v1/captcha/sdk/check";

    public static String unfreezeUserUrl = "https://sy.vendor.example/sdk/v1/freeze/UnfreezeUser";

    public static String freezeUserUrl = "https://sy.vendor.example/sdk/v1/freeze/FreezeUser";

    public static String checkFreezeStateUrl = "https://sy.vendor.example/sdk/v1/freeze/CheckFreezeState";

    /**
     * 加载远程配置中的url
     * @param remoteConfig 远程配置内容
     */
    public static void loadRemoteConfig(RemoteApiConfig remoteConfig) {
        // Each getter's result is copied as is, with no null or format check, so a null or empty
        // remote value replaces the default. A null remoteConfig or section throws
        // NullPointerException at its first dereference. Sections are read in order: collect, pay,
        // user, captcha, freeze. Fields assigned before a failure keep their new values while
        // later ones keep the old. For example, a null PayApiConfig leaves the collect addresses
        // updated but every pay, user, captcha and freeze address at its default.
        CollectApiConfig collectApiConfig = remoteConfig.getCollectApiConfig();
        deviceCollectUrl = collectApiConfig.getDeviceCollectUrl();
        roleActionCollectUrl = collectApiConfig.getRoleActionCollectUrl();
        loginCollectUrl = collectApiConfig.getLoginCollectUrl();
        sdkRunLogCollectUrl = collectApiConfig.getSdkRunLogCollectUrl();
        exceptionLogUrl = collectApiConfig.getExceptionLogUrl();
        dotCollectUrl = collectApiConfig.getDotCollectUrl();

        PayApiConfig payApiConfig = remoteConfig.getPayApiConfig();
        payHomeUrl = payApiConfig.getPayHomeUrl();
        createSjOrderUrl = payApiConfig.getCreateSjOrderUrl();
        createChannelOrderUrl = payApiConfig.getCreateChannelOrderUrl();

        // UserApiConfig supplies most fields, including some outside account flows: the WebSocket,
        // float tip, role creation time, server time and push message addresses.
        UserApiConfig userApiConfig = remoteConfig.getUserApiConfig();
        loginUrl = userApiConfig.getLoginUrl();
        channelLoginUrl = userApiConfig.getChannelLoginUrl();
        accountRegUrl = userApiConfig.getAccountRegUrl();
        mobileRegUrl = userApiConfig.getMobileRegUrl();
        visitorRegUrl = userApiConfig.getVisitorRegUrl();
        getAccountUrl = userApiConfig.getGetAccountUrl();
        mobileUrl = userApiConfig.getMobileUrl();
        checkMobileVcodeUrl = userApiConfig.getCheckMobileVcodeUrl();
        emailVcodeUrl = userApiConfig.getEmailVcodeUrl();
        activeCheckUrl = userApiConfig.getActiveCheckUrl();
        activeUrl = userApiConfig.getActiveUrl();

        idConfirmUrl = userApiConfig.getIdConfirmUrl();
        bindIdUrl = userApiConfig.getBindIdUrl();
        bindMobileUrl = userApiConfig.getBindMobileUrl();
        changeMobileUrl = userApiConfig.getChangeMobileUrl();
        bindEmailUrl = userApiConfig.getBindEmailUrl();
        changeEmailUrl = userApiConfig.getChangeEmailUrl();
        bindInfoUrl = userApiConfig.getBindInfoUrl();
        findUrl = userApiConfig.getFindUrl();

        avatarListUrl = userApiConfig.getAvatarListUrl();
        avatarUpdateUrl = userApiConfig.getAvatarUpdateUrl();
        nicknameUpdateUrl = userApiConfig.getNicknameUpdateUrl();
        userInfoByUidUrl = userApiConfig.getUserInfoByUidUrl();
        extraInfoUrl = userApiConfig.getExtraInfoUrl();
        vipInfoUrl = userApiConfig.getVipInfoUrl();
        scoreLogUrl = userApiConfig.getScoreLogUrl();

        isSignUrl = userApiConfig.getIsSignUrl();
        signInUrl = userApiConfig.getSignInUrl();

        mobileToPerUrl = userApiConfig.getMobileToPerUrl();
        visitorToPerUrl = userApiConfig.getVisitorToPerUrl();

        pwdChangeUrl = userApiConfig.getPwdChangeUrl();
        pwdCheckUrl = userApiConfig.getPwdCheckUrl();

        sexUpdateUrl = userApiConfig.getSexUpdateUrl();
        birthdayUpdateUrl = userApiConfig.getBirthdayUpdateUrl();
        areaUpdateUrl = userApiConfig.getAreaUpdateUrl();

        checkVcodeUrl = userApiConfig.getCheckVcodeUrl();
        websocketUrl = userApiConfig.getWebsocketUrl();
        apiTokenUrl = userApiConfig.getApiTokenUrl();
        reportIdentifyUrl = userApiConfig.getReportIdentifyUrl();

        floatTipUrl = userApiConfig.getFloatTipUrl();
        roleCreateTimeUrl = userApiConfig.getRoleCreateTimeUrl();
        serverTimeUrl = userApiConfig.getServerTimeUrl();
        pushMessageUrl = userApiConfig.getPushMessageUrl();

        thirdLoginUrl = userApiConfig.getThirdLoginUrl();
        queryBindUrl = userApiConfig.getQueryBindUrl();
        thirdBindUrl = userApiConfig.getThirdBindUrl();
        thirdUnbindUrl = userApiConfig.getThirdUnbindUrl();
        thirdCheckEmptyUrl = userApiConfig.getThirdCheckEmptyUrl();
        thirdBindInfoUrl = userApiConfig.getThirdBindInfoUrl();
        bindVerifyUrl = userApiConfig.getBindVerifyUrl();
        deviceCheckUrl = userApiConfig.getDeviceCheckUrl();
        blacklistCheckUrl = userApiConfig.getBlacklistCheckUrl();
        underageTipsUrl = userApiConfig.getUnderageTipsUrl();
        zxbVerifyStateUrl = userApiConfig.getZxbVerifyStateUrl();
        oneClickRegUrl = userApiConfig.getOneClickRegUrl();
        mobileRegV2Url = userApiConfig.getMobileRegV2Url();
        gameSdkTokenUrl = userApiConfig.getGameSdkTokenUrl();
        beforeLoginUrl = userApiConfig.getBeforeLoginUrl();

        unsetUrlA = userApiConfig.getUnsetUrlA();
        unsetUrlB = userApiConfig.getUnsetUrlB();

        // The three captcha getters each write a different field, so the order of these calls does
        // not change the result.
        CaptchaApiConfig captchaConfig = remoteConfig.getCaptchaApiConfig();
        captchaTokenUrl = captchaConfig.getCaptchaTokenUrl();
        captchaCheckUrl = captchaConfig.getCaptchaCheckUrl();
        captchaInitUrl = captchaConfig.getCaptchaInitUrl();

        FreezeApiConfig freezeApiConfig = remoteConfig.getFreezeApiConfig();
        // Only the unfreeze address is taken from FreezeApiConfig. freezeUserUrl and
        // checkFreezeStateUrl are not assigned here and keep their built-in values.
        unfreezeUserUrl = freezeApiConfig.getUnfreezeUserUrl();
    }
}
