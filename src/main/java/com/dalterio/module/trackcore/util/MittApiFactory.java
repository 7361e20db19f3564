package com.dalterio.module.trackcore.util;

import com.dalterio.module.trackcore.msa.MittApi;
import com.dalterio.module.trackcore.msa.MsaSupplierA;
import com.dalterio.module.trackcore.msa.MsaSupplierB;
import com.dalterio.module.trackcore.msa.MsaSupplierC;

public class MittApiFactory {

    private static MittApiFactory instance;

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
     * Probes the listener class names in this order, and the first one that loads picks its
     * supplier. Reordering the checks changes which supplier is chosen when several are present.
     */
    public MittApi createMittApi() {
        MittApi mitt = null;
        try {
            Class.forName("com.bun.supplier.IIdentifierListener");
            mitt = MsaSupplierB.getInstance();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            try {
                Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                mitt = MsaSupplierC.getInstance();
            } catch (Throwable throwable2) {
                throwable2.printStackTrace();
                try {
                    Class.forName("com.bun.miitmdid.core.IIdentifierListener");
                    mitt = MsaSupplierA.getInstance();
                } catch (Throwable throwable3) {
                    throwable3.printStackTrace();
                    // When none of the classes load, a plain MittApi is returned, so the result is
                    // never null.
                    mitt = new MittApi();
                }
            }
        }
        return mitt;
    }
}
