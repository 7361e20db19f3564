package com.dalterio.module.floatmenu.page.account;

import android.view.View;
import android.widget.EditText;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.floatmenu.BasePage;

/**
 * Binds a phone for the account's safety with an SMS code. bindType is what is bound ("phone");
 * fToken and source come from a password check that leads here and go with the binding.
 */
public class SafeBindPage extends AccountPage {
    public static String bindType;
    public static String fToken;
    public static String source;
    protected EditText mobile;
    protected EditText code;

    public SafeBindPage(BasePage host) {
        this(host, "bind_" + bindType);
    }

    protected SafeBindPage(BasePage host, String title) {
        super(host, title);
    }

    @Override
    protected void bindData() {
        content.removeAllViews();
        mobile = addInput("mobile_hint", false);
        addCodeRow(mobile);
        code = addInput("code_hint", false);
        addFields();
        addRow(string("confirm"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    protected void addFields() {
    }

    protected void submit() {
        send(ServerUrls.bindMobileUrl, finished, "mobile", text(mobile), "vcode", text(code),
                "f_token", fToken, "source", source);
    }
}
