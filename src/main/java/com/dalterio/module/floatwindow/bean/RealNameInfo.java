package com.dalterio.module.floatwindow.bean;

/**
 * The stored identity of the account. idConfirm "1": verified, fields at the top level; "2":
 * verified elsewhere, fields in zxbIdInfo.
 */
public class RealNameInfo {
    public String idConfirm;
    public String realName;
    public String idNumber;
    public String age;
    public ZxbIdInfo zxbIdInfo;

    public static class ZxbIdInfo {
        public String realName;
        public String idNumber;
    }
}
