package com.dalterio.module.floatmenu.page.account;

import android.view.View;
import android.widget.EditText;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A visitor gives the phone to bind; the server says whether it is registered, and the binding
 * goes on on the page for that case. target is the phone (or account) being bound.
 */
public class BindPhonePage extends AccountPage {
    public static String target;
    private String key;
    private String registeredPage;
    private String newPage;

    public BindPhonePage(BasePage host) {
        this(host, "bind_phone", "mobile", UserPage.visitorBindPhoneRegisteredPage, UserPage.visitorBindPhoneUnregisteredPage);
    }

    protected BindPhonePage(BasePage host, String title, String key, String registeredPage, String newPage) {
        super(host, title);
        this.key = key;
        this.registeredPage = registeredPage;
        this.newPage = newPage;
    }

    @Override
    protected void bindData() {
        content.removeAllViews();
        final EditText input = addInput(key + "_hint", false);
        addRow(string("next"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(ServerUrls.queryBindUrl, new Done() {
                    @Override
                    public void run(JSONObject data) throws JSONException {
                        target = text(input);
                        open(data.getBoolean("is_reg") ? registeredPage : newPage);
                    }
                }, key, text(input));
            }
        });
    }
}
