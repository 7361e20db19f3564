/*
 * Stand-in for the MSA OAID SDK 1.0.13: the native library entry the app calls at start. Nothing
 * to load here.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
