/*
 * Chooses an MSA identifier supplier by probing which listener interface class is on the
 * classpath. It tries three package layouts in a fixed order and returns the matching supplier
 * singleton. If none is present, it falls back to a plain MittApi. The factory itself is a lazily
 * created singleton.
 */
package com.dalterio.module.trackcore.util;

import com.dalterio.module.trackcore.msa.MittApi;
import com.dalterio.module.trackcore.msa.MsaSupplier1010;
import com.dalterio.module.trackcore.msa.MsaSupplier1013;
import com.dalterio.module.trackcore.msa.MsaSupplier102x;

public class MittApiFactory {

    private static MittApiFactory instance;

    /**
     * Double-checked creation: the lock is taken only while the instance is still null.
     */
    public static MittApiFactory getInstance() {
        if (instance == null) {
            synchronized (MittApiFactory.class) {
                if (instance == null) {
                    instance = new MittApiFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Probes on every call; nothing is cached. The first class found wins, so the order sets
     * priority when several layouts are present. Catching Throwable also covers linkage errors,
     * not just ClassNotFoundException.
     */
    public MittApi createMittApi() {
        MittApi mitt = null;
        try {
            Class.forName("com.bun.supplier.IIdentifierListener");
            mitt = MsaSupplier1013.getInstance();
        } catch (Throwable noSupplierListener) {
            noSupplierListener.printStackTrace();
            try {
                Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                mitt = MsaSupplier102x.getInstance();
            } catch (Throwable noInterfacesListener) {
                noInterfacesListener.printStackTrace();
                try {
                    Class.forName("com.bun.miitmdid.core.IIdentifierListener");
                    mitt = MsaSupplier1010.getInstance();
                } catch (Throwable noCoreListener) {
                    noCoreListener.printStackTrace();
                    mitt = new MittApi();
                }
            }
        }
        return mitt;
    }
}
