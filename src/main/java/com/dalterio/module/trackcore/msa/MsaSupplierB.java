package com.dalterio.module.trackcore.msa;

/**
 * MSA SDK 1.0.13 (com.bun.supplier listener), driven like {@link MsaSupplierA}.
 */
public class MsaSupplierB extends MsaSupplierA {

    private static MsaSupplierB instance;

    private MsaSupplierB() {
        super("com.bun.supplier.IIdentifierListener");
    }

    public static MsaSupplierB getInstance() {
        if (instance == null) {
            instance = new MsaSupplierB();
        }
        return instance;
    }
}
