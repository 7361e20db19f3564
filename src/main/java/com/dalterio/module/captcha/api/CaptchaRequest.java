/*
 * Builds and posts the signed HTTP requests of the captcha flow. One request asks whether a
 * challenge is needed, two fetch slide or graph images for a token, and two submit the user's
 * answer. Each one collects app and device fields from SdkPrefs and DeviceIdManager into a map,
 * adds a sign through signParams, posts with HttpRequests.post2, and turns the JSON reply into a
 * Bundle for the CaptchaListener. The static apiVersion is written by the token reply and read by
 * every later request, so the token request has to finish first; before that, the later requests
 * send its initial value.
 */
package com.dalterio.module.captcha.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.device.DeviceIdManager;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.framework.utils.SdkUtils;
import com.dalterio.framework.utils.TimeUtils;
import com.dalterio.module.captcha.CaptchaActions;
import com.dalterio.module.captcha.CaptchaListener;
import com.dalterio.module.captcha.model.proto.CaptchaActionType;
import com.dalterio.module.captcha.model.proto.CaptchaMessage;
import com.dalterio.module.captcha.model.proto.ClientPlatform;
import com.dalterio.open.common.EncodeUtils;
import com.dalterio.open.common.EncryptUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaRequest {

    /**
     * This is shared static state: each successful token reply overwrites it, so all later init
     * and check calls send the latest version.
     */
    public static String apiVersion = "";

    /**
     * listener is called without a null check and must be non-null. uinfo is added only when it is
     * non-empty, while action is always added.
     */
    public static void requestCaptchaToken(final Context context, final String action, String uinfo,
                                           final CaptchaListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("", TimeUtils.getTimestamp() + "");
        map.put("app_id", SdkPrefs.getAppId(context));
        map.put("", SdkPrefs.getAppVersion(context));
        map.put("", SdkPrefs.getChannelId(context));
        map.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        map.put("", SdkPrefs.getImei(context));
        if (!TextUtils.isEmpty(uinfo)) {
            map.put("uinfo", uinfo);
        }
        map.put("action", action);
        map.put("", "1");
        // signParams trims and signs this same map in place and returns it, so params and map are
        // one object.
        HashMap<String, String> params = signParams(map, SdkPrefs.getAppKey(context));
        HttpRequests.post2(ServerUrls.captchaTokenUrl, params, new JsonHttpCallback() {
            @Override
            public void handleError(int code, String msg) {
                listener.onFailure(code, msg);
            }

            @Override
            public void onSuccessData(HttpResponse response) throws JSONException {
                // The getInt and getString calls throw JSONException when a field is missing, so
                // the exception leaves this callback and the listener is not called here.
                JSONObject object = new JSONObject(response.body);
                Bundle bundle = new Bundle();
                bundle.putInt(CaptchaActions.VCAPTCHA_KEY, object.getInt(CaptchaActions.VCAPTCHA_KEY));
                bundle.putString(CaptchaActions.CAPT_TOKEN_KEY, object.getString(CaptchaActions.CAPT_TOKEN_KEY));
                bundle.putInt(CaptchaActions.CAPT_TYPE_KEY, object.getInt(CaptchaActions.CAPT_TYPE_KEY));
                // The stored version is echoed by the slide, graph and check requests that follow.
                apiVersion = object.getString("version");
                listener.onSuccess(bundle);
            }
        });
    }

    /**
     * captchaToken is the capt_token from the token reply. The Bundle built on success carries the
     * two images as strings, the token and type 1, which is the input a slide view needs.
     */
    public static void requestSlideCaptcha(final Context context, String action, final String captchaToken,
                                           final CaptchaListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("", TimeUtils.getTimestamp() + "");
        map.put("app_id", SdkPrefs.getAppId(context));
        map.put("", SdkPrefs.getAppVersion(context));
        map.put("", SdkPrefs.getChannelId(context));
        map.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        map.put("", apiVersion);
        map.put("capt_token", captchaToken);
        map.put("", SdkPrefs.getImei(context));
        map.put("", "1");
        map.put("capt_type", CaptchaActions.CAPT_TYPE_SLIDE + "");
        map.put("action", action);
        HashMap<String, String> params = signParams(map, SdkPrefs.getAppKey(context));
        HttpRequests.post2(ServerUrls.captchaInitUrl, params, new JsonHttpCallback() {
            @Override
            public void onSuccessData(HttpResponse response) throws JSONException {
                JSONObject object = new JSONObject(response.body);
                // A reply without slide_wrap is reported to the listener as failure 400. If
                // slide_wrap exists but lacks bg_img or cover_img, a JSONException is thrown
                // instead.
                if (object.has("slide_wrap")) {
                    JSONObject jsonObject = object.getJSONObject("slide_wrap");
                    Bundle bundle = new Bundle();
                    bundle.putString("bg_img", jsonObject.getString("bg_img"));
                    bundle.putString("cover_img", jsonObject.getString("cover_img"));
                    bundle.putString("capt_token", captchaToken);
                    bundle.putInt(CaptchaActions.CAPT_TYPE_KEY, CaptchaActions.CAPT_TYPE_SLIDE);
                    listener.onSuccess(bundle);
                } else {
                    listener.onFailure(400, "Parse data error");
                }
            }

            @Override
            public void handleError(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }


    /**
     * This mirrors requestSlideCaptcha with capt_type 2. It expects a graph object holding
     * graph_image and captcha_input_tips, and reports 400 when that object is absent.
     */
    public static void requestGraphCaptcha(final Context context, String action, final String captchaToken,
                                           final CaptchaListener listener) {

        HashMap<String, String> map = new HashMap<>();
        map.put("", TimeUtils.getTimestamp() + "");
        map.put("app_id", SdkPrefs.getAppId(context));
        map.put("", SdkPrefs.getAppVersion(context));
        map.put("", SdkPrefs.getChannelId(context));
        map.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        map.put("", apiVersion);
        map.put("capt_token", captchaToken);
        map.put("", SdkPrefs.getImei(context));
        map.put("", "1");
        map.put("capt_type", CaptchaActions.CAPT_TYPE_GRAPH + "");
        map.put("action", action);

        HashMap<String, String> params = signParams(map, SdkPrefs.getAppKey(context));
        HttpRequests.post2(ServerUrls.captchaInitUrl, params, new JsonHttpCallback() {
            @Override
            public void onSuccessData(HttpResponse response) throws JSONException {
                JSONObject object = new JSONObject(response.body);
                if (object.has("graph")) {
                    JSONObject jsonObject = object.getJSONObject("graph");
                    Bundle bundle = new Bundle();
                    bundle.putString("graph_image", jsonObject.getString("graph_image"));
                    bundle.putString("captcha_input_tips", jsonObject.getString("captcha_input_tips"));
                    bundle.putString("capt_token", captchaToken);
                    bundle.putInt(CaptchaActions.CAPT_TYPE_KEY, CaptchaActions.CAPT_TYPE_GRAPH);
                    listener.onSuccess(bundle);
                } else {
                    listener.onFailure(400, "Parse data error");
                }
            }

            @Override
            public void handleError(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }


    /**
     * Submits a slide answer. Platform, scene, device id, IMEI, the drag offset, the track width
     * and the token are packed into a CaptchaMessage, which is serialized and sent base64-encoded
     * as data with capt_type 1. Here action and device id travel only inside that message, not as
     * top-level signed fields as in the init requests.
     */
    public static void checkCaptcha(final Context context, String action, final String captchaToken,
                                    float xOffset, float xCompleteWidth,
                                    final CaptchaListener listener) {
        HashMap<String, String> map = new HashMap<>();

        CaptchaMessage captchaMessage = CaptchaMessage.newBuilder()
                .setPlatform(ClientPlatform.ANDROID)
                .setAction(toCaptchaScene(action))
                .setDeviceId(DeviceIdManager.getInstance().getDeviceId(context))
                .setImei(SdkPrefs.getImei(context))
                .setXCompleteWidth(xCompleteWidth)
                .setXOffset(xOffset)
                .setCaptToken(captchaToken)
                .build();

        Log.e("XXXXX", captchaMessage.getDebugValue() + "");
        map.put("", TimeUtils.getTimestamp() + "");
        map.put("", SdkPrefs.getAppVersion(context));
        map.put("app_id", SdkPrefs.getAppId(context));
        map.put("", SdkPrefs.getChannelId(context));
        map.put("capt_type", CaptchaActions.CAPT_TYPE_SLIDE + "");
        map.put("", apiVersion);
        map.put("data", EncodeUtils.base64Encode2String(captchaMessage.toByteArray()));
        HashMap<String, String> params = signParams(map, SdkPrefs.getAppKey(context));

        HttpRequests.post2(ServerUrls.captchaCheckUrl, params, new JsonHttpCallback() {
            @Override
            public void onSuccessData(HttpResponse response) throws JSONException {
                // The reply body is not read, so any success from the HTTP layer hands back the
                // same token to the listener.
                Bundle bundle = new Bundle();
                bundle.putString("capt_token", captchaToken);
                listener.onSuccess(bundle);
            }

            @Override
            public void handleError(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }

    // Adds "sign": lowercase MD5 of the sorted non-empty key=value& pairs followed by the app key
    private static HashMap<String, String> signParams(HashMap<String, String> params, String appKey) {
        // Values are trimmed in place and sign is added to the caller's own map, which is then
        // returned. A null map gives null. For example, {app_id=" 7 ", action="sms_login"} is
        // trimmed and sorted to "action=sms_login&app_id=7&" + appKey, then MD5-hashed and
        // lowercased.
        HashMap<String, String> returnMap = null;
        if (params != null) {
            returnMap = params;
            Set<Map.Entry<String, String>> entrySets = returnMap.entrySet();
            for (Map.Entry<String, String> entry : entrySets) {
                // Trimming happens before the sign string is built, and because the map itself is
                // changed, the posted values are the same trimmed ones that were signed.
                if (!TextUtils.isEmpty(entry.getValue())) entry.setValue(entry.getValue().trim());
            }

            Set<String> keys = returnMap.keySet();
            Object[] keyArray = keys.toArray();
            int length = keyArray.length;
            String[] keyStrArray = new String[length];
            for (int i = 0; i < length; i++) {
                keyStrArray[i] = (String) keyArray[i];
            }

            // Keys are sorted in natural String order, so "action" comes before "app_id", which
            // comes before "capt_token".
            Arrays.sort(keyStrArray);

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                String key = keyStrArray[i];
                String value = returnMap.get(key);
                // Entries with empty values are left out of the signed string but stay in the map
                // and are still posted.
                if (!TextUtils.isEmpty(value)) {
                    stringBuilder.append(key).append("=").append(value).append("&");
                }
            }
            // The app key follows the trailing "&" directly, with no key name or separator.
            stringBuilder.append(appKey);
            String signature = EncryptUtils.encryptMD5ToString(stringBuilder.toString()).toLowerCase();
            returnMap.put("sign", signature);
        }
        return returnMap;
    }


    /**
     * Submits a graph answer, where data is the user's entry. The answer fields go into a JSON
     * object, which is encrypted and wrapped in a signed envelope. The envelope is base64-encoded
     * and posted as data with capt_type 2. UTF-8 is always available in Java, so the declared
     * UnsupportedEncodingException is not expected in practice.
     */
    public static void checkCaptchaEncrypted(final Context context, String action, final String captchaToken, String data,
                                             final CaptchaListener listener) throws UnsupportedEncodingException {


        JSONObject jsonObject = new JSONObject();
        // A JSONException here only prints its stack trace, and the object is sent with whatever
        // fields were added before it.
        try {
            jsonObject.put("", 1);
            jsonObject.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
            jsonObject.put("", SdkPrefs.getImei(context));
            jsonObject.put("entry_data", data);
            jsonObject.put("action", action);
            jsonObject.put("capt_token", captchaToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // AES with the MD5 of the app key; the random seed is the IV and is prepended to the ciphertext
        String randomSeed = SdkUtils.randomString(16);

        // The plaintext is the base64 form of the JSON, not the JSON itself. The key is the bytes
        // of the 32-character lowercase hex MD5 of the app key.
        String ciphertextBase64 = EncryptUtils.encryptAES2Base64String(
                EncodeUtils.base64Encode(jsonObject.toString()),
                EncryptUtils.encryptMD5ToString(SdkPrefs.getAppKey(context)).toLowerCase().getBytes("UTF-8"),
                randomSeed.getBytes("UTF-8")
        );


        // The seed is prepended as text to the base64 ciphertext, and the result is base64-encoded
        // again. After one decode, the first 16 characters are the IV.
        String ciphertextString = randomSeed + ciphertextBase64;
        ciphertextString = EncodeUtils.base64Encode2String(ciphertextString.getBytes("UTF-8"));

        // A fresh random nonce is drawn for each call. LocaleUrlResolver.sign signs the four
        // envelope fields with the app key.
        String nonce = SdkUtils.randomString(12);

        HashMap<String, String> params = new HashMap<>();
        params.put("ciphertext", ciphertextString);
        params.put("version", "1.0");
        params.put("nonce", nonce);
        params.put("associated_data", "");

        String encSign = LocaleUrlResolver.sign(params, SdkPrefs.getAppKey(context));

        // The envelope repeats the same four values that were signed, plus the resulting sign.
        JSONObject encryptedData = new JSONObject();
        try {
            encryptedData.put("ciphertext", ciphertextString);
            encryptedData.put("version", "1.0");
            encryptedData.put("sign", encSign);
            encryptedData.put("nonce", nonce);
            encryptedData.put("associated_data", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("XXXXX", "" + encryptedData.toString());

        // This overwrites the data parameter with the base64 envelope, so the user's raw entry is
        // not sent in the clear.
        data = EncodeUtils.base64Encode2String(encryptedData.toString().getBytes("UTF-8"));

        HashMap<String, String> map = new HashMap<>();

        map.put("", TimeUtils.getTimestamp() + "");
        map.put("", SdkPrefs.getAppVersion(context));
        map.put("app_id", SdkPrefs.getAppId(context));
        map.put("", SdkPrefs.getChannelId(context));
        // This carries the graph type, unlike checkCaptcha, which sends the slide type to the same
        // check URL.
        map.put("capt_type", CaptchaActions.CAPT_TYPE_GRAPH + "");
        map.put("", apiVersion);
        map.put("data", data);
        HashMap<String, String> rParams = signParams(map, SdkPrefs.getAppKey(context));
        HttpRequests.post2(ServerUrls.captchaCheckUrl, rParams, new JsonHttpCallback() {
            @Override
            public void onSuccessData(HttpResponse response) throws JSONException {
                // As in checkCaptcha, the reply body is ignored and success returns the token.
                Bundle bundle = new Bundle();
                bundle.putString("capt_token", captchaToken);
                listener.onSuccess(bundle);
            }

            @Override
            public void handleError(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }


    /**
     * A null action reaches ACTION_UNKNOWN without error, because equals is always called on the
     * non-null side. "reg_mobile" is written as a literal here because it has no constant in
     * CaptchaActions.
     */
    private static CaptchaActionType toCaptchaScene(String action) {
        if (CaptchaActions.REG_VISITOR.equals(action)) {
            return CaptchaActionType.REG_VISITOR;
        } else if (CaptchaActions.REG_ACCOUNT.equals(action)) {
            return CaptchaActionType.REG_ACCOUNT;
        } else if ("reg_mobile".equals(action)) {
            return CaptchaActionType.REG_MOBILE;
        } else if (CaptchaActions.SMS_REG.equals(action)) {
            return CaptchaActionType.SMS_REG;
        } else if (CaptchaActions.SMS_FIND_PWD.equals(action)) {
            return CaptchaActionType.SMS_FIND_PWD;
        } else if (CaptchaActions.SMS_BIND.equals(action)) {
            return CaptchaActionType.SMS_BIND;
        } else if (CaptchaActions.SMS_CHANGE_BIND.equals(action)) {
            return CaptchaActionType.SMS_CHANGE_BIND;
        } else if (CaptchaActions.SMS_UPDATE_PWD.equals(action)) {
            return CaptchaActionType.SMS_UPDATE_PWD;
        } else if (CaptchaActions.SMS_CONFIRM.equals(action)) {
            return CaptchaActionType.SMS_CONFIRM;
        } else if (CaptchaActions.SMS_UNBIND.equals(action)) {
            return CaptchaActionType.SMS_UNBIND;
        } else if (CaptchaActions.SMS_VERIFY.equals(action)) {
            return CaptchaActionType.SMS_VERIFY;
        } else if (CaptchaActions.SMS_LOGIN.equals(action)) {
            return CaptchaActionType.SMS_LOGIN;
        } else if (CaptchaActions.ACCOUNT_LOGIN.equals(action)) {
            return CaptchaActionType.ACCOUNT_LOGIN;
        } else if (CaptchaActions.AUTO_LOGIN.equals(action)) {
            return CaptchaActionType.AUTO_LOGIN;
        } else if (CaptchaActions.BIND_LOGIN.equals(action)) {
            return CaptchaActionType.BIND_LOGIN;
        } else {
            return CaptchaActionType.ACTION_UNKNOWN;
        }
    }
}
