/*
 * Loads the profile and, once it arrives, lists the avatar, uid, account name, nickname and
 * mobile. Tapping the avatar or the nickname opens its change page.
 */
package com.dalterio.module.floatmenu.page.account;

import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;
import com.dalterio.module.login.data.LoginState;

import org.json.JSONObject;

/**
 * The account's profile, with its avatar and nickname to change.
 */
public class UserDetailPage extends AccountPage {

    public UserDetailPage(BasePage host) {
        super(host, "detail");
    }

    @Override
    protected void bindData() {
        loadUser(new Done() {
            @Override
            public void run(JSONObject user) {
                content.removeAllViews();
                // optString gives "" for a missing avatar and load is still called; a failed load
                // leaves the default avatar.
                load(addImage(opener(UserPage.setAvatarPage)), user.optString("avatar"));
                addRow(string("detail_uid", user.optString("uid")), null);
                // The account name comes from LoginState, not from the reply.
                addRow(string("detail_account", LoginState.vname), null);
                addEntry(string("detail_nickname", user.optString("nickname")), UserPage.setNickNamePage);
                addRow(string("detail_mobile", user.optString("mobile")), null);
            }
        });
    }
}
