package com.dalterio.module.floatmenu.page.account;

import android.graphics.Bitmap;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.image.ImageLoadCallback;
import com.dalterio.framework.image.ImageLoader;
import com.dalterio.framework.utils.DensityUtils;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatmenu.UserPage;
import com.dalterio.module.floatmenu.page.base.Page;
import com.dalterio.module.floatwindow.data.RealNameApi;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.data.LoginState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of the account panel: a header with its title (and a back control unless it is the
 * panel's root page) over a column of rows. Texts are the float strings named rsdk_fw_ + name.
 */
public abstract class AccountPage extends Page {
    protected LinearLayout content;
    private String title;
    private boolean root;

    /** What a page does with the data of a call the server accepted. */
    protected interface Done {
        void run(JSONObject data) throws JSONException;
    }

    protected AccountPage(BasePage host, String title) {
        super(host);
        this.title = title;
        root = host.getPageStack().isEmpty();
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("rsdk_fw_account_layout", activity), null);
        content = view.findViewById(ResourceUtils.getViewId("rsdk_fw_account_content_ll", activity));
        setHeader(view, string(title), !root);
        return view;
    }

    protected String string(String name, Object... args) {
        return activity.getString(ResourceUtils.getStringId("rsdk_fw_" + name, activity), args);
    }

    protected TextView addRow(String text, View.OnClickListener onClick) {
        TextView row = new TextView(activity);
        int padding = DensityUtils.dip2px(activity, 12);
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        row.setOnClickListener(onClick);
        content.addView(row);
        return row;
    }

    /**
     * A row that opens another page of the account panel.
     */
    protected TextView addEntry(String text, String pageName) {
        return addRow(text, opener(pageName));
    }

    protected View.OnClickListener opener(final String pageName) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(pageName);
            }
        };
    }

    protected void open(String pageName) {
        ((UserPage) window).showPage(pageName);
    }

    /** An input with the string of that name as its hint; a password input hides its text. */
    protected EditText addInput(String hint, boolean password) {
        EditText input = new EditText(activity);
        input.setHint(string(hint));
        if (password) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        content.addView(input);
        return input;
    }

    /** A row that sends an SMS code to the number shown in mobile. */
    protected void addCodeRow(final TextView mobile) {
        addRow(string("send_code"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountApi.sendSmsCode(activity, new Reply(null), text(mobile), "bind", null);
            }
        });
    }

    /** An avatar picture, the default avatar until load gives it an image. */
    protected ImageView addImage(View.OnClickListener onClick) {
        ImageView image = new ImageView(activity);
        image.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_default_avatar", activity));
        image.setOnClickListener(onClick);
        content.addView(image, new LinearLayout.LayoutParams(DensityUtils.dip2px(activity, 48), DensityUtils.dip2px(activity, 48)));
        return image;
    }

    /** Shows the image at url; a failed load keeps what the view shows. */
    protected void load(ImageView image, String url) {
        ImageLoader.getInstance(activity).loadImage(url, image, new ImageLoadCallback() {
            @Override
            public void onSuccess(ImageView view, Bitmap bitmap, String url) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(ImageView view, String error, String url) {
            }
        });
    }

    protected static String text(TextView input) {
        return input.getText().toString().trim();
    }

    /** Posts the pairs (key, value, ...) with the login token to url; a refusal shows the server's message. */
    protected void send(String url, Done done, String... pairs) {
        try {
            JSONObject info = new JSONObject();
            for (int i = 0; i < pairs.length; i += 2) {
                info.put(pairs[i], pairs[i + 1]);
            }
            RealNameApi.call(activity, url, info, new Reply(done));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The account's profile: uid, uname, nickname, mobile, id_number, avatar. */
    protected void loadUser(Done done) {
        send(ServerUrls.userInfoByUidUrl, done, "uid", LoginState.userId);
    }

    /** A change the server took: its toast, and back to the page before, which shows it. */
    protected final Done finished = new Done() {
        @Override
        public void run(JSONObject data) {
            ToastUtils.showShort(activity, string("changed"));
            listener.onBack(true);
        }
    };

    protected class Reply extends JsonHttpCallback {
        private Done done;

        Reply(Done done) {
            this.done = done;
        }

        @Override
        public void onSuccessData(HttpResponse response) throws JSONException {
            if (done == null) {
                ToastUtils.showShort(activity, response.message);
            } else {
                done.run(new JSONObject(response.body));
            }
        }

        @Override
        public void handleError(int code, String msg) {
            ToastUtils.showShort(activity, msg);
        }
    }
}
