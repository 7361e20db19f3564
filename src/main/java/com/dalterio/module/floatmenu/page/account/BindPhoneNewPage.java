package com.dalterio.module.floatmenu.page.account;

import com.dalterio.module.floatmenu.BasePage;

/**
 * A visitor binds a new phone with its SMS code and a password: the visitor becomes the phone's
 * account.
 */
public class BindPhoneNewPage extends BindPhoneRegisteredPage {

    public BindPhoneNewPage(BasePage host) {
        super(host);
    }

    @Override
    protected String note() {
        return "phone_new";
    }

    @Override
    protected void addFields() {
        pwd = addInput("set_pwd", true);
    }
}
