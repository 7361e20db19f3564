package com.dalterio.module.floatmenu.page.account;

import com.dalterio.module.floatmenu.BasePage;

/**
 * The associated account is released and the session ends.
 */
public class RelieveSuccessPage extends BindSuccessPage {

    public RelieveSuccessPage(BasePage host) {
        super(host, "relieve_success", "relieve_done");
    }
}
