package com.dalterio.module.floatmenu.page.account;

import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;

/**
 * A visitor gives the account to bind, registered or new.
 */
public class BindAccountPage extends BindPhonePage {

    public BindAccountPage(BasePage host) {
        super(host, "bind_account", "vname", UserPage.visitorBindAccountRegisteredPage, UserPage.visitorBindAccountUnregisteredPage);
    }
}
