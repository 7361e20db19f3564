package com.dalterio.module.floatmenu.page.account;

import com.dalterio.module.floatmenu.BasePage;

/**
 * Releases the associated account of an account without a password: the password set here
 * becomes its way to log in.
 */
public class RelieveNoPwdPage extends RelievePwdSetPage {

    public RelieveNoPwdPage(BasePage host) {
        super(host, "relieve_no_pwd", "set_pwd");
    }
}
