/*
 * Keeps the accounts logged in on this device in private SharedPreferences as one encrypted JSON
 * array under a single key. Each public method decodes the whole array into AccountInfo objects.
 * The two writers change that list and pass it to store, which re-sorts it by last login time,
 * newest first, then re-encodes and saves it. Nothing is cached, so every call reads what the last
 * write left.
 */
package com.dalterio.module.login.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.module.login.model.AccountInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 本机登录过的账号列表 (the switch page's list). Kept as one JSON array, encrypted with the same
 * fixed key as AccountStore's records; the latest login comes first.
 */
public class AccountRecords {

    private static final String PREFS = "rsdk_login_accounts";
    private static final String KEY = "accounts";
    /**
     * Used both to encrypt in store and to decrypt in getAccounts; data written under one value
     * reads back only under that value.
     */
    private static final String CRYPT_KEY = ".com.dalterio.sdk";

    /**
     * Empty list when nothing is stored. A failed decrypt or parse is caught and the entries read
     * before it are kept, so a bad record part way through gives a shorter list, not an error.
     * Missing fields read as empty strings, false or 0.
     */
    public static ArrayList<AccountInfo> getAccounts(Context context) {
        ArrayList<AccountInfo> list = new ArrayList<>();
        String stored = prefs(context).getString(KEY, "");
        if (TextUtils.isEmpty(stored)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(CryptoUtils.decrypt(stored, CRYPT_KEY));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                AccountInfo info = new AccountInfo();
                info.setUsername(o.optString("uname"));
                info.setVname(o.optString("vname"));
                info.setUserId(o.optString("uid"));
                info.setPwd(o.optString("pwd"));
                info.setVisitor(o.optBoolean("visitor"));
                info.setLoginTimes(o.optInt("login_times"));
                info.setLastLoginTime(o.optLong("last_login"));
                list.add(info);
            }
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** The saved account with this vname, or null. */
    public static AccountInfo getAccount(Context context, String vname) {
        // First match in a freshly decoded list; changing the returned object saves nothing until
        // it is passed to saveAccount or updateAccount.
        for (AccountInfo info : getAccounts(context)) {
            if (TextUtils.equals(info.getVname(), vname)) {
                return info;
            }
        }
        return null;
    }

    /** Saves a login: replaces the account with the same vname, or adds it. */
    public static void saveAccount(Context context, AccountInfo account) {
        ArrayList<AccountInfo> list = getAccounts(context);
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getVname(), account.getVname())) {
                list.remove(i);
                break;
            }
        }
        // Being first decides its place only among equal lastLoginTime values, because store sorts
        // by that time and Collections.sort is stable. For example, an account saved with time 0
        // beside one with 1000 ends up second.
        list.add(0, account);
        store(context, list);
    }

    /**
     * Changes the logged-in account's name, password or visitor state (a new password, a visitor
     * bound to a name): the account with this vname, else the latest login. Its login count and
     * time stay.
     */
    public static void updateAccount(Context context, AccountInfo account) {
        ArrayList<AccountInfo> list = getAccounts(context);
        if (list.isEmpty()) {
            return;
        }
        AccountInfo target = list.get(0);
        for (AccountInfo info : list) {
            if (TextUtils.equals(info.getVname(), account.getVname())) {
                target = info;
                break;
            }
        }
        // Empty or null fields in the argument keep the saved values, so callers may send only
        // what changed; the visitor flag is copied every time.
        if (!TextUtils.isEmpty(account.getUsername())) target.setUsername(account.getUsername());
        if (!TextUtils.isEmpty(account.getVname())) target.setVname(account.getVname());
        if (!TextUtils.isEmpty(account.getUserId())) target.setUserId(account.getUserId());
        if (!TextUtils.isEmpty(account.getPwd())) target.setPwd(account.getPwd());
        target.setVisitor(account.isVisitor());
        store(context, list);
    }

    private static void store(Context context, ArrayList<AccountInfo> list) {
        Collections.sort(list, new Comparator<AccountInfo>() {
            @Override
            public int compare(AccountInfo a, AccountInfo b) {
                return Long.compare(b.getLastLoginTime(), a.getLastLoginTime());
            }
        });
        JSONArray array = new JSONArray();
        // A JSONException ends the loop, yet the entries already built are still saved below and
        // the rest are dropped.
        try {
            for (AccountInfo info : list) {
                JSONObject o = new JSONObject();
                // JSONObject.put removes the key for a null value, so a null field reads back as
                // an empty string.
                o.put("uname", info.getUsername());
                o.put("vname", info.getVname());
                o.put("uid", info.getUserId());
                o.put("pwd", info.getPwd());
                o.put("visitor", info.isVisitor());
                o.put("login_times", info.getLoginTimes());
                o.put("last_login", info.getLastLoginTime());
                array.put(o);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // read already sees this list.
        prefs(context).edit().putString(KEY, CryptoUtils.encrypt(array.toString(), CRYPT_KEY)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
