package com.dalterio.module.floatwindow.view.base;

import com.dalterio.module.floatmenu.BasePage;

/**
 * The same page base under the name MorePage extends.
 */
public abstract class Page extends com.dalterio.module.floatwindow.page.base.Page {

    public Page(BasePage host) {
        super(host);
    }
}
