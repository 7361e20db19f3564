/*
 * Lists the account's associated third-party accounts from the server. A tap records that item's
 * platform and asks whether the account has a password, then opens the release page for that case.
 * The platform is kept in a static field because the release pages read it when they send the
 * unbind call.
 */
package com.dalterio.module.floatmenu.page.account;

import android.view.View;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;
import com.dalterio.module.login.api.AccountApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The third-party accounts associated with the account; releasing one goes on with the password
 * (or with setting one first, when the account has none). platform is the one being released.
 */
public class AssociatedAccountPage extends AccountPage {
    /**
     * Set on each tap before a release page opens, and sent by RelievePwdSetPage as "platform". It
     * keeps the last tapped item's value until another tap replaces it.
     */
    public static String platform;

    public AssociatedAccountPage(BasePage host) {
        super(host, "associated");
    }

    @Override
    protected void bindData() {
        send(ServerUrls.thirdBindInfoUrl, new Done() {
            @Override
            public void run(JSONObject data) throws JSONException {
                content.removeAllViews();
                // A reply without list makes getJSONArray throw, and the exception leaves the
                // callback before any row is added.
                JSONArray list = data.getJSONArray("list");
                if (list.length() == 0) {
                    // An empty list gets one row with no click listener, and the loop below then
                    // adds nothing.
                    addRow(string("no_associated"), null);
                }
                for (int i = 0; i < list.length(); i++) {
                    // Final so each row's listener keeps its own item.
                    final JSONObject item = list.getJSONObject(i);
                    addRow(string("associated_item", item.getString("name")), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            platform = item.optString("platform");
                            AccountApi.queryPasswordState(activity, new Reply(new Done() {
                                @Override
                                public void run(JSONObject data) {
                                    // is_empty true means the account has no password, so it goes
                                    // to the page that sets one. A missing flag reads as false and
                                    // leads to the page asking for the current password.
                                    open(data.optBoolean("is_empty") ? UserPage.relieveNotSetPwdPage : UserPage.relieveHasSetPwdPage);
                                }
                            }));
                        }
                    });
                }
            }
        });
    }
}
