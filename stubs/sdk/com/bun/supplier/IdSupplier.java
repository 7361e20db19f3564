/*
 * Stand-in for the MSA OAID SDK 1.0.13: the device identifiers handed to the listener. Only the
 * member the SDK calls.
 */
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
