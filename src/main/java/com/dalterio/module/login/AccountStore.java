/*
 * Encrypts login request parameters and keeps the last-used account on the device through
 * SdkPrefs. The encode methods put one or two fields into a JSONObject and encrypt its text with
 * the SdkPrefs secret key, returning the ciphertext to the caller. Two records are persisted. The
 * first is a raw account JSON in the last-login uinfo slot. The second is an AccountInfo record in
 * the last-login account slot, whose password is encrypted with SecretKeyProvider's key before the
 * whole object is encrypted with a fixed string key. updateStoredAccount reads the second record
 * to decide whether to rewrite the first.
 */
package com.dalterio.module.login;

import android.content.Context;
import android.text.TextUtils;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.module.login.model.AccountInfo;
import com.dalterio.module.login.crypto.SecretKeyProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号信息的加密存取
 */
public class AccountStore {


    /**
     * 构造传递参数的json串
     */
    public static String encodeVnameAndPwd(Context context, String vname, String pwd) throws JSONException {
        // With org.json, putting a null value removes the key, so a null pwd yields ciphertext of
        // {"vname":...} with no pwd field.
        JSONObject jo = new JSONObject();
        jo.put("vname", vname);
        jo.put("pwd", pwd);
        return CryptoUtils.encrypt(jo.toString(), SdkPrefs.getSecretKey(context));
    }

    /**
     * Same pattern as encodeVnameAndPwd, but the JSON field is named bind_val while the parameter
     * is bindId.
     */
    public static String encodeUnameAndBindVal(Context context, String uname, String bindId) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("uname", uname);
        jo.put("bind_val", bindId);
        return CryptoUtils.encrypt(jo.toString(), SdkPrefs.getSecretKey(context));
    }

    /**
     * The caller chooses the field name; a null value leaves the object empty, so "{}" is what
     * gets encrypted.
     */
    public static String encodeSingleField(Context context, String key, String value) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put(key, value);
        return CryptoUtils.encrypt(jo.toString(), SdkPrefs.getSecretKey(context));
    }

    public static String encodeVname(Context context, String vname) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("vname", vname);
        return CryptoUtils.encrypt(jo.toString(), SdkPrefs.getSecretKey(context));
    }

    /**
     * 加密后存储的json串
     */
    public static void saveStoredAccountJson(Context context, String json) {
        // A null argument leaves the previously stored record untouched rather than clearing it.
        if (json == null) {
            return;
        }
        // The fixed string key here must match the one readStoredAccountJson decrypts with, or
        // reads will no longer recover this record.
        SdkPrefs.setLastLoginAccountUinfo(context, CryptoUtils.encrypt(json, ".com.dalterio.sdk"));
    }

    public static void clearStoredAccount(Context context) {
        // An empty string rather than a removal, which readStoredAccountJson's TextUtils.isEmpty
        // check turns into a null result.
        SdkPrefs.setLastLoginAccountUinfo(context, "");
    }

    public static String readStoredAccountJson(Context context) {
        String uinfo = SdkPrefs.getLastLoginAccountUinfo(context);
        if (TextUtils.isEmpty(uinfo)) {
            return null;
        }
        String json = CryptoUtils.decrypt(uinfo, ".com.dalterio.sdk");
        // A decrypted value of exactly "2" is reported to callers the same way as an absent
        // record.
        if (json.equals("2")) {
            return null;
        }
        return json;
    }



    /**
     * Reverses saveAccountInfo. The outer layer is decrypted with the fixed key, then pwd is
     * decrypted with SecretKeyProvider's key. If any of uName, vName, pwd or isVisitor is missing,
     * getString or getBoolean throws JSONException and the method returns null instead of a partly
     * filled AccountInfo.
     */
    public static AccountInfo loadAccountInfo(Context context) {
        String oldJson = SdkPrefs.getLastLoginAccount(context);
        if (TextUtils.isEmpty(oldJson)) {
            return null;
        }
        String json = CryptoUtils.decrypt(oldJson, ".com.dalterio.sdk");
        try {
            JSONObject obj = new JSONObject(json);
            AccountInfo info = new AccountInfo();
            info.setUName(obj.getString("uName"));
            info.setVName(obj.getString("vName"));
            info.setPwd(CryptoUtils.decrypt(obj.getString("pwd"), SecretKeyProvider.getSecretKey(context)));
            info.setVisitor(obj.getBoolean("isVisitor"));
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The field names written here must stay identical to those loadAccountInfo and
     * updateStoredAccount read. If JSON building fails, the exception is only logged and the old
     * stored account remains.
     */
    public static void saveAccountInfo(Context context, AccountInfo  account) {
        if (account == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("uName", account.getUName());
            obj.put("vName", account.getVName());
            obj.put("pwd", CryptoUtils.encrypt(account.getPwd(), SecretKeyProvider.getSecretKey(context)));
            obj.put("isVisitor", account.isVisitor());
            SdkPrefs.setLastLoginAccount(context, CryptoUtils.encrypt(obj.toString(), ".com.dalterio.sdk"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once when no AccountInfo record is stored, so the uinfo record can only be
     * changed once saveAccountInfo has run.
     */
    public static void updateStoredAccount(Context context, AccountInfo account) {
        String oldJson = SdkPrefs.getLastLoginAccount(context);
        if (TextUtils.isEmpty(oldJson)) {
            return;
        }
        String json = CryptoUtils.decrypt(oldJson, ".com.dalterio.sdk");
        try {
            JSONObject obj = new JSONObject(json);
            AccountInfo info = new AccountInfo();
            info.setUName(obj.getString("uName"));
            info.setVName(obj.getString("vName"));
            info.setPwd(CryptoUtils.decrypt(obj.getString("pwd"), SecretKeyProvider.getSecretKey(context)));
            info.setVisitor(obj.getBoolean("isVisitor"));
            // The stored uName is compared with both the new uName and the new vName. For example,
            // stored uName "abc" matches an account whose vName is "abc" even if its uName
            // differs.
            if (info.getUName().equals(account.getUName()) || info.getUName().equals(account.getVName())) {
                // Only pwd and the lower-case vname of the uinfo record are replaced; every other
                // field it holds is kept and re-encrypted by saveStoredAccountJson.
                json = readStoredAccountJson(context);
                if (json == null) {
                    return;
                }
                try {
                    JSONObject uinfo = new JSONObject(json);
                    uinfo.put("pwd", account.getPwd());
                    uinfo.put("vname", account.getVName());
                    saveStoredAccountJson(context, uinfo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
