/*
 * Shows a note and a password input, then posts AssociatedAccountPage.platform with the password
 * to release that associated account. On success it opens the release success page. The
 * no-password variant only swaps the note and hint strings, so both cases send the same call.
 */
package com.dalterio.module.floatmenu.page.account;

import android.view.View;
import android.widget.EditText;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;

import org.json.JSONObject;

/**
 * Releases the associated account with the account's password, which stays its way to log in.
 */
public class RelievePwdSetPage extends AccountPage {
    private String note;
    private String hint;

    public RelievePwdSetPage(BasePage host) {
        this(host, "relieve_pwd_set", "login_pwd");
    }

    protected RelievePwdSetPage(BasePage host, String note, String hint) {
        super(host, "relieve");
        this.note = note;
        this.hint = hint;
    }

    @Override
    protected void bindData() {
        content.removeAllViews();
        // The note string takes no format arguments here.
        addRow(string(note), null);
        final EditText pwd = addInput(hint, true);
        addRow(string("relieve"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // platform is set by the tap on AssociatedAccountPage; opened any other way, this
                // sends whatever value was last stored, or null.
                send(ServerUrls.thirdUnbindUrl, new Done() {
                    @Override
                    public void run(JSONObject data) {
                        open(UserPage.relieveSuccessPage);
                    }
                }, "platform", AssociatedAccountPage.platform, "pwd", text(pwd));
            }
        });
    }
}
