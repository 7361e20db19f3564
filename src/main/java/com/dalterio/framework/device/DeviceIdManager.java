/*
 * Singleton that forwards each device-id request, with the given context, to the track core's
 * DeviceIdProvider singleton and holds no state itself. getMacAddress maps to getMacAddressId.
 */
package com.dalterio.framework.device;

import android.content.Context;

import com.dalterio.module.trackcore.util.DeviceIdProvider;

/** The device ids the SDK's requests carry; the track core's DeviceIdProvider works them out. */
public class DeviceIdManager {

    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public String getDeviceId(Context context) {
        return DeviceIdProvider.getInstance().getDeviceId(context);
    }

    public String getImei(Context context) {
        return DeviceIdProvider.getInstance().getImei(context);
    }

    public String getMacAddress(Context context) {
        return DeviceIdProvider.getInstance().getMacAddressId(context);
    }
}
