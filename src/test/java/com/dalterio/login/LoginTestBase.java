package com.dalterio.login;

import android.widget.EditText;

import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.stub.LoginRoutes;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.junit.After;
import org.junit.Before;

/** A game started to onInitSuccess, ready for userLogin; the login stand-in and view helpers. */
public abstract class LoginTestBase extends MsdkTestBase {

    protected LoginRoutes routes;

    @Before
    public void startGame() throws Exception {
        routes = server.routes(LoginRoutes.class);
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
        initGame();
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

}
