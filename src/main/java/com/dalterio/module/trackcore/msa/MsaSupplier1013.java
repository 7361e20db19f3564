/*
 * Runs the parent's reflection flow with the com.bun.supplier listener interface and inherits
 * initEntry, which calls JLibrary.InitEntry.
 */
package com.dalterio.module.trackcore.msa;

/**
 * MSA SDK 1.0.13 (com.bun.supplier listener), driven like {@link MsaSupplier1010}.
 */
public class MsaSupplier1013 extends MsaSupplier1010 {

    private static MsaSupplier1013 instance;

    /**
     * Private, so getInstance is the only way to create one.
     */
    private MsaSupplier1013() {
        super("com.bun.supplier.IIdentifierListener");
    }

    public static MsaSupplier1013 getInstance() {
        if (instance == null) {
            instance = new MsaSupplier1013();
        }
        return instance;
    }
}
