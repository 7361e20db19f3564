/*
 * Reads the app's settings from the sjoys_app.ini properties file, checks the required keys, saves
 * the values in SdkPrefs and returns them as an AppBean. app_id, cch_id, md_id and sdkversion are
 * required, and sdkversion must equal "6.0.5". A failed check shows a short toast naming the key
 * and returns null, and so does a file that cannot be loaded, so callers must handle null.
 * Optional keys fall back to "0", except oneKey_login, which falls back to "1". Nothing is written
 * to SdkPrefs until every check has passed.
 */
package com.dalterio.msdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.utils.SdkUtils;
import com.dalterio.framework.utils.WebDialogUtils;
import com.dalterio.msdk.model.bean.AppBean;

import java.util.Properties;

public class MAppConfig {
    /**
     * The toasts direct the user to assets/, where this file is looked for.
     */
    private static String CONFIG_FILE_NAME = "sjoys_app.ini";

    public static AppBean initConfig(Context context) {
        AppBean appBean = new AppBean();
        Properties properties = SdkUtils.loadProperties(context, CONFIG_FILE_NAME);
        // A file that cannot be loaded only logs a warning and shows no toast.
        if (properties == null) {
            Log.w("RS_M", "sjoys_app.ini params read exception, appBean is null.");
            return null;
        }
        String appId = properties.getProperty("app_id");
        String cchId = properties.getProperty("cch_id");
        String mdId = properties.getProperty("md_id");
        String debug = properties.getProperty("debug");
        String sdkVersion = properties.getProperty("sdkversion");
        // The key name must be written in the file exactly as spelled here.
        String floatWindowLocation = properties.getProperty("sdk_floatwindow_lacation");
        String requestPermissions = properties.getProperty("requestPermissions");
        String autoRegisterVisitor = properties.getProperty("autoRegisterVisitor");
        String oneKeyLogin = properties.getProperty("oneKey_login");
        // The checks run in the order app_id, cch_id, md_id, sdkversion, so only the first missing
        // key is reported.
        if (TextUtils.isEmpty(appId)) {
            WebDialogUtils.showShortToast(context, "please check assets/sjoys_app.ini，app_id is null!");
            return null;
        } else if (TextUtils.isEmpty(cchId)) {
            WebDialogUtils.showShortToast(context, "please cheak assets/sjoys_app.ini，cch_id  is null!");
            return null;
        } else if (TextUtils.isEmpty(mdId)) {
            WebDialogUtils.showShortToast(context, "please cheak assets/sjoys_app.ini，md_id  is null!");
            return null;
        } else if (TextUtils.isEmpty(sdkVersion)) {
            WebDialogUtils.showShortToast(context, "please cheak assets/sjoys_app.ini，sdkVersion is null!");
            return null;
        } else {
            // debug defaults to "0", and only the exact text "1" turns debug on in the bean;
            // "true" counts as off.
            if (TextUtils.isEmpty(debug)) {
                debug = "0";
            }
            // Only one exact string is accepted, so "6.0.4" or "6.0" returns null.
            if (!"6.0.5".equals(sdkVersion)) {
                WebDialogUtils.showShortToast(context, "please cheak assets/sjoys_app.ini，sdkversion is illegal!");
                return null;
            }
            if (TextUtils.isEmpty(floatWindowLocation)) {
                floatWindowLocation = "0";
            }
            if (TextUtils.isEmpty(requestPermissions)) {
                requestPermissions = "0";
            }
            if (TextUtils.isEmpty(autoRegisterVisitor)) {
                autoRegisterVisitor = "0";
            }
            SdkPrefs.setAppId(context, appId);
            SdkPrefs.setCchId(context, cchId);
            SdkPrefs.setMdId(context, mdId);
            SdkPrefs.setSdkVersion(context, sdkVersion);
            SdkPrefs.setFloatWindowLocation(context, floatWindowLocation);
            SdkPrefs.setRequestPermissions(context, requestPermissions);
            // Built from the version just stored; since only "6.0.5" passes the check, this gives
            // "android_6.0.5".
            SdkPrefs.setSdkNodeVersion(context, String.format("android_%s", SdkPrefs.getSdkVersion(context)));
            SdkPrefs.setAutoRegisterVisitor(context, autoRegisterVisitor);
            SdkPrefs.setOneKeyLogin(context, TextUtils.isEmpty(oneKeyLogin) ? "1" : oneKeyLogin);
            // requestPermissions and oneKey_login are stored only in SdkPrefs, and debug is stored
            // only in the bean.
            appBean.setApp_id(appId);
            appBean.setCch_id(cchId);
            appBean.setMd_id(mdId);
            appBean.setSdk_version(sdkVersion);
            appBean.setDebug("1".equals(debug));
            appBean.setSdk_floatwindow_lacation(floatWindowLocation);
            appBean.setAutoRegisterVisitor(autoRegisterVisitor);
            return appBean;
        }
    }
}
