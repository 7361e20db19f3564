/*
 * Fetches a list of avatar URLs and shows each one as a tappable image. A tap posts that URL as
 * the new avatar, and once the server accepts it the URL goes to the dialog and the shared
 * finished step runs.
 */
package com.dalterio.module.floatmenu.page.account;

import android.view.View;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.module.floatmenu.BasePage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the account's avatar from the server's list; the side bar's "我的" shows it too.
 */
public class AvatarPage extends AccountPage {

    public AvatarPage(BasePage host) {
        super(host, "avatar");
    }

    @Override
    protected void bindData() {
        send(ServerUrls.avatarListUrl, new Done() {
            @Override
            public void run(JSONObject data) throws JSONException {
                content.removeAllViews();
                JSONArray list = data.getJSONArray("list");
                // Each entry is a plain URL string; its image shows the default avatar until the
                // load succeeds.
                for (int i = 0; i < list.length(); i++) {
                    final String url = list.getString(i);
                    load(addImage(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            send(ServerUrls.avatarUpdateUrl, new Done() {
                                @Override
                                public void run(JSONObject data) throws JSONException {
                                    // The dialog gets the new URL before finished runs, so it is
                                    // passed on even though finished then leaves this page.
                                    window.getDialog().onAvatarUrl(url);
                                    finished.run(data);
                                }
                            }, "avatar", url);
                        }
                    }), url);
                }
            }
        });
    }
}
