package com.dalterio.module.trackcore.msa;

import android.content.Context;

/**
 * MSA SDK 1.0.2x (com.bun.miitmdid.interfaces listener), driven like {@link MsaSupplier1010}. These
 * versions have no JLibrary entry to call first.
 */
public class MsaSupplier102x extends MsaSupplier1010 {

    private static MsaSupplier102x instance;

    private MsaSupplier102x() {
        super("com.bun.miitmdid.interfaces.IIdentifierListener");
    }

    public static MsaSupplier102x getInstance() {
        if (instance == null) {
            instance = new MsaSupplier102x();
        }
        return instance;
    }

    @Override
    public void initEntry(Context context) {
    }
}
