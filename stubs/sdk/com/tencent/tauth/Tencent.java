package com.tencent.tauth;

/** Stand-in for the QQ open SDK's entry; the SDK only tells it the user granted its permissions. */
public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
