/*
 * Fetches the account's user info and builds the safety rows from whether it has a mobile. An
 * account without one gets a bind entry, and one with a mobile gets a change entry. Both are
 * followed by the associated accounts entry and a deletion row that opens a web dialog. The rows
 * appear only once the server accepts the call; a refusal shows its message and leaves the page
 * without rows.
 */
package com.dalterio.module.floatmenu.page.account;

import android.view.View;

import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.module.common.CommonWebDialog;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;
import com.dalterio.module.floatwindow.data.RealNameApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account safety: the safe phone binding (bind, or change the bound one), the associated accounts
 * and account deletion.
 */
public class AccountSafePage extends AccountPage {

    public AccountSafePage(BasePage host) {
        super(host, "safe");
    }

    @Override
    protected void bindData() {
        try {
            RealNameApi.fetchUserInfo(activity, new Reply(new Done() {
                @Override
                public void run(JSONObject data) {
                    // Clearing first means a second reply replaces the rows instead of adding to
                    // them.
                    content.removeAllViews();
                    String mobile = data.optString("mobile");
                    if (mobile.isEmpty()) {
                        // SafeBindPage builds its title as "bind_" + bindType in its constructor,
                        // so this must be set before that page is created; "phone" gives the title
                        // string bind_phone.
                        SafeBindPage.bindType = "phone";
                        addEntry(string("bind_phone"), UserPage.safeBindPage);
                    } else {
                        // The bound mobile is the format argument of the phone_bound string.
                        addEntry(string("phone_bound", mobile), UserPage.safeChangeBoundPage);
                    }
                    addEntry(string("associated"), UserPage.accountAssociatedPage);
                    // Account deletion: the init data's logout_account_page in CommonWebDialog.
                    addRow(string("delete_account"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new CommonWebDialog(activity, true, WebPageUrls.logoutAccountPageUrl).show();
                        }
                    });
                }
            }));
        } catch (JSONException e) {
            // A JSONException from fetchUserInfo is only printed, and no rows are added.
            e.printStackTrace();
        }
    }
}
