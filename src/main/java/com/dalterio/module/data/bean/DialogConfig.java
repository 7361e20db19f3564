/*
 * Holds the two dialog configs of the init data; only the init dialog can be read back here.
 */
package com.dalterio.module.data.bean;

/**
 * Init data "dialog".
 */
public class DialogConfig {
    private InitDialogConfig initDialog;
    private LogoutDialogConfig logoutDialog;

    public InitDialogConfig getInitDialog() { return initDialog; }
    public void setInitDialog(InitDialogConfig initDialog) { this.initDialog = initDialog; }
    /**
     * The logout dialog config has a setter only, so this class stores it without handing it out
     * again.
     */
    public void setLogoutDialog(LogoutDialogConfig logoutDialog) { this.logoutDialog = logoutDialog; }
}
