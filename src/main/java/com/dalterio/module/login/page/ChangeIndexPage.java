/*
 * Lists the device's saved accounts in the AccountRecords order, newest login first, one row per
 * account showing its vname. Tapping a row logs that account in with its stored password through
 * loginWithPassword, and a link leads to the main login page. With no saved accounts the list
 * stays empty.
 */
package com.dalterio.module.login.page;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.login.AccountStore;
import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.data.AccountRecords;
import com.dalterio.module.login.model.AccountInfo;
import com.dalterio.module.login.page.base.BasePage;

import org.json.JSONException;

/**
 * 切换账号 (page switch): the accounts this device logged in with, latest first; picking one logs
 * it in with its saved password.
 */
public class ChangeIndexPage extends BasePage<ChangeIndexPage> {

    public ChangeIndexPage(Activity activity, LoginPageManager manager) {
        super(activity, manager);
    }

    @Override
    protected String layoutName() {
        return "rsdk_login_page_switch";
    }

    @Override
    protected void onInit() {
        linkTo("rsdk_login_to_other", LoginPageManager.PAGE_MAIN_LOGIN);
        LinearLayout list = find("rsdk_login_account_list");
        for (final AccountInfo account : AccountRecords.getAccounts(activity)) {
            // Inflated with attachToRoot false so the list's layout params apply, then added by
            // hand; the item layout's root must be a TextView for the cast.
            TextView row = (TextView) LayoutInflater.from(activity).inflate(
                    ResourceUtils.getLayoutId("rsdk_login_account_item", activity), list, false);
            row.setText(account.getVname());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login(account);
                }
            });
            list.addView(row);
        }
    }

    private void login(AccountInfo account) {
        try {
            // The saved vname and password are encoded into the request, and the saved password is
            // passed again as the second argument; an encode failure reports error code 0.
            loginWithPassword(AccountStore.encodeVnameAndPwd(activity, account.getVname(), account.getPwd()),
                    account.getPwd());
        } catch (JSONException e) {
            onError(0, "make request error.");
        }
    }
}
