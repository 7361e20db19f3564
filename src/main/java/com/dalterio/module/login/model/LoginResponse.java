/*
 * Turns a login reply body into its access token, the still-encrypted u_info string, the
 * float-menu items and a decoded UserInfo. parse decrypts u_info with the SdkPrefs crypto key and
 * wraps the resulting JSON. UserInfo, CchMd and VerifyInfo are thin read-only views over JSON
 * objects, and their getters fall back to empty strings, 0 or a default when a key is missing.
 */
package com.dalterio.module.login.model;

import android.content.Context;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.module.floatwindow.bean.DisplayRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a login reply: access_token, u_info (encrypted with the app key; its JSON is the
 * UserInfo below) and the float-menu items (float_items). LoginRoutes (stubs/server) sends these
 * keys.
 */
public class LoginResponse {

    private String token;
    private String uinfo;
    private List<DisplayRequest> items = new ArrayList<>();
    private UserInfo userInfo;

    /**
     * Reads the reply. A reply that does not parse gives empty values; LoginManager then fails
     * on the u_info it decrypts itself.
     */
    public static LoginResponse parse(String body, Context context) {
        LoginResponse response = new LoginResponse();
        // Setting an empty UserInfo first means getUserInfo is never null: when the body or u_info
        // fails, callers get empty fields instead.
        response.userInfo = new UserInfo(new JSONObject());
        try {
            // If the body itself does not parse, token and uinfo stay null and items stays an
            // empty list, since the failure comes before they are set.
            JSONObject data = new JSONObject(body);
            response.token = data.optString("access_token");
            response.uinfo = data.optString("u_info");
            response.items = DisplayRequest.fromJsonArray(data.optJSONArray("float_items"));
            JSONObject info = new JSONObject();
            // An empty u_info skips decryption and gives an empty UserInfo. Trace: for a body
            // whose u_info cannot be decrypted, token and items are kept, but the catch leaves the
            // empty UserInfo from the start, so getUserId returns an empty string.
            if (response.uinfo.length() > 0) {
                info = new JSONObject(CryptoUtils.decrypt(response.uinfo, SdkPrefs.getCryptoKey(context)));
            }
            response.userInfo = new UserInfo(info);
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        return response;
    }

    public String getToken() {
        return token;
    }

    public String getUinfo() {
        return uinfo;
    }

    public List<DisplayRequest> getItems() {
        return items;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private final JSONObject json;
        private final CchMd cchMd;
        private final VerifyInfo verifyInfo;

        /**
         * Missing cch_md or verify_info become empty objects, so getCchMd and getVerifyInfo never
         * return null.
         */
        UserInfo(JSONObject json) {
            this.json = json;
            JSONObject cm = json.optJSONObject("cch_md");
            this.cchMd = new CchMd(cm == null ? new JSONObject() : cm);
            JSONObject vi = json.optJSONObject("verify_info");
            this.verifyInfo = new VerifyInfo(vi == null ? new JSONObject() : vi);
        }

        public String getUserId() {
            return json.optString("uid");
        }

        public String getAccountId() {
            return json.optString("account_id");
        }

        public String getUsername() {
            return json.optString("uname");
        }

        public String getVname() {
            return json.optString("vname");
        }

        /** "3" is a visitor. */
        public String getAccountType() {
            return json.optString("account_type");
        }

        public String getPassword() {
            return json.optString("pwd");
        }

        public String getSessionKey() {
            return json.optString("session_key");
        }

        public String getOpenId() {
            return json.optString("open_id");
        }

        public boolean isRegistered() {
            // optString turns a JSON boolean true into the string true as well, so both forms
            // count as registered; any other value, or a missing key, is false.
            return "true".equals(json.optString("is_reg"));
        }

        public CchMd getCchMd() {
            return cchMd;
        }

        public VerifyInfo getVerifyInfo() {
            return verifyInfo;
        }
    }

    public static class CchMd {
        private final JSONObject json;

        CchMd(JSONObject json) {
            this.json = json;
        }

        public String getCchId() {
            return json.optString("cch_id");
        }

        public String getMdId() {
            return json.optString("md_id");
        }
    }

    /** The real-name / anti-addiction state of the account. */
    public static class VerifyInfo {
        private final JSONObject json;

        VerifyInfo(JSONObject json) {
            this.json = json;
        }

        /** "0" real-name checked (see sub type), "1" not checked, "3" must check now. */
        public String getVerifyType() {
            return json.optString("verify_type");
        }

        public String getVerifyPhone() {
            return json.optString("verify_phone");
        }

        public int getAge() {
            // 0 when age is missing or not a number.
            return json.optInt("age");
        }

        /** "4" asks for the adult check. */
        public String getAgeStatus() {
            return json.optString("age_status");
        }

        public String getSubType() {
            // A missing sub_type reads as 0, unlike the other getters here, which give an empty
            // string.
            return json.optString("sub_type", "0");
        }

        public String getConfirmState() {
            return json.optString("confirm_state");
        }
    }
}
