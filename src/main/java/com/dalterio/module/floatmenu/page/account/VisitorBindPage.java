/*
 * Lists two entries for a visitor, binding a phone or binding an account, each opening its page.
 */
package com.dalterio.module.floatmenu.page.account;

import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;

/**
 * A visitor chooses to bind a phone or an account.
 */
public class VisitorBindPage extends AccountPage {

    public VisitorBindPage(BasePage host) {
        super(host, "visitor_bind");
    }

    @Override
    protected void bindData() {
        // Cleared first so that running bindData again does not add the two entries a second time.
        content.removeAllViews();
        addEntry(string("bind_phone"), UserPage.visitorBindPhonePage);
        addEntry(string("bind_account"), UserPage.visitorBindAccountPage);
    }
}
