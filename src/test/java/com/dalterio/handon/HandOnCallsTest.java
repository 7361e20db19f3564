/*
 * Checks when five hand-on calls made on SJoyMSDK reach an SdkCore put in place of the own
 * channel's instance. NotingCore records each of those overrides as a string. everyCall fires all
 * five calls and then waits on the main looper before the test reads the record. The test runs
 * everyCall three times, each followed by a check of the recorded list: before initGame, after it,
 * and after MsdkManager's loggedIn is set.
 */
package com.dalterio.handon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.dalterio.framework.callback.RSServiceIssueCallback;
import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.msdk.manager.MsdkManager;
import com.dalterio.msdk.platform.ysdk.ScreenCaptureDrawable;
import com.dalterio.sdk.SdkCore;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** callExtendsAPI, submitExtendsInfo, setScreenCapture, setServiceIssueCallback and onActivityResult reach the own channel's SdkCore. */
public class HandOnCallsTest extends MsdkTestBase {

    /** The own channel's SdkCore, noting the hand-on calls it gets. */
    static class NotingCore extends SdkCore {
        /**
         * Entries are kept in arrival order, so the asserted strings also fix the order in which
         * calls reach the core; each entry is the method name plus the one argument that tells it
         * apart.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void callExtendsAPI(Bundle bundle) {
            // Only the action key is recorded, so "open_gift" from the bundle everyCall builds
            // gives "callExtendsAPI open_gift".
            calls.add("callExtendsAPI " + bundle.getString("action"));
        }

        @Override
        public void submitExtendsInfo(String type, HashMap<String, String> infos) {
            // HashMap.toString renders the single entry the test puts as {vip_level=3}, the text
            // the last assertion expects.
            calls.add("submitExtendsInfo " + type + " " + infos);
        }

        @Override
        public void setScreenCaptureDrawable(ScreenCaptureDrawable drawable) {
            calls.add("setScreenCaptureDrawable");
        }

        @Override
        public void setServiceIssueListener(RSServiceIssueCallback callback) {
            calls.add("setServiceIssueListener");
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add("onActivityResult " + requestCode);
        }
    }

    private void everyCall(HashMap<String, String> infos) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "open_gift");
        SJoyMSDK.getInstance().callExtendsAPI(bundle);
        SJoyMSDK.getInstance().submitExtendsInfo("vip", infos);
        SJoyMSDK.getInstance().setScreenCapture(new ScreenCaptureDrawable() {
        });
        SJoyMSDK.getInstance().setServiceIssueCallback(record(RSServiceIssueCallback.class, new ArrayList<String>()));
        // Request code 7 is what shows up in the record as "onActivityResult 7".
        SJoyMSDK.getInstance().onActivityResult(7, 0, null);
        // The condition is already true, so this only waits on the main looper, letting work
        // posted there run before the caller asserts.
        waitFor("the main looper", () -> true);
    }

    @Test
    public void handOnCallsReachSdkCoreOnceInitIsDoneExtendsInfoOnlyLoggedIn() throws Exception {
        NotingCore core = new NotingCore();
        set(SdkCore.class, null, "instance", core);
        HashMap<String, String> infos = new HashMap<>();
        infos.put("vip_level", "3");
        everyCall(infos);
        // Before init nothing reaches the core, so the list stays empty.
        assertEquals("[]", core.calls.toString());

        initGame();
        everyCall(infos);
        // After init four calls arrive and callExtendsAPI comes last, though it was made first;
        // submitExtendsInfo is absent while not logged in.
        assertEquals("[setScreenCaptureDrawable, setServiceIssueListener, onActivityResult 7, callExtendsAPI open_gift]",
                core.calls.toString());

        // Cleared so the third round's list holds only the calls made with loggedIn set.
        core.calls.clear();
        set(MsdkManager.class, null, "loggedIn", true);
        everyCall(infos);
        // With loggedIn true the same four arrive in the same order, and submitExtendsInfo with
        // its map follows them.
        assertEquals("[setScreenCaptureDrawable, setServiceIssueListener, onActivityResult 7, callExtendsAPI open_gift, "
                + "submitExtendsInfo vip {vip_level=3}]", core.calls.toString());
    }
}
