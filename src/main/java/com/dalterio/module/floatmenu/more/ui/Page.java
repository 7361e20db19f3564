package com.dalterio.module.floatmenu.more.ui;

import com.dalterio.module.floatmenu.BasePage;

/**
 * The same page base under the name SystemPermissionPage extends.
 */
public abstract class Page extends com.dalterio.module.floatwindow.page.base.Page {

    public Page(BasePage host) {
        super(host);
    }
}
