package com.dalterio.module.login.api;

import android.content.Context;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;

import java.util.HashMap;

/**
 * 账号相关接口: login, registration, SMS codes, find password. u_info is the account JSON
 * ({vname[, pwd]}) encrypted with the app key (AccountStore's encode methods); type is "1" on
 * this device's first login, else "2".
 */
public class AccountApi {

    /** One-click login with the carrier token vt (state "1" first login, else "2"). */
    public static void checkStatus(Context context, String state, String vt, JsonHttpCallback callback) {
        post(context, ServerUrls.oneClickRegUrl, callback, "state", state, "vt", vt);
    }

    /** Account and password login; captToken is "" until a captcha was solved. */
    public static void passwordLogin(Context context, String uInfo, String type, String captToken,
                                     JsonHttpCallback callback) {
        post(context, ServerUrls.loginUrl, callback, "u_info", uInfo, "type", type, "capt_token", captToken);
    }

    /** Registers the account in uInfo ({vname, pwd}); the reply is a login reply. */
    public static void registerAccount(Context context, String uInfo, String captToken,
                                       JsonHttpCallback callback) {
        post(context, ServerUrls.accountRegUrl, callback, "u_info", uInfo, "capt_token", captToken);
    }

    /** A free account name the server proposes (data.account). */
    public static void getAccount(Context context, JsonHttpCallback callback) {
        post(context, ServerUrls.getAccountUrl, callback);
    }

    /** Whether the logged-in account has no password yet (is_empty, pwd). */
    public static void queryPasswordState(Context context, JsonHttpCallback callback) {
        post(context, ServerUrls.thirdCheckEmptyUrl, callback, "access_token", SdkPrefs.getToken(context));
    }

    /** QQ ("7") / WeChat ("4") login from the web pages, with the platform's union id. */
    public static void thirdPartyLogin(Context context, JsonHttpCallback callback, String type, String captToken,
                                       String unionId, String userInfo, String platform) {
        accountLogin(context, callback, type, captToken, platform, unionId, userInfo);
    }

    /** Third-party login with the platform's authorization code. */
    public static void accountLogin(Context context, JsonHttpCallback callback, String type, String captToken,
                                    String accountType, String accessCode, String extra) {
        post(context, ServerUrls.thirdLoginUrl, callback, "type", type, "capt_token", captToken,
                "platform", accountType, "code", accessCode, "extra", extra);
    }

    /** One-click login with the number the carrier helper gave. */
    public static void requestLocalNumberLogin(Context context, String type, String phone, JsonHttpCallback callback) {
        post(context, ServerUrls.oneClickRegUrl, callback, "type", type, "mobile", phone);
    }

    /** Sends an SMS code to the mobile; purpose "login" or "findpwd"; captToken null without a captcha. */
    public static void sendSmsCode(Context context, JsonHttpCallback callback, String mobile, String purpose,
                                   String captToken) {
        post(context, ServerUrls.mobileUrl, callback, "mobile", mobile, "purpose", purpose, "capt_token", captToken);
    }

    public static void sendLocalNumberSms(Context context, String phone, JsonHttpCallback callback) {
        sendSmsCode(context, callback, phone, "login", null);
    }

    public static void sendSmsWithToken(Context context, String phone, String purpose, String account,
                                        String captToken, JsonHttpCallback callback) {
        sendSmsCode(context, callback, phone, purpose, captToken);
    }

    /** SMS login (registers a new number): u_info {vname: mobile[, pwd]}, the code. */
    public static void smsLogin(Context context, JsonHttpCallback callback, String uInfo, String code, String type) {
        post(context, ServerUrls.mobileRegUrl, callback, "u_info", uInfo, "vcode", code, "type", type);
    }

    /**
     * SMS login again once the server asked for a captcha (500) and it was solved: the phone and
     * the captcha's token; the server kept the code of the refused login.
     */
    public static void sendCaptchaSms(Context context, JsonHttpCallback callback, String phone, String type,
                                      String captToken) {
        post(context, ServerUrls.mobileRegUrl, callback, "mobile", phone, "type", type, "capt_token", captToken);
    }

    /** Before one-click login: whether the server offers it to this device. */
    public static void initLocalNumber(Context context, JsonHttpCallback callback) {
        post(context, ServerUrls.beforeLoginUrl, callback);
    }

    /** Find password: the account's bound mobile (data.mobile; 1509 when none). */
    public static void checkFindPwd(Context context, JsonHttpCallback callback, String uInfo) {
        post(context, ServerUrls.bindInfoUrl, callback, "u_info", uInfo);
    }

    /** Checks an SMS code sent to the mobile. */
    public static void checkMobileCode(Context context, String mobile, String code, JsonHttpCallback callback) {
        post(context, ServerUrls.checkMobileVcodeUrl, callback, "mobile", mobile, "vcode", code);
    }

    /** Find password: sets the password in uInfo ({vname, pwd}) with the code sent to the mobile. */
    public static void resetPassword(Context context, String uInfo, String mobile, String code,
                                     JsonHttpCallback callback) {
        post(context, ServerUrls.findUrl, callback, "u_info", uInfo, "mobile", mobile, "vcode", code);
    }

    /** Posts the params, given as name, value, name, value..., with the common ones. */
    private static void post(Context context, String url, JsonHttpCallback callback, String... params) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        HttpRequests.post2(url, LocaleUrlResolver.addCommonParams(context, map), callback);
    }
}
