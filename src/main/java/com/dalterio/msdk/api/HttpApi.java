/*
 * Builds the parameter maps for the SDK's server calls and hands each map to HttpRequests along
 * with the caller's callback. Every method returns at once, and the result arrives only through
 * that callback. Each method fills a HashMap from its arguments and from values read from
 * SdkPrefs, DeviceIdManager and AppUtils. The map then passes through LocaleUrlResolver, using
 * addInitParams for init and addCommonParams for every other call. Calls that carry user identity
 * put it in a JSONObject, encrypt it with the app key from SdkPrefs and send it as u_info, so the
 * app key must already be stored before those calls.
 */
package com.dalterio.msdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.dalterio.framework.callback.RSHttpCallback;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.device.DeviceIdManager;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.open.common.AppUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpApi {
    /**
     * Picks the host from SdkPrefs.isSdkRastar: true sends the request to the main host and false
     * to the channel host, with the same agreement path on both.
     */
    public static void requestAgreement(Context context, RSHttpCallback callback) {
        HashMap hashMap = new HashMap();
        HttpRequests.get(SdkPrefs.isSdkRastar(context) ? "https://sdk-main.example/sdk/v1/hybrid/agreement" : "https://sdk-channel.example/sdk/v1/hybrid/agreement", LocaleUrlResolver.addCommonParams(context, hashMap), callback);
    }

    /**
     * Always targets the channel host, whatever SdkPrefs.isSdkRastar reports, unlike
     * requestAgreement.
     */
    public static void getChannelAgreement(Context context, RSHttpCallback callback) {
        HttpRequests.get("https://sdk-channel.example/sdk/v1/hybrid/agreement", LocaleUrlResolver.addCommonParams(context, new HashMap()), callback);
    }

    /**
     * Sends the MAC address, IMEI, device id, SDK version, and the app version name and code. The
     * int version code becomes a string by joining it with an empty string, so 42 is sent as "42".
     */
    public static void requestInit(Context context, RSHttpCallback callback) {
        HashMap hashMap = new HashMap();
        hashMap.put("mac", DeviceIdManager.getInstance().getMacAddress(context));
        hashMap.put("imei", DeviceIdManager.getInstance().getImei(context));
        hashMap.put("sdk_ver", SdkPrefs.getSdkVersion(context));
        hashMap.put("app_ver", AppUtils.getAppVersionName(context));
        hashMap.put("app_vercode", AppUtils.getAppVersionCode(context) + "");
        hashMap.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        // Only init uses a fixed URL literal with addInitParams; the other calls read their URL
        // from ServerUrls or pick between two literals.
        HttpRequests.get("https://sdk-main.example/sdk/v1/init", LocaleUrlResolver.addInitParams(context, hashMap), callback);
    }

    public static void channelLogin(Context context, String cchLoginData, RSHttpCallback callback) {
        HashMap hashMap = new HashMap();
        // The channel's login payload is passed through unchanged, and the device id goes with it.
        hashMap.put("cch_login_data", cchLoginData);
        hashMap.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        HttpRequests.post(ServerUrls.channelLoginUrl, LocaleUrlResolver.addCommonParams(context, hashMap), callback);
    }

    public static void reportIdConfirm(Context context, String idConfirm, String age, RSHttpCallback callback) {
        HashMap hashMap = new HashMap();
        JSONObject userInfo = new JSONObject();
        // A JSONException is only printed, and u_info is still built and sent from whatever the
        // object holds at that point.
        try {
            userInfo.put("id_confirm", idConfirm);
            userInfo.put("age", age);
            // uname comes from SdkPrefs, which LoginHandler.handleLoginResult fills with the name
            // from the last successful login.
            userInfo.put("uname", SdkPrefs.getUsername(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("u_info", CryptoUtils.encrypt(userInfo.toString(), SdkPrefs.getAppKey(context)));
        // The token is read from SdkPrefs here, while bindRealName reads it from LoginState.token.
        hashMap.put("access_token", SdkPrefs.getToken(context));
        HttpRequests.get(ServerUrls.channelReportUrl, LocaleUrlResolver.addCommonParams(context, hashMap), callback);
    }

    /**
     * Copies the game's order keys onto the server's names, for example money to order_money,
     * order_no to app_order_no and server_id to sid. A key missing from order is put into params
     * as null.
     */
    public static void createOrder(Context context, HashMap<String, String> order, String cchPayData, RSHttpCallback callback) {
        HashMap params = new HashMap();
        params.put("order_money", order.get("money"));
        params.put("app_order_no", order.get("order_no"));
        params.put("app_subject", order.get("order_name"));
        params.put("app_ext", order.get("order_ext"));
        params.put("role_id", order.get("role_id"));
        params.put("role_name", order.get("role_name"));
        params.put("role_level", order.get("role_level"));
        params.put("sid", order.get("server_id"));
        params.put("sname", order.get("server_name"));
        params.put("access_token", SdkPrefs.getToken(context));
        params.put("cch_pay_data", cchPayData);
        params.put("sdk_ver", SdkPrefs.getSdkVersion(context));
        params.put("os", "android");
        params.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        params.put("app_ver", AppUtils.getAppVersionName(context));
        // prepare_id is sent only when it is non-empty; TextUtils.isEmpty treats null and "" the
        // same way.
        if (!TextUtils.isEmpty(order.get("prepare_id"))) {
            params.put("prepare_id", order.get("prepare_id"));
        }
        HttpRequests.post(ServerUrls.createChannelOrderUrl, LocaleUrlResolver.addCommonParams(context, params), callback);
    }

    /**
     * Looks up a role by its name and server id, and sends the device id with them.
     */
    public static void getRoleCreateTime(Context context, String serverId, String roleName, RSHttpCallback callback) {
        HashMap hashMap = new HashMap();
        hashMap.put("role_name", roleName);
        hashMap.put("sid", serverId);
        hashMap.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        HttpRequests.get(ServerUrls.roleCreateTimeUrl, LocaleUrlResolver.addCommonParams(context, hashMap), callback);
    }

    /**
     * Sends only uname, realName and idNumber, encrypted together as u_info. The body is posted as
     * JSON and the reply goes to a JsonHttpCallback rather than an RSHttpCallback.
     */
    public static void bindRealName(Context context, String uname, String realName, String idNumber, String str4, String str5, String str6, JsonHttpCallback callback) {
        HashMap hashMap = new HashMap();
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("uname", uname);
            userInfo.put("real_name", realName);
            userInfo.put("id_number", idNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("u_info", CryptoUtils.encrypt(userInfo.toString(), SdkPrefs.getAppKey(context)));
        hashMap.put("access_token", LoginState.token);
        // The return value of addCommonParams is not used; the same hashMap is what postJson
        // sends.
        LocaleUrlResolver.addCommonParams(context, hashMap);
        HttpRequests.postJson(ServerUrls.channelBindUrl, hashMap, callback);
    }

}
