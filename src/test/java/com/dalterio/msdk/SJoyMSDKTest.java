/*
 * Drives SJoyMSDK's init path under Robolectric, one scenario per test: application start, the
 * first init through its agreement and permission dialogs, a server that is down and its retry
 * dialog, the repeat-call guard, initWithPolicy, exit during init, and the forwarding of lifecycle
 * calls. Tests call the SDK, tap dialog views by their resource id names as a player would, then
 * check what the recording callback heard, the requests the server received and the values the SDK
 * stored. Taps must follow the order in which the SDK shows its dialogs: the agreement first, then
 * the permission dialog.
 */
package com.dalterio.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.widget.TextView;

import com.dalterio.framework.config.SdkConfig;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.WebPageUrls;
import com.dalterio.msdk.manager.MsdkManager;
import com.dalterio.msdk.platform.api.GameLifeCycleLike;
import com.dalterio.module.SjoysApplication;
import com.dalterio.module.common.ExitDialog;
import com.dalterio.module.common.RetryDialog;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The init steps of a game, each run from its SJoyMSDK call. */
public class SJoyMSDKTest extends MsdkTestBase {

    /**
     * No init call is made here. The values checked were already set when Robolectric created the
     * Application, so application start alone must set channel id "100", mark the SDK as its own
     * and give UMConfigure its key.
     */
    @Test
    public void applicationStartMarksTheOwnChannelAndPreInitsUmeng() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SjoysApplication);
        assertEquals("100", SJoyMSDK.getInstance().getAppConfig(app).getCch_id());
        assertTrue(SdkPrefs.isSdkRastar(app));
        // UMConfigure keeps its key in a private static field, so reflection reads it with a null
        // target.
        Field umengKey = UMConfigure.class.getDeclaredField("appKey");
        umengKey.setAccessible(true);
        assertEquals("5f0000example000umeng", umengKey.get(null));
        assertNull(SjoysApplication.testCore);
    }

    @Test
    public void firstInitShowsTheAgreementAndSucceedsOnceAccepted() {
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        // The permission dialog shows only after the agreement is confirmed, which is why the taps
        // come in this order; refusing the permission still lets init finish.
        tap("rsdk_user_protocol_tv_confirm");
        tap("rsdk_common_permission_tl_refuse");
        // Waiting for any result, not just onInitSuccess, lets a failure end the wait too, so the
        // equality below reports that failure instead of timing out.
        waitFor("the init result", () -> !results.isEmpty());

        assertEquals(Arrays.asList("onInitSuccess"), results);
        assertTrue(SdkPrefs.isUserProtocol(activity));
        // Exactly one /sdk/v1/init request shows that init made no repeat call.
        assertEquals(1, server.requests("/sdk/v1/init").size());
        // Both values are static fields that init fills from the server's answer.
        assertEquals("https://sy.vendor.example/sdk/v5/html/ucenter/index.html", WebPageUrls.mainPageUrl);
        assertEquals("1", SdkConfig.loginMode);
    }

    @Test
    public void serverDownShowsTheRetryDialogAndRetryGoesOn() {
        // With the server down, the init request fails and a RetryDialog shows its message with
        // error code 0.
        server.setDown(true);
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitFor("the retry dialog", () -> ShadowDialog.getLatestDialog() instanceof RetryDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络请求失败（错误码：0），请稍后重试", ((TextView) shown("rsdk_common_message_content")).getText().toString());

        // The server must be up again before the confirm tap, or the retry would fail once more
        // and no agreement would appear for the last tap.
        server.setDown(false);
        tap("rsdk_common_message_confirm");
        tap("rsdk_user_protocol_tv_confirm");
    }

    @Test
    public void secondInitWithin300msFails() {
        // The two calls run back to back, well inside 300 ms. The second one is refused at once,
        // before any wait, while the first keeps going.
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);

        // Only the refusal is recorded, because the first init is still waiting on its agreement.
        assertEquals(Arrays.asList("onInitFail: init fail. api call fast."), results);
        waitFor("the first init's agreement", () -> shown("rsdk_user_protocol_tv_confirm") != null);
    }

    @Test
    public void initWithPolicyAsTheFirstCallReportsZeroOnceTheAgreementIsAcceptedThenInitGoesOn() {
        // initWithPolicy reports through its own lambda, which is recorded in the same "method:
        // argument" form as the callback. Code 0 arrives once the agreement is tapped, and
        // initGame then taps whatever dialogs remain until onInitSuccess.
        SJoyMSDK.getInstance().initWithPolicy(activity, APP_KEY, code -> results.add("onResult: " + code));
        tap("rsdk_user_protocol_tv_confirm");
        waitForResult("onResult: 0");
        assertTrue(SdkPrefs.isUserProtocol(activity));
        initGame();
    }

    @Test
    public void exitBeforeInitShowsTheExitDialogAndReportsTheChoice() {
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitFor("the agreement", () -> shown("rsdk_user_protocol_tv_confirm") != null);
        // Exit is requested while the init's agreement dialog is still up, and the ExitDialog
        // shows over it.
        SJoyMSDK.getInstance().doExitGame(activity);
        waitFor("the exit dialog", () -> ShadowDialog.getLatestDialog() instanceof ExitDialog);

        assertEquals("退出游戏", ((TextView) shown("rsdk_common_message_confirm")).getText().toString());
        tap("rsdk_common_message_confirm");
        // Only the exit result is recorded, so the unfinished init reported nothing.
        assertEquals(Arrays.asList("onExitGameSuccess"), results);
    }

    @Test
    public void lifecycleCallsReachTheGameLifeCycleAndThePermissionManager() throws Exception {
        List<String> calls = new ArrayList<>();
        set(SJoyMSDK.class, SJoyMSDK.getInstance(), "manager", new MsdkManager(record(GameLifeCycleLike.class, calls)));
        // With the agreement already stored, its dialog is skipped and only the permission confirm
        // is left to tap; the request it makes is then answered as granted.
        SdkPrefs.setUserProtocol(activity, true);
        SJoyMSDK sdk = SJoyMSDK.getInstance();
        sdk.doInit(activity, APP_KEY, callback);
        tap("rsdk_common_permission_tl_confirm");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        sdk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForResult("onInitSuccess");

        sdk.onStart();
        sdk.onRestart();
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(1, 0, null);
        sdk.onConfigurationChanged(new Configuration());
        sdk.onDestroy();
        // Only method names are compared, because the recorded first arguments vary. The expected
        // list fixes the forwarding order and the names GameLifeCycleLike uses, such as onReStart
        // for onRestart and mOnConfigurationChanged for onConfigurationChanged. onCreate is logged
        // during init, before any of these calls.
        List<String> names = new ArrayList<>();
        for (String call : calls) {
            names.add(call.split(":")[0]);
        }
        assertEquals(Arrays.asList("onCreate", "onRequestPermissionsResult", "onStart", "onReStart", "onResume", "onPause",
                "onStop", "onNewIntent", "onActivityResult", "mOnConfigurationChanged", "onDestroy"), names);
    }
}
