package com.dalterio.module.login.data;

/**
 * 当前登录会话 (the one session state of every login path: LoginManager on the own channel,
 * LoginHandler on the other channels).
 */
public class LoginState {

    public static String userId;
    public static String accountId;
    public static String username;
    public static String vname;
    public static String accountType;
    public static String token;
    /** u_info of the login reply, still encrypted. */
    public static String userInfo;
    public static String sessionKey;
    public static String cchId;
    public static String mdId;
    public static String openId = "";
    public static String defaultOpenId = "";
    public static boolean visitor;

    public static String phone;
    public static boolean needAdultCheck;
    public static boolean ageCheckRequired;
    public static boolean secondaryVerify;
    public static boolean pendingConfirm;

    public static boolean loggedIn;
    public static boolean pendingLogin;
    public static boolean showNormalIcon;

    /** Forgets the logged-in account. */
    public static void clear() {
        userId = null;
        accountId = null;
        username = null;
        vname = null;
        accountType = null;
        token = null;
        userInfo = null;
        sessionKey = null;
        cchId = null;
        mdId = null;
        openId = "";
        visitor = false;
        loggedIn = false;
    }

    /** Forgets the anti-addiction state of the last login reply. */
    public static void clearExtras() {
        phone = null;
        needAdultCheck = false;
        ageCheckRequired = false;
        secondaryVerify = false;
        pendingConfirm = false;
    }
}
