/*
 * Stand-in for the MSA OAID SDK 1.0.13: the device's OAID service. It answers at once that OAID
 * is supported, with an OAID made from the app's package name (stable for one app, like a real
 * device's), and returns 0 (success).
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String oaid = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString();
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
