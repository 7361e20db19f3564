package com.dalterio.module.floatmenu.page.account;

import android.view.View;

import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;
import com.dalterio.module.login.LoginManager;

/**
 * The binding is done and the session ends: back returns to the panel's root, and "log in again"
 * logs the game out.
 */
public class BindSuccessPage extends AccountPage {
    private String note;

    public BindSuccessPage(BasePage host) {
        this(host, "bind_success", "bind_done");
    }

    protected BindSuccessPage(BasePage host, String title, String note) {
        super(host, title);
        this.note = note;
        ((UserPage) host).popOnBack = true;
    }

    @Override
    protected void bindData() {
        content.removeAllViews();
        addRow(string(note), null);
        addRow(string("relogin"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().finishLogin();
            }
        });
    }
}
