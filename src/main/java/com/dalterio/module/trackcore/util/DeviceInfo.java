/*
 * Collects device, app, network, locale, memory and storage facts from Android system services and
 * shell or proc sources. Each getter stands alone, with no shared state. It also holds the id
 * checks that DeviceIdProvider uses to rank identifiers, plus an MD5 hex helper. Most getters
 * return "" or 0 rather than throwing when a service or file is missing.
 */
package com.dalterio.module.trackcore.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalterio.open.common.AppUtils;
import com.dalterio.open.common.DeviceUtils;
import com.dalterio.open.common.NetworkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {
    
    /**
     * Reads the ABI via getprop. The order of the checks matters: "x86_64" contains "x86" and so
     * maps to "x86". A null line throws, and the catch leaves the "armeabi" default.
     */
    public static String getCpuAbi() {
        String arch = "armeabi"; //arm32
        try {
            Process process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            process.destroy();
            if (line.contains("x86")) {
                arch = "x86";
            } else if (line.contains("armeabi-v7a")) {
                arch = "armeabi-v7a";
            } else if (line.contains("arm64-v8a")) {
                arch = "arm64-v8a";
            }
        } catch (Exception ignored) {
        }
        return TextUtils.isEmpty(arch) ? "armeabi" : arch;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getSdkVersion() {
        return "6.0.5";
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static int getVersionFlag() {
        return 1;
    }

    public static long getReservedLong() {
        return 0;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Translates NetworkUtils' enum into a label. Any value not listed, including new enum
     * constants, yields "UNKNOWN".
     */
    public static String getNetworkTypeName(Context context) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(context);
        switch (networkType) {
            case NETWORK_NO:
                return "NO_NETWORK";
            case NETWORK_WIFI:
                return "WIFI";
            case NETWORK_4G:
                return "4G";
            case NETWORK_3G:
                return "3G";
            case NETWORK_2G:
                return "2G";
            case NETWORK_ETHERNET:
                return "ETHERNET";
            case NETWORK_5G:
                return "5G";
        }
        return "UNKNOWN";
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        return manager.getNetworkOperatorName();
    }

    public static Locale getSystemLocale() {
        return getLocaleOf(Resources.getSystem().getConfiguration());
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static String getModel() {
        return DeviceUtils.getModel();
    }

    /**
     * Known SIM operator codes map to fixed carrier names. Any other code is returned unchanged,
     * and a missing service or operator gives "".
     */
    public static String getCarrierName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }

        String operator = telephonyManager.getSimOperator();

        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46007":
            case "46020":
                //中国移动
                return "中国移动";
            case "46001":
            case "46006":
            case "46009":
                //中国联通
                return "中国联通";
            case "46003":
            case "46005":
            case "46011":
                //中国电信
                return "中国电信";
        }
        return operator;
    }

    public static String getSimOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }

        return TextUtils.isEmpty(telephonyManager.getSimOperatorName()) ? "" : telephonyManager.getSimOperatorName();
    }

    /**
     * From Android N on, the configuration holds a locale list and its first entry is used. Older
     * releases have only the single locale field.
     */
    private static Locale getLocaleOf(Configuration config) {
        boolean hasAndroidN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        if (hasAndroidN) {
            return config.getLocales().get(0);
        } else {
            return config.locale;
        }
    }

    public static String getAppVersionName(Context context) {
        return AppUtils.getAppVersionName(context);
    }

    /**
     * Free space on the data partition, in bytes, is blockSize times availableBlocks. Both are
     * held as longs, so the product does not overflow int. Formatter turns it into text such as
     * "1.2 GB".
     */
    public static String getAvailableStorage(Context context) {
        File dataDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDir.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return Formatter.formatFileSize(context, blockSize * availableBlocks);
    }

    /**
     * If the activity service is missing, the MemoryInfo keeps its default availMem, so the result
     * is the formatted zero value.
     */
    public static String getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }

        return Formatter.formatFileSize(context, memoryInfo.availMem);
    }

    public static String getCountryCode(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getAppPackageName(Context context) {
        return AppUtils.getAppPackageName(context);
    }

    /**
     * Rejects an empty value and the one listed constant. The rest is stripped to word characters,
     * must be at least 8 characters long, and must not consist of a single character repeated. For
     * example, "11111111" is rejected, while "a1b2c3d4" is accepted.
     */
    public static boolean isUsableId(String androidId) {
        if (TextUtils.isEmpty(androidId) || androidId.equals("9774d56d682e549c")) {
            return false;
        }
        String replaceItem = androidId.replaceAll("[^\\w]", "");
        if (TextUtils.isEmpty(replaceItem) || replaceItem.length() < 8) {
            return false;
        }
        // With matches(), the whole string must be one repeated character. A partial repeat such
        // as "aab" does not match.
        String regex = "(\\w)(\\1)+";
        if (replaceItem.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * The same length and repeat rules as isUsableId, with no blocked constant.
     */
    public static boolean isNonRepeatingId(String item) {
        if (TextUtils.isEmpty(item)) {
            return false;
        }
        String replaceItem = item.replaceAll("[^\\w]", "");
        if (TextUtils.isEmpty(replaceItem) || replaceItem.length() < 8) {
            return false;
        }
        String regex = "(\\w)(\\1)+";
        if (replaceItem.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * Parses only the first line of /proc/meminfo, such as "MemTotal: 3823000 kB". The value is
     * taken as kB and multiplied by 1024, giving 3914752000 bytes. Any read or parse failure
     * returns 0.
     */
    public static long getTotalMemory() {
        long totalSize = 0;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String line = br.readLine();
            String[] parts = line.split("\\s+");
            totalSize = Long.valueOf(parts[1]) * 1024;
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalSize;
    }

    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns "0" rather than "" when no Android ID is available.
     */
    public static String getAndroidIdOrDefault(Context context) {
        return TextUtils.isEmpty(DeviceUtils.getAndroidID(context)) ? "0" : DeviceUtils.getAndroidID(context);
    }

    /**
     * The same rules as isNonRepeatingId. For example, a MAC "02:00:00:00:00:00" cleans to
     * "020000000000", which passes because it is not a single repeated character.
     */
    public static boolean isPlainId(String item) {
        if (TextUtils.isEmpty(item)) {
            return false;
        }
        String replaceItem = item.replaceAll("[^\\w]", "");
        if (TextUtils.isEmpty(replaceItem) || replaceItem.length() < 8) {
            return false;
        }
        String regex = "(\\w)(\\1)+";
        if (replaceItem.matches(regex)) {
            return false;
        }
        return true;
    }

    /**
     * The casts before multiplying keep the older int-returning API from overflowing on large
     * volumes. An empty path returns 0 before StatFs is created.
     */
    public static long getStorageCapacity(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        long capacity = 0;
        StatFs statFs = new StatFs(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            capacity = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
        } else {
            capacity = ((long) statFs.getBlockSize()) * ((long) statFs.getBlockCount());
        }
        return capacity;
    }

    /**
     * Adds an all-digits rule to the other id checks. For example, "860123456" passes, "86012345a"
     * fails, and "00000000" fails as a repeat.
     */
    public static boolean isNumericId(String item) {
        if (TextUtils.isEmpty(item)) {
            return false;
        }
        String replaceItem = item.replaceAll("[^\\w]", "");
        if (TextUtils.isEmpty(replaceItem) || replaceItem.length() < 8) {
            return false;
        }
        String regex = "^[0-9]*$";
        if (!replaceItem.matches(regex)) {
            return false;
        }
        regex = "(\\w)(\\1)+";
        if (replaceItem.matches(regex)) {
            return false;
        }
        return true;
    }

    public static int getAppVersionCode(Context context) {
        return AppUtils.getAppVersionCode(context);
    }

    //--------------MD5
    public static String md5Hex(String src) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] b = md5.digest(src.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(b.length * 2);

            for (int i = 0; i < b.length; ++i) {
                int v = b[i] & 255;
                if (v < 16) {
                    sb.append("0");
                }

                sb.append(Integer.toHexString(v));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException("Huh, MD5 should be supported?", ex);
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", ex);
        }
    }
}
