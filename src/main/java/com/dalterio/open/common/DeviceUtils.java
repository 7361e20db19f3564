/*
 * Reads the manufacturer, model, Android ID and Wi-Fi MAC, turning null or unavailable values into
 * "", except the manufacturer, which is passed on as Build gives it.
 */
package com.dalterio.open.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息。取不到的值返回 ""。
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        String model = Build.MODEL;
        // Removes all whitespace, not just the ends: " Pixel 7 Pro" becomes "Pixel7Pro".
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 先查网络接口 wlan0，再查 WifiManager；系统隐藏 MAC 时得到的 02:00:00:00:00:00 视为取不到。
     */
    public static String getMacAddress(Context context) {
        String mac = "";
        try {
            // Every interface is checked without stopping, so a later wlan0 would overwrite an
            // earlier one.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] bytes = ni.getHardwareAddress();
                if ("wlan0".equalsIgnoreCase(ni.getName()) && bytes != null && bytes.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Each byte prints as two lowercase hex digits plus a colon, and the trailing
                    // colon is then cut: 6 bytes give 17 characters.
                    for (byte b : bytes) sb.append(String.format("%02x:", b));
                    mac = sb.substring(0, sb.length() - 1);
                }
            }
            // The WifiManager path runs only when no wlan0 address was found.
            if (mac.isEmpty()) {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
                if (info != null && info.getMacAddress() != null) mac = info.getMacAddress();
            }
        } catch (Exception e) {
            // Any failure is printed, and the value found so far is kept.
            e.printStackTrace();
        }
        // The placeholder is rejected whichever path produced it.
        return "02:00:00:00:00:00".equals(mac) ? "" : mac;
    }
}
