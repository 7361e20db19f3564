package com.dalterio.module.floatmenu.data;

/**
 * Notice mark of the service item, raised by FloatBall's push message reply and cleared when the item is opened.
 */
public class DisplayFlags {
    public static boolean showNotice = false;

    public static boolean hasNotice() {
        return showNotice;
    }
}
