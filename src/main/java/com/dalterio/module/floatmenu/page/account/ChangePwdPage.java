/*
 * Takes the old and new passwords and posts them as pwd and new_pwd. Once the server accepts, it
 * stores the new password in LoginManager, then the shared finished step toasts and goes back.
 */
package com.dalterio.module.floatmenu.page.account;

import android.view.View;
import android.widget.EditText;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the password: the old one and the new one; the stored account keeps the new one.
 */
public class ChangePwdPage extends AccountPage {

    public ChangePwdPage(BasePage host) {
        super(host, "change_pwd");
    }

    @Override
    protected void bindData() {
        content.removeAllViews();
        final EditText old = addInput("old_pwd", true);
        final EditText pwd = addInput("new_pwd", true);
        addRow(string("confirm"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(ServerUrls.pwdChangeUrl, new Done() {
                    @Override
                    public void run(JSONObject data) throws JSONException {
                        // Updated only after acceptance, so a refused change leaves the stored
                        // password as it was.
                        LoginManager.getInstance().updatePassword(text(pwd));
                        // finished ignores data; calling it here gives the same toast and back
                        // step as the other change pages.
                        finished.run(data);
                    }
                }, "pwd", text(old), "new_pwd", text(pwd));
            }
        });
    }
}
