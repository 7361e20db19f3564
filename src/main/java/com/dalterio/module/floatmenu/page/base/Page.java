package com.dalterio.module.floatmenu.page.base;

import com.dalterio.module.floatmenu.BasePage;

/**
 * A page of the user and item panels, which build it with create().
 */
public abstract class Page extends BasePageView {

    public Page(BasePage host) {
        super(host);
    }

    public Page create() {
        buildView();
        return this;
    }
}
