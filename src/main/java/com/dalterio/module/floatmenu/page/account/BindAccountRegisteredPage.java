/*
 * Shows the account name a visitor entered on BindAccountPage and takes a password. It posts both
 * to turn the visitor into that account, and on success binds the same name and password in
 * LoginManager. Subclasses change only the note and hint strings, so the new-account variant runs
 * the same call.
 */
package com.dalterio.module.floatmenu.page.account;

import android.view.View;
import android.widget.EditText;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.login.LoginManager;

import org.json.JSONObject;

/**
 * A visitor binds a registered account with its password; the visitor joins it and logs in
 * again.
 */
public class BindAccountRegisteredPage extends AccountPage {
    private String note;
    private String hint;

    public BindAccountRegisteredPage(BasePage host) {
        this(host, "account_registered", "login_pwd");
    }

    protected BindAccountRegisteredPage(BasePage host, String note, String hint) {
        super(host, "bind_account");
        this.note = note;
        this.hint = hint;
    }

    @Override
    protected void bindData() {
        content.removeAllViews();
        // BindPhonePage.target holds the name entered on the page before; the note string takes it
        // as its format argument.
        addRow(string(note, BindPhonePage.target), null);
        final EditText pwd = addInput(hint, true);
        addRow(string("bind"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pairs go as vname and pwd. Nothing is bound locally unless the server
                // accepts.
                send(ServerUrls.visitorToPerUrl, new Done() {
                    @Override
                    public void run(JSONObject data) {
                        LoginManager.getInstance().bindAccount(BindPhonePage.target, text(pwd));
                    }
                }, "vname", BindPhonePage.target, "pwd", text(pwd));
            }
        });
    }
}
