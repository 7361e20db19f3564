/*
 * Takes a new nickname and posts it; once the server accepts it, the shared finished step toasts
 * and goes back.
 */
package com.dalterio.module.floatmenu.page.account;

import android.view.View;
import android.widget.EditText;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.module.floatmenu.BasePage;

/**
 * Changes the account's nickname; an empty one is refused.
 */
public class NickNamePage extends AccountPage {

    public NickNamePage(BasePage host) {
        super(host, "nickname");
    }

    @Override
    protected void bindData() {
        content.removeAllViews();
        final EditText name = addInput("nickname_hint", false);
        addRow(string("save"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // text trims first, so a name of only spaces counts as empty and is refused before
                // any call.
                if (text(name).isEmpty()) {
                    ToastUtils.showShort(activity, string("nickname_empty"));
                    return;
                }
                // No local state changes on success, so finished is passed as the whole callback.
                send(ServerUrls.nicknameUpdateUrl, finished, "nickname", text(name));
            }
        });
    }
}
