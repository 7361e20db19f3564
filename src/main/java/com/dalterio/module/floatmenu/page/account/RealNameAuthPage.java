package com.dalterio.module.floatmenu.page.account;

import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatwindow.page.IdPage;

/**
 * The real-name page of the account panel, always with a back control.
 */
public class RealNameAuthPage extends IdPage {

    public RealNameAuthPage(BasePage host) {
        super(host);
        showBack = true;
    }
}
