package com.dalterio.module.login.api;

import android.content.Context;
import android.text.TextUtils;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.device.DeviceIdManager;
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
        HashMap<String, String> params = new HashMap<>();
        params.put("state", state);
        params.put("vt", vt);
        post(context, ServerUrls.oneClickRegUrl, params, callback);
    }

    /** Account and password login; captToken is "" until a captcha was solved. */
    public static void passwordLogin(Context context, String uInfo, String type, String captToken,
                                     JsonHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", uInfo);
        params.put("type", type);
        params.put("capt_token", captToken);
        post(context, ServerUrls.loginUrl, params, callback);
    }

    /** Registers the account in uInfo ({vname, pwd}); the reply is a login reply. */
    public static void registerAccount(Context context, String uInfo, String captToken,
                                       JsonHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", uInfo);
        params.put("capt_token", captToken);
        post(context, ServerUrls.accountRegUrl, params, callback);
    }

    /** A free account name the server proposes (data.account). */
    public static void getAccount(Context context, JsonHttpCallback callback) {
        post(context, ServerUrls.getAccountUrl, new HashMap<String, String>(), callback);
    }

    /** Whether the logged-in account has no password yet (is_empty, pwd). */
    public static void queryPasswordState(Context context, JsonHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", SdkPrefs.getToken(context));
        post(context, ServerUrls.thirdCheckEmptyUrl, params, callback);
    }

    /** QQ ("7") / WeChat ("4") login from the web pages, with the platform's union id. */
    public static void thirdPartyLogin(Context context, JsonHttpCallback callback, String type, String captToken,
                                       String unionId, String userInfo, String platform) {
        accountLogin(context, callback, type, captToken, platform, unionId, userInfo);
    }

    /** Third-party login with the platform's authorization code. */
    public static void accountLogin(Context context, JsonHttpCallback callback, String type, String captToken,
                                    String accountType, String accessCode, String extra) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("capt_token", captToken);
        params.put("platform", accountType);
        params.put("code", accessCode);
        params.put("extra", extra);
        post(context, ServerUrls.thirdLoginUrl, params, callback);
    }

    /** One-click login with the number the carrier helper gave. */
    public static void requestLocalNumberLogin(Context context, String type, String phone, JsonHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("mobile", phone);
        post(context, ServerUrls.oneClickRegUrl, params, callback);
    }

    /** Sends an SMS code to the mobile; purpose "login" or "findpwd". */
    public static void sendSmsCode(Context context, JsonHttpCallback callback, String mobile, String purpose,
                                   String captToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("purpose", purpose);
        if (!TextUtils.isEmpty(captToken)) {
            params.put("capt_token", captToken);
        }
        post(context, ServerUrls.mobileUrl, params, callback);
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
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", uInfo);
        params.put("vcode", code);
        params.put("type", type);
        post(context, ServerUrls.mobileRegUrl, params, callback);
    }

    /**
     * SMS login again once the server asked for a captcha (500) and it was solved: the phone and
     * the captcha's token; the server kept the code of the refused login.
     */
    public static void sendCaptchaSms(Context context, JsonHttpCallback callback, String phone, String type,
                                      String captToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        params.put("capt_token", captToken);
        post(context, ServerUrls.mobileRegUrl, params, callback);
    }

    /** Before one-click login: whether the server offers it to this device. */
    public static void initLocalNumber(Context context, JsonHttpCallback callback) {
        post(context, ServerUrls.beforeLoginUrl, new HashMap<String, String>(), callback);
    }

    /** Find password: the account's bound mobile (data.mobile; 1509 when none). */
    public static void checkFindPwd(Context context, JsonHttpCallback callback, String uInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", uInfo);
        post(context, ServerUrls.bindInfoUrl, params, callback);
    }

    /** Checks an SMS code sent to the mobile. */
    public static void checkMobileCode(Context context, String mobile, String code, JsonHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("vcode", code);
        post(context, ServerUrls.checkMobileVcodeUrl, params, callback);
    }

    /** Find password: sets the password in uInfo ({vname, pwd}) with the code sent to the mobile. */
    public static void resetPassword(Context context, String uInfo, String mobile, String code,
                                     JsonHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", uInfo);
        params.put("mobile", mobile);
        params.put("vcode", code);
        post(context, ServerUrls.findUrl, params, callback);
    }

    private static void post(Context context, String url, HashMap<String, String> params, JsonHttpCallback callback) {
        params.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        HttpRequests.post2(url, LocaleUrlResolver.addCommonParams(context, params), callback);
    }
}
