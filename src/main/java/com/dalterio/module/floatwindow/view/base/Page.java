package com.dalterio.module.floatwindow.view.base;

import com.dalterio.module.floatmenu.BasePage;

/**
 * The same page base under the name this package's pages extend.
 */
public abstract class Page extends com.dalterio.module.floatwindow.page.base.Page {

    public Page(BasePage host) {
        super(host);
    }
}
