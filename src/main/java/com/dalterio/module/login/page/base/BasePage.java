package com.dalterio.module.login.page.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.module.login.LoginDialog;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.LoginPageManager;
import com.dalterio.module.login.api.AccountApi;

import java.lang.ref.WeakReference;

/**
 * A page of the login dialog: its layout, looked up by name, with an optional back button
 * (rsdk_login_back) that returns to the page shown before.
 */
public abstract class BasePage<T> {

    protected final Activity activity;
    protected final LoginPageManager manager;
    /** The dialog holding the page; its isLoginFlow is handed to LoginManager. */
    public final WeakReference<LoginDialog> dialog;
    protected View view;

    protected BasePage(Activity activity, LoginPageManager manager) {
        this.activity = activity;
        this.manager = manager;
        this.dialog = new WeakReference<>(manager.getHost());
    }

    /** The page's layout name. */
    protected abstract String layoutName();

    /** Binds the page's views once its layout is inflated. */
    protected abstract void onInit();

    public void init() {
        view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(layoutName(), activity), null);
        View back = find("rsdk_login_back");
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.getHost().back();
                }
            });
        }
        onInit();
    }

    public View getView() {
        return view;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public Activity getContext() {
        return activity;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V find(String idName) {
        return (V) view.findViewById(ResourceUtils.getId(idName, activity));
    }

    protected void onClick(String idName, View.OnClickListener listener) {
        find(idName).setOnClickListener(listener);
    }

    /** Opens another page of the dialog on a click. */
    protected void linkTo(String idName, final String pageName) {
        onClick(idName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.showPage(pageName);
            }
        });
    }

    protected String textOf(String idName) {
        return ((EditText) find(idName)).getText().toString().trim();
    }

    /** The typed account and password; where one is empty its tip shows and null comes back. */
    protected String[] accountAndPassword() {
        String account = textOf("rsdk_login_account");
        String password = textOf("rsdk_login_password");
        if (TextUtils.isEmpty(account)) {
            toast(string("rsdk_login_tips_empty_account"));
        } else if (TextUtils.isEmpty(password)) {
            toast(string("rsdk_login_tips_empty_pwd"));
        } else {
            return new String[]{account, password};
        }
        return null;
    }

    protected String string(String name) {
        return activity.getString(ResourceUtils.getStringId(name, activity));
    }

    protected void toast(String message) {
        ToastUtils.showShort(activity, message);
    }

    /** Login type of the requests: "1" on this device's first login, else "2". */
    protected String loginType() {
        return SdkPrefs.getSdkLoginTimes(activity).equals("0") ? "1" : "2";
    }

    /** Logs in the account of uInfo ({vname, pwd}) with its password. */
    protected void loginWithPassword(String uInfo, final String password) {
        AccountApi.passwordLogin(activity, uInfo, loginType(), "", new JsonHttpCallback() {
            @Override
            public void handleError(int code, String message) {
                LoginManager.getInstance().onLoginFailed(activity, message, dialog.get().isLoginFlow);
                onError(code, message);
            }

            @Override
            public void onSuccessData(HttpResponse response) {
                onLoginReply(ServerUrls.loginUrl, response.body, password);
            }
        });
    }

    /** A login reply goes to LoginManager; once it is through the dialog closes, else the page tells why. */
    protected void onLoginReply(String url, String body, String password) {
        LoginManager.getInstance().onLoginResponse(activity, url, body, password, dialog.get().isLoginFlow,
                new LoginManager.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        onLoginSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        onError(0, message);
                    }
                });
    }

    /** The login went through: the dialog closes while LoginManager goes on. */
    public void onLoginSuccess() {
        manager.getHost().dismiss();
    }

    public void onError(int code, String message) {
        toast(message);
    }
}
