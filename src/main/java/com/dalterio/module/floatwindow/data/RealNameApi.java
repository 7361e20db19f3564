package com.dalterio.module.floatwindow.data;

import android.app.Activity;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.module.floatwindow.UserInfoCallback;
import com.dalterio.module.login.data.LoginState;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The account's identity calls: real-name lookup and submission, password check, bind info and
 * user info. Every call carries the login token and u_info (the account's uname and the call's
 * personal data), encrypted with the app key.
 */
public class RealNameApi {

    private static HashMap<String, String> tokenParams(Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", SdkPrefs.getToken(activity));
        return params;
    }

    private static String userInfo(Activity activity, JSONObject info) throws JSONException {
        info.put("uname", SdkPrefs.getUsername(activity));
        return CryptoUtils.encrypt(info.toString(), SdkPrefs.getAppKey(activity));
    }

    /**
     * Reply data: {"id_confirm", "real_name", "id_number", "age"}.
     */
    public static void requestRealNameInfo(Activity activity, JsonHttpCallback callback) throws JSONException {
        HashMap<String, String> params = tokenParams(activity);
        params.put("u_info", userInfo(activity, new JSONObject()));
        HttpRequests.get(ServerUrls.idConfirmUrl, LocaleUrlResolver.addCommonParams(activity, params), callback);
    }

    public static void submit(Activity activity, String realName, String idNumber, String gender, String nation,
                              String age, JsonHttpCallback callback) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("real_name", realName);
        info.put("id_number", idNumber);
        info.put("gender", gender);
        info.put("nation", nation);
        info.put("age", age);
        call(activity, ServerUrls.bindIdUrl, info, callback);
    }

    /**
     * Reply data: {"f_token"}, the token a safe bind then carries.
     */
    public static void verifyPwd(Activity activity, String pwd, JsonHttpCallback callback) throws JSONException {
        call(activity, ServerUrls.pwdCheckUrl, new JSONObject().put("pwd", pwd), callback);
    }

    /**
     * Posts info as u_info to url: the account pages' changes.
     */
    public static void call(Activity activity, String url, JSONObject info, JsonHttpCallback callback) throws JSONException {
        HashMap<String, String> params = tokenParams(activity);
        params.put("u_info", userInfo(activity, info));
        HttpRequests.post(url, LocaleUrlResolver.addCommonParams(activity, params), callback);
    }

    /**
     * Reply data: {"mobile", "id"}, each present once bound.
     */
    public static void fetchUserInfo(Activity activity, JsonHttpCallback callback) throws JSONException {
        HashMap<String, String> params = tokenParams(activity);
        params.put("u_info", userInfo(activity, new JSONObject()));
        HttpRequests.get(ServerUrls.bindInfoUrl, LocaleUrlResolver.addCommonParams(activity, params), callback);
    }

    /**
     * Reply data: {"uid", "uname", "nickname", "mobile", "id_number", "avatar"}.
     */
    public static void checkRealName(Activity activity, UserInfoCallback callback) throws JSONException {
        HashMap<String, String> params = tokenParams(activity);
        params.put("u_info", userInfo(activity, new JSONObject().put("uid", LoginState.userId)));
        HttpRequests.get(ServerUrls.userInfoByUidUrl, LocaleUrlResolver.addCommonParams(activity, params), callback);
    }
}
