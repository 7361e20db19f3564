/*
 * Produces and caches device identifiers: IMEI, MAC, Android ID and a derived device id. Each
 * getter reads PrefStore first and only queries the device when nothing is stored. It then writes
 * the value back, so later calls return the cached value. getDeviceId falls back to
 * buildDeviceFingerprint, which tries the OAID, IMEI, MAC and Android ID in turn and hashes the
 * first one that passes a DeviceInfo check. A random id from UuidGenerator is the final fallback.
 */
package com.dalterio.module.trackcore.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dalterio.module.trackcore.config.PrefStore;
import com.dalterio.open.common.DeviceUtils;
import com.dalterio.open.common.EncryptUtils;
import com.dalterio.open.common.PhoneUtils;

import java.io.File;

/**
 * 设备身份标识获取
 */
public class DeviceIdProvider {
    private static DeviceIdProvider instance;

    private DeviceIdProvider() {}

    private final static String phoneStatePermission = "android.permission.READ_PHONE_STATE";
    private final static String fallbackSalt = "p9tjq0mbitlr";
    private final static String macSuffix = "_Mac";
    private final static String utsFileSuffix = ".uts";

    /**
     * Creation happens under the class lock, so two threads that both see a null instance in
     * getInstance still end up with one object.
     */
    private static DeviceIdProvider getOrCreateInstance() {
        synchronized (DeviceIdProvider.class) {
            if (instance == null)
                instance = new DeviceIdProvider();

            return instance;
        }
    }

    private String getManufacturerName() {
        String brand = DeviceUtils.getManufacturer();
        if (TextUtils.isEmpty(brand)) {
            brand = "Device";
        }
        return brand;
    }

    /**
     * This check runs without the lock and only takes the synchronized path while no instance
     * exists yet.
     */
    public static DeviceIdProvider getInstance() {
        if (instance == null) {
            return getOrCreateInstance();
        }
        return instance;
    }

    /**
     * Returns "" without touching storage when neither PrefStore nor the phone yields a value. The
     * device is queried only if READ_PHONE_STATE is granted, and any exception from PhoneUtils is
     * swallowed.
     */
    public String getImei(Context context) {
        // 从存储中取出IMEI号
        String imei = PrefStore.getDeviceImei(context);
        if (TextUtils.isEmpty(imei)) {
            try {
                if (hasPermissions(context, phoneStatePermission)) {
                    imei = PhoneUtils.getIMEI(context);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(imei)) {
            return "";
        }
        // Keeps only word characters, so stored and returned IMEIs have no separators. For
        // example, "86-01 23" becomes "860123".
        String replaceItem = imei.replaceAll("[^\\w]", "");

        //保存IMEI号
        PrefStore.setDeviceImei(context, replaceItem);
        return replaceItem;
    }

    /**
     * 读取已保存的设备id，无效时重新生成并保存
     */
    public String getDeviceId(Context context) {
        // A stored id is kept unless it is empty or equals the one listed constant, in which case
        // a fresh fingerprint is built.
        String id = PrefStore.getDev(context);

        if (TextUtils.isEmpty(id) || id.toLowerCase().equals("1e4a1b03d1b6cd8a174a826f76e009f4")) {
            id = buildDeviceFingerprint(context);
        }
        // The id is written back as built, but the caller always receives a lower-cased copy.
        PrefStore.setDev(context, id);
        return id.toLowerCase();
    }

    /**
     * Same cache, query and strip flow as getImei, but with no permission check. For example,
     * "aa:bb:cc:dd:ee:ff" is saved as "aabbccddeeff".
     */
    public String getMacAddressId(Context context) {
        // 从存储中取出Mac地址
        String mac = PrefStore.getDeviceMac(context);
        if (TextUtils.isEmpty(mac)) {
            try {
                mac = DeviceUtils.getMacAddress(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        String replaceItem = mac.replaceAll("[^\\w]", "");
        //保存Mac地址
        PrefStore.setDeviceMac(context, replaceItem);
        return replaceItem;
    }

    /**
     * Writes back whatever value it ends up with, even an empty one.
     */
    public String getAndroidIdValue(Context context) {
        String androidId = PrefStore.getDeviceAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceUtils.getAndroidID(context);
        }
        PrefStore.setDeviceAndroidId(context, androidId);
        return androidId;
    }

    /**
     * 设备唯一id优先级如下，先判断如前一项是否符合要求，符合要求就不再判断后面的：
     * OAID > IMEI > Mac > AndroidId > uuid
     */
    private String buildDeviceFingerprint(Context context) {
        // The MAC is kept only if isPlainId accepts it. If cleaning throws, the raw value is used
        // as it is.
        String mac = "";
        String rawMac = "";
        try {
            rawMac = getMacAddressId(context);
            if (DeviceInfo.isPlainId(rawMac)) {
                mac = rawMac.replaceAll("[^\\w]", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mac = rawMac;
        }
        // The OAID is read only from PrefStore and is never queried here. If it passes
        // isNonRepeatingId, the id is the MD5 of the OAID plus the MAC.
        String base = PrefStore.getDeviceOaid(context);
        if (DeviceInfo.isNonRepeatingId(base)) {
            return EncryptUtils.encryptMD5ToString(base + mac);
        }
        //OAID 不满足条件，需要获取IMEI
        try {
            // Without the permission, base still holds the rejected OAID. isNumericId enforces
            // every rule of isNonRepeatingId, so that leftover OAID cannot pass the next check.
            if (hasPermissions(context, phoneStatePermission)) {
                base = this.getImei(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (DeviceInfo.isNumericId(base)) {
            return EncryptUtils.encryptMD5ToString(base + mac);
        }

        //IMEI 不满足条件，使用Mac地址
        if (DeviceInfo.isPlainId(mac)) {
            return EncryptUtils.encryptMD5ToString(mac + mac);
        }
        //Mac地址 不满足条件，使用AndroidId
        base = getAndroidIdValue(context);
        // The Android ID is hashed together with the MAC, which may be "" here because the MAC
        // failed isPlainId above.
        if (DeviceInfo.isUsableId(base)) {
            return EncryptUtils.encryptMD5ToString(base + mac);
        }
        //AndroidId 不满足条件，生成uuid
        return EncryptUtils.encryptMD5ToString(UuidGenerator.generateId());
    }

    /**
     * Calls mkdirs on the external storage root and returns its absolute path. Any exception is
     * only printed.
     */
    private String getExternalStorageDir() {

        File externalDirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator);

        try {
            if (!externalDirFile.exists() || externalDirFile.isDirectory()) {
                externalDirFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return externalDirFile.getAbsolutePath();
    }

    /**
     * Below Android M, permissions are granted at install time, so the method returns true without
     * checking, even for a null context. From M on, every listed permission must be granted, and
     * an empty list returns true.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }

        for (String permission : permissions) {
            if (context.checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
