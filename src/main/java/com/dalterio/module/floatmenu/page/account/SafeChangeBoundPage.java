package com.dalterio.module.floatmenu.page.account;

import android.widget.EditText;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.floatmenu.BasePage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the phone bound for safety: the login password's check gives the fToken the change
 * carries, with the new phone's SMS code.
 */
public class SafeChangeBoundPage extends SafeBindPage {
    private EditText pwd;

    public SafeChangeBoundPage(BasePage host) {
        super(host, "change_phone");
    }

    @Override
    protected void addFields() {
        pwd = addInput("login_pwd", true);
    }

    @Override
    protected void submit() {
        send(ServerUrls.pwdCheckUrl, new Done() {
            @Override
            public void run(JSONObject data) throws JSONException {
                fToken = data.getString("f_token");
                send(ServerUrls.changeMobileUrl, finished, "mobile", text(mobile), "vcode", text(code), "f_token", fToken);
            }
        }, "pwd", text(pwd));
    }
}
