/*
 * Mutable holder for one saved account. The UName and VName accessors read and write the same
 * username and vname fields as the lower-case ones, so a value set under either spelling is seen
 * by both.
 */
package com.dalterio.module.login.model;

/**
 * 一个本机登录过的账号 (saved by AccountRecords, the legacy record by AccountStore).
 * uName/username and vName/vname are one field each under the two spellings the callers use.
 */
public class AccountInfo {

    private String username;
    private String vname;
    private String userId;
    private String pwd;
    private boolean visitor;
    /**
     * Copied in and out of storage unchanged; nothing in AccountRecords increments it.
     */
    private int loginTimes;
    /**
     * AccountRecords sorts saved accounts by this, larger first; it stays 0 unless set or read
     * back from storage.
     */
    private long lastLoginTime;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUName() {
        return username;
    }

    public void setUName(String uName) {
        this.username = uName;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getVName() {
        return vname;
    }

    public void setVName(String vName) {
        this.vname = vName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }

    public int getLoginTimes() {
        return loginTimes;
    }

    public void setLoginTimes(int loginTimes) {
        this.loginTimes = loginTimes;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
