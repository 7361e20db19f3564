package com.dalterio.module.floatmenu.page.account;

import com.dalterio.module.floatmenu.BasePage;

/**
 * A visitor binds a new account name with a password: the visitor becomes that account.
 */
public class BindAccountNewPage extends BindAccountRegisteredPage {

    public BindAccountNewPage(BasePage host) {
        super(host, "account_new", "set_pwd");
    }
}
