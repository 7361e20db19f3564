package com.dalterio.module.trackcore.msa;

import android.content.Context;

/**
 * MSA SDK 1.0.2x (com.bun.miitmdid.interfaces listener), driven like {@link MsaSupplierA}. These
 * versions have no JLibrary entry to call first.
 */
public class MsaSupplierC extends MsaSupplierA {

    private static MsaSupplierC instance;

    private MsaSupplierC() {
        super("com.bun.miitmdid.interfaces.IIdentifierListener");
    }

    public static MsaSupplierC getInstance() {
        if (instance == null) {
            instance = new MsaSupplierC();
        }
        return instance;
    }

    @Override
    public void initEntry(Context context) {
    }
}
