package com.dalterio.module.floatmenu.data;

/**
 * Bind state of the logged-in account from the bind-info reply. A visitor counts as verified.
 */
public class AccountHolder {
    public static boolean hasMobile = false;
    public static boolean hasId = false;
    public static boolean verified = false;

    /**
     * "我的" carries a notice mark until the account has both a phone and an id bound.
     */
    public static boolean hasNotice() {
        return !verified;
    }
}
