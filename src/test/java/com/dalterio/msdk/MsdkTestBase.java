package com.dalterio.msdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dalterio.msdk.init.SdkInitHandle;
import com.dalterio.msdk.manager.MsdkManager;
import com.dalterio.sdk.SdkCore;
import com.dalterio.testing.SdkTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A fresh SDK (its statics reset), a game Activity and a callback that records what it hears. */
public abstract class MsdkTestBase extends SdkTest {

    protected static final String APP_KEY = com.dalterio.stub.StandInServer.APP_KEY;

    protected Activity activity;
    /** Every SJoyMsdkCallback call, as "method" or "method: first argument". */
    protected final List<String> results = new ArrayList<>();
    protected final SJoyMsdkCallback callback = record(SJoyMsdkCallback.class, results);

    @Before
    public void resetSdk() throws Exception {
        set(SJoyMSDK.class, null, "instance", null);
        set(SdkCore.class, null, "instance", null);
        for (String flag : new String[]{"initialized", "loggedIn", "loggedOut", "loginPending", "switchPending", "resumed"}) {
            set(MsdkManager.class, null, flag, false);
        }
        set(MsdkManager.class, null, "appContext", null);
        set(SdkInitHandle.class, null, "firstLaunch", true);
        set(SdkInitHandle.class, null, "initStarted", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T record(Class<T> type, final List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null || args.length == 0 ? "" : ": " + args[0]));
            return null;
        });
    }

    protected static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The showing dialog of the type, or null. */
    protected static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    /** The showing dialog's view with this id name, or null. */
    protected static View shown(String idName) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /** Waits for a showing dialog with the view and taps it, as the player would. */
    protected static void tap(final String idName) {
        waitFor(idName, () -> shown(idName) != null);
        shown(idName).performClick();
    }

    protected void waitForResult(final String result) {
        waitFor(result, () -> results.contains(result));
    }

    /** doInit to onInitSuccess: the player accepts the agreement and refuses the permission dialog. */
    protected void initGame() {
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitFor("init", () -> {
            for (String id : new String[]{"rsdk_user_protocol_tv_confirm", "rsdk_common_permission_tl_refuse"}) {
                if (shown(id) != null) shown(id).performClick();
            }
            return results.contains("onInitSuccess");
        });
    }
}
