/*
 * Shows the phone chosen on BindPhonePage with a row that sends it an SMS code. It then takes the
 * code and, in subclasses, a password, and posts them to move the visitor onto that phone's
 * account before opening the success page. note and addFields are the hooks the new-phone variant
 * overrides.
 */
package com.dalterio.module.floatmenu.page.account;

import android.view.View;
import android.widget.EditText;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;

import org.json.JSONObject;

/**
 * A visitor binds a registered phone with its SMS code: the visitor joins that phone's account,
 * then logs in again.
 */
public class BindPhoneRegisteredPage extends AccountPage {
    private EditText code;
    /**
     * Stays null unless a subclass fills it in addFields.
     */
    protected EditText pwd;

    public BindPhoneRegisteredPage(BasePage host) {
        super(host, "bind_phone");
    }

    @Override
    protected void bindData() {
        content.removeAllViews();
        addRow(string(note(), BindPhonePage.target), null);
        // The code row reads the text of the phone row, which shows BindPhonePage.target.
        addCodeRow(addRow(BindPhonePage.target, null));
        code = addInput("code_hint", false);
        // Runs between the code input and the bind row, so a subclass's inputs appear in that
        // order.
        addFields();
        addRow(string("bind"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a password field, the pwd pair carries null.
                send(ServerUrls.mobileToPerUrl, new Done() {
                    @Override
                    public void run(JSONObject data) {
                        open(UserPage.visitorBindSuccessPage);
                    }
                }, "mobile", BindPhonePage.target, "vcode", text(code), "pwd", pwd == null ? null : text(pwd));
            }
        });
    }

    protected String note() {
        return "phone_registered";
    }

    protected void addFields() {
    }
}
