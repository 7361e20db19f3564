/*
 * Stand-in for the MSA (mobile security alliance) OAID SDK 1.0.13, a device-side library the host
 * app ships: the listener MdidSdkHelper.InitSdk answers through. Only the member the SDK calls.
 */
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
