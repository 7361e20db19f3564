package com.dalterio.module.floatwindow.page.base;

import com.dalterio.module.floatmenu.BasePage;

/**
 * A page the "more" and menu panels also push, which build it with build().
 */
public abstract class Page extends com.dalterio.module.floatmenu.page.base.Page {

    public Page(BasePage host) {
        super(host);
    }

    public Page build() {
        buildView();
        return this;
    }
}
