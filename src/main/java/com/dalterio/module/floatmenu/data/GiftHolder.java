package com.dalterio.module.floatmenu.data;

/**
 * Notice mark of the gift item, raised by FloatBall's push message reply and cleared when the item is opened.
 */
public class GiftHolder {
    public static boolean showNotice = false;

    public static boolean hasNotice() {
        return showNotice;
    }
}
