package com.dalterio.module.floatmenu.data;

/**
 * Notice marks of the items that may sit under "更多"; "更多" carries a mark while any is set.
 */
public class DialogFlags {
    public static boolean giftNotice = false;
    public static boolean serviceNotice = false;
    public static boolean messageNotice = false;

    public static boolean hasNotice() {
        return giftNotice || serviceNotice || messageNotice;
    }
}
