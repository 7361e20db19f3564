/*
 * Builds the panel's root rows at once from local state, then fills in the avatar, display name
 * and bind states when the profile reply arrives. The rows updated later are held as final locals
 * so the reply's callback can change them in place. SdkPrefs decides when the page is built
 * whether it shows the visitor bind entry or the password change entry.
 */
package com.dalterio.module.floatmenu.page.account;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;
import com.dalterio.module.login.data.LoginState;

import org.json.JSONObject;

/**
 * Root of the account panel: the account's avatar (also shown on the side bar's "我的"), name and
 * bind states, and the entries to its pages.
 */
public class UserMainPage extends AccountPage {

    public UserMainPage(BasePage host) {
        super(host, "my");
    }

    @Override
    protected void bindData() {
        content.removeAllViews();
        final ImageView avatar = addImage(opener(UserPage.setAvatarPage));
        final TextView name = addRow(LoginState.vname, opener(UserPage.setNickNamePage));
        // Empty until the profile arrives; a refused call leaves it empty.
        final TextView state = addRow("", null);
        if (SdkPrefs.isVisitor(activity)) {
            addEntry(string("visitor_bind"), UserPage.visitorBindPage);
        } else {
            addEntry(string("change_pwd"), UserPage.changePwdPage);
        }
        addEntry(string("detail"), UserPage.userDetailPage);
        addEntry(string("safe"), UserPage.accountSafePage);
        addEntry(string("real_name"), UserPage.realNamePage);
        addEntry(string("pay"), UserPage.payPage);
        addEntry(string("user_agreement"), UserPage.userAgreementPage);
        addEntry(string("privacy_policy"), UserPage.privacyPolicyPage);
        loadUser(new Done() {
            @Override
            public void run(JSONObject user) {
                String url = user.optString("avatar");
                // An empty URL keeps the default avatar and is not passed to the dialog.
                if (!url.isEmpty()) {
                    load(avatar, url);
                    window.getDialog().onAvatarUrl(url);
                }
                String nickname = user.optString("nickname");
                // An empty or missing nickname falls back to the login account name.
                name.setText(nickname.isEmpty() ? LoginState.vname : nickname);
                String mobile = user.optString("mobile");
                // For example, a bound mobile with an empty id_number gives phone_bound with that
                // number, two spaces, then id_unverified.
                state.setText((mobile.isEmpty() ? string("phone_unbound") : string("phone_bound", mobile)) + "  "
                        + string(user.optString("id_number").isEmpty() ? "id_unverified" : "verified"));
            }
        });
    }
}
