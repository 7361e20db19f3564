package com.dalterio.login;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Toast;

import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.stub.LoginRoutes;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** A game started to onInitSuccess, ready for userLogin; the login stand-in and view helpers. */
public abstract class LoginTestBase extends MsdkTestBase {

    protected LoginRoutes routes;

    @Before
    public void startGame() throws Exception {
        routes = server.routes(LoginRoutes.class);
        // Robolectric's Toast.makeText refuses the null text ToastUtils starts its toast with.
        set(ToastUtils.class, null, "toast", Toast.makeText(activity, "", Toast.LENGTH_SHORT));
        newStart();
    }

    /** The carrier helper stand-in is a singleton holding its test's phone: none before or after. */
    @Before
    @After
    public void forgetThePhone() throws Exception {
        set(PhoneNumberAuthHelper.class, null, "instance", null);
    }

    /** The game starts (again): fresh SDK statics, init to onInitSuccess. */
    protected void newStart() throws Exception {
        resetSdk();
        set(LoginManager.class, null, "instance", null);
        LoginState.clear();
        results.clear();
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitFor("init", () -> {
            for (String id : new String[]{"rsdk_user_protocol_tv_confirm", "rsdk_common_permission_tl_refuse"}) {
                if (shown(id) != null) shown(id).performClick();
            }
            return results.contains("onInitSuccess");
        });
        results.clear();
    }

    protected static void type(String idName, String text) {
        waitFor(idName, () -> shown(idName) != null);
        ((EditText) shown(idName)).setText(text);
    }

    /** From the main login page, the password page: the account logs in and the game hears result. */
    protected void loginWithPassword(String vname, String pwd, String result) {
        tap("rsdk_login_to_password");
        type("rsdk_login_account", vname);
        type("rsdk_login_password", pwd);
        tap("rsdk_login_submit");
        waitFor(result, () -> results.stream().anyMatch(r -> r.startsWith(result)));
    }

    protected String result(String prefix) {
        return results.stream().filter(r -> r.startsWith(prefix)).findFirst().orElse("");
    }

    protected static boolean showing(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return true;
        }
        return false;
    }
}
