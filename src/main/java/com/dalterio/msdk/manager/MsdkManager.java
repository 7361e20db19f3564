/*
 * Sits between the game and a PlatformCore implementation: it runs the start-up sequence, then
 * forwards game calls and activity lifecycle events once that platform is ready. Start-up begins
 * in doInit, or in initWithPolicy first. It then checks connectivity, sends a HEAD probe and runs
 * an account check that also syncs server time. The user-agreement dialog appears if it has not
 * been accepted, then optional permission prompts, then tracker setup, and last SdkInitHandle,
 * whose ready listener creates and initializes the platform. Results come back through a wrapper
 * around the game's SJoyMsdkCallback, which updates the static initialized, loggedIn and loggedOut
 * flags and replays a login or switch that arrived before init finished. Accepted game calls are
 * posted to the main thread; most are dropped while the platform is not ready or no user is logged
 * in.
 */
package com.dalterio.msdk.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.rastargame.sdk.libs.logger.AndroidLogAdapter;
import com.rastargame.sdk.libs.logger.Logger;
import com.rastargame.sdk.libs.logger.PrettyFormatStrategy;
import com.dalterio.framework.callback.RSCertificationCallback;
import com.dalterio.framework.callback.RSHttpCallback;
import com.dalterio.framework.callback.RSHttpHeadCallback;
import com.dalterio.framework.callback.RSPolicyResult;
import com.dalterio.framework.callback.RSResultCallback;
import com.dalterio.framework.callback.RSServiceIssueCallback;
import com.dalterio.framework.config.SdkConfig;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.log.LogHelper;
import com.dalterio.framework.utils.JsonUtils;
import com.dalterio.framework.utils.SdkUtils;
import com.dalterio.framework.utils.TimeUtils;
import com.dalterio.framework.utils.tracker.SDKEventTracker;
import com.dalterio.framework.utils.tracker.TrackEvent;
import com.dalterio.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.dalterio.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.dalterio.module.SjoysApplication;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.module.callback.ExitCallback;
import com.dalterio.module.common.ExitDialog;
import com.dalterio.module.common.MessageDialog;
import com.dalterio.module.common.PermissionDialog;
import com.dalterio.module.common.RetryDialog;
import com.dalterio.module.common.UserProtocolDialog;
import com.dalterio.module.common.api.AccountUnfreezeApi;
import com.dalterio.module.googletranslate.GoogleTranslateListener;
import com.dalterio.module.googletranslate.GoogleTranslateManager;
import com.dalterio.module.report.PingReporter;
import com.dalterio.module.report.chat.ChatReporter;
import com.dalterio.module.report.role.LevelUpReporter;
import com.dalterio.module.report.role.RoleNameReporter;
import com.dalterio.module.share.RastarShareCore;
import com.dalterio.module.testcore.RastarTestAbs;
import com.dalterio.module.track.EventTracker;
import com.dalterio.module.trackcore.RastarTrackResult;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.msdk.SJoyMsdkCallback;
import com.dalterio.msdk.api.HttpApi;
import com.dalterio.msdk.init.SdkInitHandle;
import com.dalterio.msdk.interfaces.MsdkInterface;
import com.dalterio.msdk.model.MAppConfig;
import com.dalterio.msdk.model.MUmengConfig;
import com.dalterio.msdk.model.MacBean;
import com.dalterio.msdk.model.MacConfig;
import com.dalterio.msdk.model.bean.AppBean;
import com.dalterio.msdk.platform.PlatformHelper;
import com.dalterio.msdk.platform.api.GameLifeCycleLike;
import com.dalterio.msdk.platform.api.PlatformCore;
import com.dalterio.msdk.platform.ysdk.ScreenCaptureDrawable;
import com.dalterio.open.common.AppUtils;
import com.dalterio.open.common.NetworkUtils;
import com.dalterio.open.main.OpenHttpUtils;
import com.dalterio.plugin.permission.PermissionsManager;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.util.HashMap;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several methods cast the stored context to Activity (HTTP client setup, permission handling, the
 * test harness), so doInit and initWithPolicy must be given an Activity.
 */
public class MsdkManager implements MsdkInterface {

    private static final String TAG = "MsdkManager";
    /**
     * Tag given to the pretty-format log adapter that setLoggerEnabled(true) installs.
     */
    private static final String LOGGER_TAG = "Helix";

    /**
     * Written by both doInit and initWithPolicy. It is public and static, so it is shared across
     * instances and readable from other classes.
     */
    public static Context appContext;
    /**
     * Assigned only in initPlatform and null until the init handler reports ready; that is why
     * isPlatformReady checks it alongside initialized.
     */
    private PlatformCore platform;
    /**
     * Optional game hooks; each lifecycle method calls it before the platform when it is present.
     */
    private GameLifeCycleLike lifeCycle;

    /**
     * Loaded lazily by doInit and always reloaded by initWithPolicy; its logger switch decides
     * whether debug logging and the debug HTTP client are used.
     */
    private MacBean macConfig;
    /**
     * Set only by doInit; showPayConfirm reads isDebug from it, so pay depends on doInit having
     * run.
     */
    private AppBean appConfig;

    /**
     * Static, so shared by all instances. Only the wrapped onInitSuccess sets it true; the wrapped
     * onInitFail clears it, and so does each doInit that gets past the ready check.
     */
    private static boolean initialized;
    /**
     * Set true by the wrapped login and switch successes, false by logout success and by doInit;
     * user-facing calls are dropped while it is false.
     */
    private static boolean loggedIn;
    /**
     * Set by the wrapped logout success; while true, userLogin runs a user switch instead of a
     * plain login.
     */
    private static boolean loggedOut;
    /**
     * Set when userLogin arrives before the platform is ready. The wrapped onInitSuccess replays
     * the login and then clears this flag together with switchPending.
     */
    private static boolean loginPending;
    /**
     * Same role as loginPending, for userSwitch. It is also cleared when a posted switch actually
     * runs.
     */
    private static boolean switchPending;

    /**
     * Set on every onResume and not reset anywhere in this class.
     */
    public static boolean resumed;
    /**
     * A single dialog instance that showDialog reuses, updating its message and callback instead
     * of creating a new one each time.
     */
    private MessageDialog dialog;
    /**
     * Holds the wrapper built by wrapCallback, not the game's own callback. It is null until
     * doInit reaches wrapCallback, which is why doExitGame returns early while it is null.
     */
    private SJoyMsdkCallback callback;

    /**
     * Created only for own-channel builds in initWithPermissions; permission and activity results
     * skip it while it is null.
     */
    private PermissionsManager permissionsManager;

    /**
     * The Activity passed to doInit. initWithPolicy does not set it, so every method that uses
     * this.context needs doInit to have run first.
     */
    private Context context;
    /**
     * Set by initWithPolicy. While it is true, doInit skips its own official-app check and its
     * logger and HTTP client setup, because initWithPolicy already did both.
     */
    private boolean policyHandled = false;
    /**
     * Set once a HEAD probe reaches onReady. A later checkNetworkAndInit then skips the probe, the
     * account check and the agreement step, and goes straight to initWithPermissions.
     * initWithPolicy clears it before probing again.
     */
    private boolean networkChecked = false;

    /**
     * A null lifeCycle leaves the field null, so lifecycle events are forwarded only to the
     * platform.
     */
    public MsdkManager(GameLifeCycleLike lifeCycle) {
        if (lifeCycle != null) {
            this.lifeCycle = lifeCycle;
        }
    }

    public MsdkManager() {
    }

    /**
     * Built in initWithPermissions; until it exists, reinitialize does nothing and onTrackFinished
     * must not run.
     */
    private SdkInitHandle initializer;

    /**
     * Continuation used by requestHeadWithRetry once the server has answered with any non-zero
     * code.
     */
    public interface PlatformInitCallback {
        void onReady();
    }

    /**
     * Bound to the main looper, so posted platform calls, dialogs and result handlers run on the
     * UI thread whichever thread the caller used.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Minimum gap in milliseconds between accepted init, login, switch, pay and exit calls.
     * Example: a login accepted at 10000 ms stamps lastLoginTime. A second call at 10200 ms gives
     * 200 < 300 and fails at once; one at 10300 ms gives 300, which passes.
     */
    private int minCallIntervalMs = 300;

    @Override
    public void callExtendsAPI(final Bundle bundle) {
        log("callExtendsAPI do. bundle --> " + bundle.toString());
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("callExtendsAPI");
        }

        // Dropped without any callback while init has not completed.
        if (isPlatformReady()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    platform.callExtendsAPI(bundle);
                }
            });
        }
    }

    @Override
    public void doExitGame(final Context context) {
        log("doExitGame do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("doExitGame");
        }

        // Exit results are reported through the wrapper, so before doInit has built it there is
        // nowhere to report and the call ends.
        if (callback == null) {
            return;
        }

        // A second exit inside the interval fails at once. Only accepted calls stamp lastExitTime,
        // so rejected ones do not extend the window.
        if (System.currentTimeMillis() - lastExitTime < minCallIntervalMs) {
            callback.onExitGameFail();
            return;
        }

        lastExitTime = System.currentTimeMillis();

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked when the posted task runs, not when the call was made.
                // Before init completes, the built-in exit dialog asks the user instead of the
                // platform.
                if (isPlatformReady()) {
                    platform.doExitGame(context);
                } else {
                    showExitDialog(context);
                }
            }
        });
    }

    @Override
    public void doInit(Context context, String appKey, final SJoyMsdkCallback callback) {
        this.context = context;
        appContext = context;
        // A repeat doInit after a successful init only refreshes both context fields and returns,
        // without calling back.
        if (isPlatformReady()) {
            return;
        }

        // Loaded first because the official-app check below needs it.
        appConfig = MAppConfig.initConfig(this.context);

        // Own-channel builds that fail the official-app check get a dialog that cannot be
        // cancelled. Its only button reports exit success to the game's raw callback, and init
        // stops here. The check is skipped when initWithPolicy has already run its own.
        if (!policyHandled && SdkPrefs.isOwnChannel(context) && !SdkUtils.isOfficialApp(this.context, appConfig)) {
            new AlertDialog.Builder(this.context)
                    .setMessage("非正版应用")
                    .setCancelable(false)
                    .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.onExitGameSuccess();
                            }
                        }
                    })
                    .show();
            return;
        }

        // Kept if initWithPolicy or an earlier doInit already loaded it.
        if (macConfig == null) {
            macConfig = MacConfig.initConfig(this.context);
        }

        MUmengConfig.initPlatformUmengConfig(this.context);

        // Computed only when no tag is set yet, so a tag written by initWithPolicy is kept.
        if (TextUtils.isEmpty(HttpRequests.userSdkTag)) {
            HttpRequests.userSdkTag = SdkUtils.getSdkTag(this.context, appKey);
        }

        if (!policyHandled) {
            // Debug mode is chosen when the mac config's logger switch is 1 or the test preference
            // is on. Either branch casts context to Activity to reach the Application for the HTTP
            // client.
            if ((macConfig != null && macConfig.getLoggerSwitch() == 1) || SdkPrefs.isSdkTest(this.context)) {
                setLoggerEnabled(true);
                HttpRequests.setDebugEnabled(true);
                OpenHttpUtils.getInstance().initDebug(((Activity) context).getApplication());
            } else {
                setLoggerEnabled(false);
                HttpRequests.setDebugEnabled(false);
                OpenHttpUtils.getInstance().init(((Activity) context).getApplication());
            }
        }


        // Every init that gets this far wipes stored credentials and LoginState, so each session
        // starts with no user.
        clearUserCache();

        // Reset before the new wrapper is installed; login and logout state from an earlier run is
        // dropped.
        initialized = false;
        loggedIn = false;
        loggedOut = false;
        SdkPrefs.setAppKey(this.context, appKey);

        // Must run before the interval check and every later init step, since they and the
        // platform all receive this.callback.
        wrapCallback(callback);

        // The game's onCreate hook runs even if the interval check below then rejects the call.
        if (lifeCycle != null) {
            lifeCycle.onCreate(context);
        }

        // wrapCallback has already set this.callback, so a too-fast repeat is reported through the
        // wrapper. The wrapper also clears initialized and the init-started flag and records an
        // error event.
        if (System.currentTimeMillis() - lastInitTime < minCallIntervalMs) {
            if (this.callback != null) {
                this.callback.onInitFail("init fail. api call fast.");
            } else {
                callback.onInitFail("init fail. api call fast.");
            }
            return;
        }
        lastInitTime = System.currentTimeMillis();

        // The test harness is bound to the Activity before the network flow starts.
        if (SjoysApplication.testCore != null) {
            SjoysApplication.testCore.init((Activity) this.context);
            SjoysApplication.testCore.notifyChange("doInit");
        }

        // Continues asynchronously through dialogs and network callbacks; the outcome arrives
        // later through the wrapped onInitSuccess or onInitFail.
        checkNetworkAndInit(context, appKey, callback);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onActivityResult");
        }

        // This request code ends the process: the Activity is finished when known and the VM exits
        // with status 1, so nothing below runs for it.
        if (requestCode == 8881234) {
            if (context == null) {
                System.exit(1);
                return;
            } else {
                ((Activity) context).finish();
                System.exit(1);
            }
        }

        // Forwarding needs the context from doInit, so results that arrive before init are
        // ignored.
        if (this.context == null) {
            return;
        }

        log("onActivityResult do. requestCode --> " + requestCode + " resultCode --> " + resultCode);
        if (lifeCycle != null) {
            lifeCycle.onActivityResult(context, requestCode, resultCode, data);
        }
        if (platform != null) {
            platform.onActivityResult(requestCode, resultCode, data);
        }

        // The permissions manager sees activity results only when SdkUtils reports that a
        // permission check is needed for this context.
        if (SdkUtils.needsPermissionCheck(this.context)) {
            if (permissionsManager != null) {
                permissionsManager.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Share handlers run only when PlatformHelper's platform check passes. Any Throwable from
        // them is printed and swallowed, so the method still returns normally.
        if (PlatformHelper.isRaStarPlatform(this.context)) {
            try {
                UMShareAPI.get(this.context).onActivityResult(requestCode, resultCode, data);
                RastarShareCore.getInstance().onActivityResult(requestCode, resultCode, data);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        log("onConfigurationChanged do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onConfigurationChanged");
        }
        // The game hook runs before the platform here, the same order every lifecycle method in
        // this class uses.
        if (lifeCycle != null) {
            lifeCycle.mOnConfigurationChanged(context, newConfig);
        }
        if (platform != null) {
            platform.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        log("onDestroy do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onDestroy");
            // The test harness is stopped only after it has been told about the event.
            testCore.stopTest();
        }
        if (lifeCycle != null) {
            lifeCycle.onDestroy(context);
        }
        if (platform != null) {
            platform.onDestroy();
        }
        // Marks the next start as a first launch for SdkInitHandle.
        SdkInitHandle.firstLaunch = true;
        // Needs context to still be set, since it is passed to both PlatformHelper and UMShareAPI.
        if (PlatformHelper.isRaStarPlatform(context)) {
            UMShareAPI.get(context).release();
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        log("onNewIntent do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onNewIntent");
        }
        if (lifeCycle != null) {
            lifeCycle.onNewIntent(context, intent);
        }
        if (platform != null) {
            platform.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        log("onPause do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onPause");
        }
        if (lifeCycle != null) {
            lifeCycle.onPause(context);
        }
        if (platform != null) {
            platform.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onRequestPermissionsResult");
        }
        log("onRequestPermissionsResult do.");
        if (lifeCycle != null) {
            lifeCycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (platform != null) {
            platform.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Unlike onActivityResult, permission results reach the manager whenever it exists, with
        // no preference check.
        if (permissionsManager != null) {
            permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
        log("onRestart do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onRestart");
        }
        if (lifeCycle != null) {
            lifeCycle.onReStart(context);
        }
        if (platform != null) {
            platform.onRestart();
        }
    }

    @Override
    public void onResume() {
        // Set before anything else, including the test notification.
        resumed = true;
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onResume");
        }

        // Each resume restarts the splash timer kept by SdkInitHandle.
        SdkInitHandle.splashStartTime = System.currentTimeMillis();

        log("onResume do.");
        // Resume sets ping type "1" and onStop sets type "2", so the reporter sends whichever
        // state was set last.
        PingReporter.pingPayload = "{\"action\":\"ping\",\"type\":\"1\"}";
        if (lifeCycle != null) {
            lifeCycle.onResume(context);
        }
        if (platform != null) {
            platform.onResume();
        }
    }

    @Override
    public void onStart() {
        log("onStart do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onStart");
        }
        if (lifeCycle != null) {
            lifeCycle.onStart(context);
        }
        if (platform != null) {
            platform.onStart();
        }
    }

    @Override
    public void onStop() {
        log("onStop do.");

        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onStop");
        }

        PingReporter.pingPayload = "{\"action\":\"ping\",\"type\":\"2\"}";
        if (lifeCycle != null) {
            lifeCycle.onStop(context);
        }
        if (platform != null) {
            platform.onStop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only forwarded; no log, test notification or game hook is involved.
        if (platform != null) {
            platform.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void openSdkCustomerService(final Context context) {
        log("openSdkCustomerServer do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("openSdkCustomerService");
        }
        // Needs both a ready platform and a logged-in user; otherwise the request is dropped
        // without feedback.
        if (isPlatformReady() && loggedIn) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    platform.openSdkCustomerService(context);
                }
            });
        }
    }

    @Override
    public void openSdkWebPage(final Context context, final String targetUrl, final String type) {
        log("openSdkWebPage do. targetUrl --> " + targetUrl + " type --> " + type);
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("openSdkWebPage");
        }
        // Web pages need only a ready platform, not a logged-in user.
        if (isPlatformReady()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    platform.openSdkWebPage(context, targetUrl, type);
                }
            });
        }
    }

    @Override
    public void roleCreate(final HashMap<String, String> infos) {
        // The infos are logged and passed to the test harness before the readiness check, so they
        // are recorded even when the call is then dropped.
        log("roleCreate do. infos --> " + SdkUtils.mapToString(infos));
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("roleCreate");
            testCore.notifyRoleChange("roleCreate", infos);
        }
        // Dropped without feedback until init has completed and a user is logged in; the same gate
        // applies to the other role methods below.
        if (isPlatformReady() && loggedIn) {
            postRoleCreate(infos);
        }
    }

    @Override
    public void roleEnterGame(final HashMap<String, String> infos) {
        log("roleEnterGame do. infos --> " + SdkUtils.mapToString(infos));
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("roleEnterGame");
            testCore.notifyRoleChange("roleEnterGame", infos);
        }
        if (isPlatformReady() && loggedIn) {
            postRoleEnterGame(infos);
        }
    }

    @Override
    public void roleUpdate(final HashMap<String, String> infos) {
        log("roleUpdate do. infos --> " + SdkUtils.mapToString(infos));
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("roleUpdate");
            testCore.notifyRoleChange("roleUpdate", infos);
        }
        if (isPlatformReady() && loggedIn) {
            postRoleUpdate(infos);
        }
    }

    @Override
    public void roleUpgrade(final HashMap<String, String> infos) {
        log("roleUpgrade do. infos --> " + SdkUtils.mapToString(infos));
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("roleUpgrade");
            testCore.notifyRoleChange("roleUpgrade", infos);
        }
        if (isPlatformReady() && loggedIn) {
            postRoleUpgrade(infos);
        }
    }

    @Override
    public void submitExtendsInfo(final String type, final HashMap<String, String> infos) {
        log("submitExtendsInfo do. type --> " + type + " infos --> " + infos);
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("submitExtendsInfo");
            testCore.notifyRoleChange("submitExtendsInfo", infos);
        }
        if (isPlatformReady() && loggedIn) {
            // type and infos go to the platform unchanged; no keys are checked here.
            postSubmitExtendsInfo(type, infos);
        }
    }

    @Override
    public void userLogin(final Context context) {
        log("userLogin do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("userLogin");
        }

        // After a logout, a login request becomes a user switch, which has its own interval stamp
        // and pending flag.
        if (loggedOut) {
            userSwitch(context);
        } else {
            // The login event is tracked before the interval check, so rejected calls are still
            // counted.
            EventTracker.track(context, "login");
            if (System.currentTimeMillis() - lastLoginTime < minCallIntervalMs) {
                if (callback != null) {
                    callback.onLoginFail("login fail. api call fast.");
                }
                return;
            }
            lastLoginTime = System.currentTimeMillis();

            // Before init completes, the login is queued: the wrapped onInitSuccess replays
            // loginPending, and reinitialize tries to restart the init flow.
            if (!isPlatformReady()) {
                loginPending = true;
                reinitialize();
                return;
            }

            postLogin(context);
        }
    }

    @Override
    public void userPay(final Context context, final HashMap<String, String> infos) {
        log("userPay do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("userPay");
            testCore.notifyRoleChange("userPay", infos);
        }

        // Tracked before any check, so refused payments are counted too.
        EventTracker.track(context, "pay");

        if (isPlatformReady() && loggedIn) {
            // The interval applies only to calls that pass the login gate; a call with no
            // logged-in user fails with a different message and leaves lastPayTime unchanged.
            if (System.currentTimeMillis() - lastPayTime < minCallIntervalMs) {
                callback.onPayFail("pay fail. api call fast.");
                return;
            }
            lastPayTime = System.currentTimeMillis();

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread because showPayConfirm may open a dialog.
                    showPayConfirm(context, infos);
                }
            });
        } else {
            if (callback != null) {
                callback.onPayFail("支付失败，用户未登录！");
            }
        }
    }

    @Override
    public void userSwitch(final Context context) {
        log("userSwitch do.");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("userSwitch");
        }

        // Switch requests are tracked under the same event name as logins.
        EventTracker.track(context, "login");
        if (System.currentTimeMillis() - lastSwitchTime < minCallIntervalMs) {
            if (callback != null) {
                callback.onUserSwitchFail("user switch fail. api call fast.");
            }
            return;
        }
        lastSwitchTime = System.currentTimeMillis();

        // Queued like an early login: switchPending is replayed by onInitSuccess when no login is
        // also pending.
        if (!isPlatformReady()) {
            switchPending = true;
            reinitialize();
            return;
        }

        postUserSwitch(context);
    }

    /**
     * Builds the init handler, whose ready listener creates the platform, then starts its flow
     * once permissions are settled. Own-channel builds also set up the share SDK. On a first init
     * without permissions they show a prompt: refusing continues at once, while confirming
     * requests permissions and resumes from grantSuccess. Each continuing path calls
     * startInitFlow(true) and then onTrackFinished, which asks for init data once tracking is
     * ready.
     */
    private void initWithPermissions() {
        initializer = new SdkInitHandle(context, appConfig, macConfig, callback, new SdkInitHandle.InitReadyListener() {
            @Override
            public void onReady() {
                initPlatform();
            }
        });

        // Builds that are not own-channel skip the share SDK, the permissions manager and the
        // prompt entirely.
        if (SdkPrefs.isOwnChannel(context)) {
            initUmeng();

            permissionsManager = new PermissionsManager((Activity) context);
            permissionsManager.setPermissionListener(new PermissionsManager.PermissionListener() {
                @Override
                public void grantSuccess() {
                    initializer.startInitFlow(true);
                    onTrackFinished();
                }
            });

            // The prompt appears only while permissions are missing and the first-init preference
            // is still set; onTrackFinished clears that preference, so later launches go straight
            // through.
            if (!PermissionsManager.hasPermissions(context) && SdkPrefs.isFirstInit(context)) {
                new PermissionDialog(context, new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onRefuse() {
                        initializer.startInitFlow(true);
                        onTrackFinished();
                    }

                    @Override
                    public void onConfirm() {
                        PermissionsManager.requestPermission(context);
                    }
                })
                        .show();
                return;
            }

            initializer.startInitFlow(true);
            onTrackFinished();
        } else {
            initializer.startInitFlow(true);
            onTrackFinished();
        }
    }

    private void initUmeng() {
        // Share setup reads its keys from an asset properties file and is skipped entirely when
        // the file is missing or has no non-empty UMAppKey.
        Properties properties = SdkUtils.loadProperties(context, "sjoys_umeng.ini");
        if (properties == null || !properties.containsKey("UMAppKey") || TextUtils.isEmpty(properties.getProperty("UMAppKey"))) {
            return;
        }
        // Keys and channel are trimmed; a missing UMChannel falls back to a fixed default. The
        // fourth argument is the device type and the last is the push secret, which is left empty.
        UMConfigure.init(context, properties.getProperty("UMAppKey").trim(), properties.getProperty("UMChannel", "umeng_orbit").trim(), 1, "");

        // QQ
        if (properties.containsKey("QQAppId") && properties.containsKey("QQAppKey") && !properties.getProperty("QQAppId").trim().isEmpty() && !properties.getProperty("QQAppKey").trim().isEmpty()) {
            // QQ is configured only when both id and key are present and not blank after trimming;
            // the QQ SDK is also told that permission has been granted.
            PlatformConfig.setQQZone(properties.getProperty("QQAppId").trim(), properties.getProperty("QQAppKey").trim());
            Tencent.setIsPermissionGranted(true);
            // The file provider authority is the package name plus ".fileprovider", which must
            // match a provider declared by the app.
            PlatformConfig.setQQFileProvider(context.getPackageName() + ".fileprovider");
        }

        // WX
        if (properties.containsKey("WXAppId") && properties.containsKey("WXAppKey") && !properties.getProperty("WXAppId").trim().isEmpty() && !properties.getProperty("WXAppKey").trim().isEmpty()) {
            // WeChat follows the same rule: both values must be present and not blank.
            PlatformConfig.setWeixin(properties.getProperty("WXAppId").trim(), properties.getProperty("WXAppKey").trim());
            PlatformConfig.setWXFileProvider(context.getPackageName() + ".fileprovider");
        }

        // Share SDK logging is turned on regardless of the mac config's logger switch.
        UMConfigure.setLogEnabled(true);

        // Share configuration is applied after the platform keys above are set.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
    }

    /**
     * Both conditions are needed: initialized becomes true only after the platform reports
     * success, and platform exists only after the init handler's ready signal.
     */
    private boolean isPlatformReady() {
        return initialized && platform != null;
    }

    /**
     * Runs from the init handler's ready listener. The platform gets the mac config and the
     * wrapper callback, so its init, login, pay and logout results pass through wrapCallback
     * before reaching the game. initialized stays false until that wrapper sees onInitSuccess.
     */
    private synchronized void initPlatform() {
        platform = SJoyMSDK.getPlatform();
        platform.setPlatformConfig(macConfig);
        platform.doInit(context, SdkPrefs.getAppKey(context), callback);
    }

    /**
     * Restarts init only when the handler exists and startInitFlow(false) returns true. Otherwise
     * nothing happens, and a pending login or switch waits for some later init success.
     */
    private void reinitialize() {
        log("SDK未初始化，正在重新初始化！");
        if (initializer != null && initializer.startInitFlow(false)) {
            initializer.requestInitData();
        }
    }

    /**
     * Applies the same switch as doInit, but without the test preference or the HTTP client setup;
     * it reads macConfig directly, so the config must already be loaded.
     */
    private void applyLoggerSwitch() {
        if (macConfig.getLoggerSwitch() == 1) {
            setLoggerEnabled(true);
            HttpRequests.setDebugEnabled(true);
        } else {
            setLoggerEnabled(false);
            HttpRequests.setDebugEnabled(false);
        }
    }

    /**
     * Readiness is not rechecked when the task runs, so callers must check it or, like
     * onInitSuccess, run only once init has completed.
     */
    private void postLogin(final Context context) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                platform.userLogin(context);
            }
        });
    }

    /**
     * switchPending is cleared when the switch actually runs, so a later onInitSuccess does not
     * replay it.
     */
    private void postUserSwitch(final Context context) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switchPending = false;
                platform.userSwitch(context);
            }
        });
    }

    /**
     * Posting keeps platform calls on the main thread in the order the game made them.
     */
    private void postRoleEnterGame(final HashMap<String, String> infos) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                platform.roleEnterGame(infos);
            }
        });
    }

    private void postRoleCreate(final HashMap<String, String> infos) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                platform.roleCreate(infos);
            }
        });
    }

    /**
     * After the platform call, a level-up report is sent only when both roleLevel and timeLevelUp
     * are non-empty. These keys are camelCase, unlike the snake_case keys read by pay and chat.
     * Any exception from the report is printed and swallowed.
     */
    private void postRoleUpgrade(final HashMap<String, String> infos) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                platform.roleUpgrade(infos);
                try {
                    String roleLevel = infos.get("roleLevel");
                    String levelTime = infos.get("timeLevelUp");
                    if (!TextUtils.isEmpty(roleLevel) && !TextUtils.isEmpty(levelTime)) {
                        LevelUpReporter.getInstance(context).report(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The role name report is sent only when roleName is non-empty; report failures are printed
     * and swallowed after the platform has already been called.
     */
    private void postRoleUpdate(final HashMap<String, String> infos) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                platform.roleUpdate(infos);
                try {
                    String roleName = infos.get("roleName");
                    if (!TextUtils.isEmpty(roleName)) {
                        RoleNameReporter.getInstance(context).report(infos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void postSubmitExtendsInfo(final String type, final HashMap<String, String> infos) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                platform.submitExtendsInfo(type, infos);
            }
        });
    }

    /**
     * Empties every stored credential field and the in-memory LoginState; doInit calls this before
     * resetting the login flags.
     */
    private void clearUserCache() {
        SdkPrefs.setUsername(context, "");
        SdkPrefs.setUserVname(context, "");
        SdkPrefs.setPwd(context, "");
        SdkPrefs.setUserId(context, "");
        SdkPrefs.setVisitor(context, false);
        SdkPrefs.setToken(context, "");
        LoginState.clear();
    }

    /**
     * Only true has an effect: it installs a pretty-format adapter showing thread info and five
     * method lines under LOGGER_TAG.
     */
    private void setLoggerEnabled(boolean enable) {
        if (enable) {
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(true)
                    .methodCount(5)
                    .tag(LOGGER_TAG)
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        }
    }

    private void log(String msg) {
        LogHelper.print(TAG, msg);
    }

    /**
     * Reuses one MessageDialog: a visible one is dismissed first, then an existing dialog gets the
     * new message and callback through update, and only the first call builds one with bounce-in,
     * zoom-out and dimming.
     */
    private void showDialog(String msg, MessageDialog.Callback dialogCallback) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog == null) {
            dialog = new MessageDialog(context, msg, dialogCallback)
                    .showAnim(new BounceBottomEnter())
                    .dismissAnim(new ZoomOutExit())
                    .dimEnabled(true);
        } else {
            dialog.update(msg, dialogCallback);
        }
        dialog.show();
    }

    /**
     * Confirm reports exit success through the wrapper, which also tracks a logout if someone is
     * logged in; cancel reports exit failure. A null context shows nothing and never calls back.
     */
    private void showExitDialog(Context context) {
        if (context != null) {
            new ExitDialog(context, new ExitCallback.Listener() {
                @Override
                public void onConfirm() {
                    if (callback != null) {
                        callback.onExitGameSuccess();
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onExitGameFail();
                    }
                }
            }).dimEnabled(true).show();
        }
    }

    /**
     * Same posting pattern as the role methods; submitRoleTask applies the readiness and login
     * gate before calling it.
     */
    private void postSubmitRoleTask(final HashMap<String, String> map) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                platform.submitRoleTask(map);
            }
        });
    }

    /**
     * Checks eight keys in order and fails on the first empty one, always with the same message;
     * order_ext and prepare_id are optional. Example: a map with every key except server_name
     * passes seven checks and fails on the last. When all checks pass, the platform receives
     * this.context together with the infos.
     */
    private void payWithParams(Context context, HashMap<String, String> infos) {

        String money = infos.get("money");
        String orderId = infos.get("order_no");
        String productName = infos.get("order_name");
        String roleId = infos.get("role_id");
        String roleName = infos.get("role_name");
        String roleLevel = infos.get("role_level");
        String server = infos.get("server_id");
        String serverName = infos.get("server_name");
        if (TextUtils.isEmpty(money)) {
            callback.onPayFail("支付参数为空");
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            callback.onPayFail("支付参数为空");
            return;
        }
        if (TextUtils.isEmpty(productName)) {
            callback.onPayFail("支付参数为空");
            return;
        }
        if (TextUtils.isEmpty(roleId)) {
            callback.onPayFail("支付参数为空");
            return;
        }
        if (TextUtils.isEmpty(roleName)) {
            callback.onPayFail("支付参数为空");
            return;
        }
        if (TextUtils.isEmpty(roleLevel)) {
            callback.onPayFail("支付参数为空");
            return;
        }
        if (TextUtils.isEmpty(server)) {
            callback.onPayFail("支付参数为空");
            return;
        }
        if (TextUtils.isEmpty(serverName)) {
            callback.onPayFail("支付参数为空");
            return;
        }
        // If the platform is gone, the call ends with neither success nor failure.
        if (platform != null) {
            platform.userPay(this.context, infos);
        }
    }

    /**
     * 显示订单信息，用于测试
     */
    public void showPayConfirm(final Context context, final HashMap<String, String> infos) {
        // Displays the order for confirmation when the app config is in debug mode; otherwise it
        // goes straight to validation and payment.
        String money = infos.get("money");
        String orderId = infos.get("order_no");
        String productName = infos.get("order_name");
        String productDesc = infos.get("order_ext");
        String roleId = infos.get("role_id");
        String roleName = infos.get("role_name");
        String roleLevel = infos.get("role_level");
        String server = infos.get("server_id");
        String serverName = infos.get("server_name");
        // A missing or empty prepare_id becomes an empty string, so the summary never shows null
        // for it; other missing keys appear as null.
        String prepayId = TextUtils.isEmpty(infos.get("prepare_id")) ? "" : infos.get("prepare_id");

        // appConfig comes from doInit, so this needs doInit to have run.
        if (appConfig.isDebug()) {
            String orderInfo = "充值金额：" + money + "元\n" + "订单单号：" + orderId + "\n" + "商品名称：" + productName + "\n" + "拓展数据：" + productDesc +
                    "\n" + "角色ID：" + roleId + "\n" + "角色名称：" + roleName + "\n" + "角色等级：" + roleLevel + "\n" + "服务器ID：" + server + "\n" + "服务器名：" + serverName + "\n" + "预支付Id：" + prepayId + "\n";
            showDialog(orderInfo, new MessageDialog.Callback() {
                @Override
                public void onCancel() {
                    // Declining the summary reports the fixed reason "pay_cancel" through the
                    // wrapper, which also tracks it as a pay error.
                    callback.onPayFail("pay_cancel");
                }

                @Override
                public void onConfirm() {
                    payWithParams(context, infos);
                }
            });
        } else {
            payWithParams(context, infos);
        }
    }

    /**
     * Replaces this.callback with a wrapper that updates the static state, records tracker events
     * and then forwards to the game's callback. Every platform result reaches the game through
     * here, so the flags are already changed when the game hears of an event.
     */
    private void wrapCallback(final SJoyMsdkCallback callback) {
        this.callback = new SJoyMsdkCallback() {
            @Override
            public void onExitGameFail() {
                callback.onExitGameFail();
            }

            @Override
            public void onExitGameSuccess() {
                // The logout event is tracked here only when a user is still logged in at exit;
                // a logout before that was tracked by onLogoutSuccess.
                if (loggedIn) {
                    EventTracker.track(context, "logout");
                }
                callback.onExitGameSuccess();
            }

            @Override
            public void onInitFail(String msg) {
                RastarTestAbs testCore = SjoysApplication.testCore;
                if (testCore != null) {
                    testCore.notifyChange("onInitFail(初始化失败)");
                }
                // Clearing initialized and the handler's init-started flag lets a later
                // reinitialize or doInit start the flow again.
                initialized = false;
                SdkInitHandle.setInitStarted(false);
                EventTracker.track(context, "error_init", msg);
                callback.onInitFail(msg);
            }

            @Override
            public void onInitSuccess() {
                // Set before forwarding, so a login made from inside the game's onInitSuccess
                // already sees a ready platform.
                initialized = true;
                SdkInitHandle.setInitStarted(false);
                EventTracker.track(context, "init_success");
                callback.onInitSuccess();
                // A queued login wins over a queued switch when both are set; the game has already
                // been told init succeeded before the replay is posted.
                if (loginPending) {
                    postLogin(context);
                } else if (switchPending) {
                    postUserSwitch(context);
                }
                // Both flags are cleared whichever branch ran, so a queued switch is dropped when
                // a login was also queued.
                loginPending = false;
                switchPending = false;

                RastarTestAbs testCore = SjoysApplication.testCore;
                if (testCore != null) {
                    // The test harness starts only after a successful init, and it needs the
                    // context to be an Activity.
                    testCore.startTest((Activity) context);
                    testCore.notifyChange("onInitSuccess(初始化成功)");
                }
            }

            @Override
            public void onLoginFail(String msg) {
                EventTracker.track(context, "error_loin", msg);
                callback.onLoginFail(msg);
            }

            @Override
            public void onLoginSuccess(Bundle bundle) {
                // State is updated before the game is told of the login, so calls made from its
                // callback pass the login gate.
                loggedIn = true;
                loggedOut = false;
                EventTracker.track(context, "login_success");
                callback.onLoginSuccess(bundle);

                // Configures the event tracker only when it is not already running.
                // trackerCallback configures it again on each finish while the user stays logged
                // in.
                if (!SDKEventTracker.getInstance().isRunning()) {
                    SDKEventTracker.getInstance()
                            .setServiceUrl(SdkConfig.serviceUrl)
                            .setPacketCount(SdkConfig.packetCount)
                            .setEnabled(SdkConfig.enabled)
                            .setPacketInterval(SdkConfig.packetInterval)
                            .setConnectTimeout(SdkConfig.connectTimeout)
                            .setCallback(trackerCallback);
                }
            }

            @Override
            public void onLogoutFail(String msg) {
                callback.onLogoutFail(msg);
            }

            @Override
            public void onLogoutSuccess() {
                // Once logged out, userLogin turns into a user switch until a login or switch
                // succeeds again.
                loggedIn = false;
                loggedOut = true;
                EventTracker.track(context, "logout");
                callback.onLogoutSuccess();
                // The tracker is disabled after the game's logout callback returns.
                SDKEventTracker.getInstance().setEnabled(false);
            }

            @Override
            public void onPayFail(String msg) {
                EventTracker.track(context, "error_pay", msg);
                callback.onPayFail(msg);
            }

            @Override
            public void onPaySuccess(Bundle bundle) {
                // Forwarded without any event tracking, unlike the failure path.
                callback.onPaySuccess(bundle);
            }

            @Override
            public void onUserSwitchFail(String msg) {
                EventTracker.track(context, "error_switch", msg);
                callback.onUserSwitchFail(msg);
            }

            @Override
            public void onUserSwitchSuccess(Bundle bundle) {
                // A successful switch updates state and starts the tracker exactly like a login.
                loggedIn = true;
                loggedOut = false;
                EventTracker.track(context, "login_success");
                callback.onUserSwitchSuccess(bundle);

                if (!SDKEventTracker.getInstance().isRunning()) {
                    SDKEventTracker.getInstance()
                            .setServiceUrl(SdkConfig.serviceUrl)
                            .setPacketCount(SdkConfig.packetCount)
                            .setEnabled(SdkConfig.enabled)
                            .setPacketInterval(SdkConfig.packetInterval)
                            .setConnectTimeout(SdkConfig.connectTimeout)
                            .setCallback(trackerCallback);
                }
            }
        };
    }

    /**
     * Ignored while the platform does not exist yet, so call it after init.
     */
    public void setScreenCapture(ScreenCaptureDrawable drawable) {
        if (platform != null) {
            platform.setScreenCaptureDrawable(drawable);
        }
    }

    /**
     * Same rule as setScreenCapture: before init the listener is not registered anywhere.
     */
    public void setServiceIssueCallback(final RSServiceIssueCallback callback) {
        if (platform != null) {
            platform.setServiceIssueListener(callback);
        }
    }

    public void showCertificationPage(final RSResultCallback callback) {
        log("showCertificationPage do ");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("showCertificationPage");
        }
        // Requires a ready platform and a logged-in user; otherwise the callback is never invoked.
        if (isPlatformReady() && loggedIn) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    platform.showCertificationPage(callback);
                }
            });
        }
    }

    /**
     * Reports a chat line only after init and login, and only when all seven keys where, guild_id,
     * message, role_level, vip, pay and chat_timestamp are non-empty; a missing key drops the line
     * silently.
     */
    public void submitChatData(HashMap<String, String> data) {
        log("sumitChatData do. infos --> " + SdkUtils.mapToString(data));
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("sumitChatData");
            testCore.notifyRoleChange("sumitChatData", data);
        }
        if (!isPlatformReady() || !loggedIn) {
            return;
        }
        String where = data.get("where");
        String guildId = data.get("guild_id");
        String content = data.get("message");
        String roleLevel = data.get("role_level");
        String vip = data.get("vip");
        String pay = data.get("pay");
        String timestamp = data.get("chat_timestamp");

        if (TextUtils.isEmpty(where) || TextUtils.isEmpty(content)
                || TextUtils.isEmpty(guildId) || TextUtils.isEmpty(roleLevel)
                || TextUtils.isEmpty(vip) || TextUtils.isEmpty(pay) || TextUtils.isEmpty(timestamp)) {
            return;
        }
        // Report failures are printed and swallowed, so chat submission never throws to the game.
        try {
            ChatReporter.getInstance(context).report(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Readiness is not checked at call time; the posted task only checks that the platform and
     * activity are non-null when it runs.
     */
    public void reportOnlineGameRole(final Activity activity) {
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("onlineGameRole");
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (platform != null && activity != null) {
                    platform.onlineGameRole(activity);
                }
            }
        });
    }

    public void logoutRoleOnline() {
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("logoutRoleOnline");
        }
        // Independent of platform state; it passes null to the ping reporter's logout.
        PingReporter.getInstance().logout(null);
    }

    public void getVerifyUserInfo(final RSCertificationCallback callback) {
        log("getVerifyUserInfo do ");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("getVerifyUserInfo");
        }
        // Requires a ready platform and a logged-in user; otherwise the callback is never invoked.
        if (isPlatformReady() && loggedIn) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    platform.getVerifyUserInfo(callback);
                }
            });
        }
    }

    /**
     * A second entry point run before doInit. It checks the app, sets up logging, and makes sure
     * the user agreement has been accepted, reporting 0 to result once it has. Null arguments or
     * an empty key return without calling result. It marks policyHandled so the following doInit
     * skips the same setup, and resets networkChecked so the probe runs again here.
     */
    public void initWithPolicy(Context context, String appKey, RSPolicyResult result) {
        if (context == null || TextUtils.isEmpty(appKey) || result == null) {
            return;
        }
        networkChecked = false;
        policyHandled = true;
        appContext = context;
        // The app config here comes from SJoyMSDK, not doInit's appConfig. Failing the check shows
        // a dialog that cannot be cancelled and whose button exits the app and the process; result
        // is never called.
        if (SdkPrefs.isOwnChannel(context) && !SdkUtils.isOfficialApp(context, SJoyMSDK.getInstance().getAppConfig(context))) {
            new AlertDialog.Builder(context)
                    .setMessage("非正版应用")
                    .setCancelable(false)
                    .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtils.exitApp();
                            System.exit(0);
                        }
                    })
                    .show();
            return;
        }
        // Unlike doInit, this always reloads the mac config and always overwrites the request tag.
        SdkPrefs.setAppKey(context, appKey);
        macConfig = MacConfig.initConfig(context);
        HttpRequests.userSdkTag = SdkUtils.getSdkTag(context, appKey);
        if ((macConfig != null && macConfig.getLoggerSwitch() == 1) || SdkPrefs.isSdkTest(context)) {
            setLoggerEnabled(true);
            HttpRequests.setDebugEnabled(true);
            OpenHttpUtils.getInstance().initDebug(((Activity) context).getApplication());
        } else {
            setLoggerEnabled(false);
            HttpRequests.setDebugEnabled(false);
            OpenHttpUtils.getInstance().init(((Activity) context).getApplication());
        }
        // An already-accepted agreement reports 0 at once, with no network probe, so
        // networkChecked stays false and doInit will probe the network itself.
        if (SdkPrefs.isUserProtocol(context)) {
            result.onResult(0);
        } else {
            checkPolicyThenRequest(context, result);
        }
    }

    /**
     * Runs the same connectivity check, HEAD probe and account check as checkNetworkAndInit, but
     * hands the agreement outcome to result instead of starting init. Here the agreement is
     * requested once, with no delayed retry.
     */
    private void checkPolicyThenRequest(final Context context, final RSPolicyResult result) {
        // With no connection, a retry dialog calls this method again; no request is made until the
        // device is connected.
        if (!NetworkUtils.isConnected(context)) {
            new RetryDialog(context, new RetryDialog.RetryCallback() {
                @Override
                public void onRetry() {
                    checkPolicyThenRequest(context, result);
                }
            })
                    .dimEnabled(true)
                    .showNoNetwork();
        } else {
            requestHeadWithRetry(context, new PlatformInitCallback() {
                @Override
                public void onReady() {
                    // Marks the network as checked so the following doInit skips the probe and the
                    // agreement step.
                    networkChecked = true;
                    AccountUnfreezeApi.checkAccount(new JsonHttpCallback() {
                        @Override
                        public void onSuccessData(HttpResponse response) throws JSONException {
                            // The account response carries the server time in milliseconds; only
                            // this success path syncs it.
                            TimeUtils.syncServerTime(JsonUtils.getLong(new JSONObject(response.body), "service_time_ms"));
                            HttpApi.requestAgreement(context, new RSHttpCallback() {
                                @Override
                                public void onFail(int errCode, String errMsg) {
                                    // When the agreement cannot be fetched, a default agreement
                                    // dialog is shown; confirming stores acceptance and reports 0.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            new UserProtocolDialog(context).setConfirmListener(new UserProtocolDialog.ConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    SdkPrefs.setUserProtocol(context, true);
                                                    result.onResult(0);
                                                }
                                            }).showAnim(new BounceBottomEnter())
                                                    .dismissAnim(new ZoomOutExit())
                                                    .dimEnabled(true)
                                                    .show();
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(final String msg) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // A data.state of 1 means the server's agreement
                                                // text must be shown and confirmed; any other state
                                                // reports 0 at once. A parse error is printed, and
                                                // result is then never called.
                                                int state = JsonUtils.getInt(JsonUtils.getJsonObject(new JSONObject(msg), "data"), "state");
                                                if (state == 1) {
                                                    new UserProtocolDialog(context, msg).setConfirmListener(new UserProtocolDialog.ConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            SdkPrefs.setUserProtocol(context, true);
                                                            result.onResult(0);
                                                        }
                                                    }).dismissAnim(new ZoomOutExit())
                                                            .dimEnabled(true)
                                                            .show();
                                                } else {
                                                    result.onResult(0);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void handleError(int errCode, String errMsg) {
                            // An account check error still goes on to the agreement, just without
                            // the server time sync.
                            HttpApi.requestAgreement(context, new RSHttpCallback() {
                                @Override
                                public void onFail(int errCode, String errMsg) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            new UserProtocolDialog(context).setConfirmListener(new UserProtocolDialog.ConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    SdkPrefs.setUserProtocol(context, true);
                                                    result.onResult(0);
                                                }
                                            }).showAnim(new BounceBottomEnter())
                                                    .dismissAnim(new ZoomOutExit())
                                                    .dimEnabled(true)
                                                    .show();
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(final String msg) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                int state = JsonUtils.getInt(JsonUtils.getJsonObject(new JSONObject(msg), "data"), "state");
                                                if (state == 1) {
                                                    new UserProtocolDialog(context, msg).setConfirmListener(new UserProtocolDialog.ConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            SdkPrefs.setUserProtocol(context, true);
                                                            result.onResult(0);
                                                        }
                                                    }).dismissAnim(new ZoomOutExit())
                                                            .dimEnabled(true)
                                                            .show();
                                                } else {
                                                    result.onResult(0);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns the platform open id, or the default one when it is empty. Without a ready platform
     * and a logged-in user, or if reading fails, it returns an empty string.
     */
    public String getOpenId() {
        if (isPlatformReady() && loggedIn) {
            try {
                return !TextUtils.isEmpty(LoginState.openId) ? LoginState.openId : LoginState.defaultOpenId;
            } catch (Exception e) {
                log("无法获取用户opene");
            }
        }
        log("SDK 未登录");
        return "";
    }

    public void getCertificationInfo(final RSResultCallback callback) {
        log("getCertificationInfo do ");
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("getCertificationInfo");
        }
        // Requires a ready platform and a logged-in user; otherwise the callback is never invoked.
        if (isPlatformReady() && loggedIn) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    platform.getCertificationInfo(callback);
                }
            });
        }
    }

    public void submitRoleTask(HashMap<String, String> infos) {
        log("submitRoleTask do. infos --> " + infos);
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("submitRoleTask");
            testCore.notifyRoleChange("submitRoleTask", infos);
        }
        // Dropped without feedback until init and login are both done.
        if (isPlatformReady() && loggedIn) {
            postSubmitRoleTask(infos);
        }
    }

    public boolean isCertificationPageSupported() {
        log("isSupportCertificationPage-->isSupportCertification()-->" + isCertificationSupported());
        // Safe to call before init: the platform is dereferenced only after
        // isCertificationSupported confirms it exists.
        return isCertificationSupported() && platform.isSupportCertificationPage();
    }

    public boolean isCertificationInfoSupported() {
        log("isSupportCertificationInfo-->isSupportCertification()-->" + isCertificationSupported());
        // Same short-circuit as the page check, so platform is never touched while it is null.
        return isCertificationSupported() && platform.isSupportCertificationInfo();
    }

    private boolean isCertificationSupported() {
        // Combines readiness, login and the platform's general certification support; both public
        // checks build on this.
        return isPlatformReady() && loggedIn && platform.isSupportCertification();
    }

    /**
     * Counts HEAD attempts across calls; see requestHeadWithRetry for when it resets.
     */
    private int networkRetryCount = 0;
    /**
     * The last HEAD status code, shown by the retry dialog once attempts are used up.
     */
    private int lastHttpCode = 0;
    /**
     * Stamps of the last accepted call of each kind, compared against minCallIntervalMs; all start
     * at 0, so the first call always passes.
     */
    private long lastInitTime = 0;
    private long lastLoginTime = 0;
    private long lastSwitchTime = 0;
    private long lastPayTime = 0;
    private long lastExitTime = 0;
    /**
     * Number of HEAD attempts allowed before the retry dialog takes over.
     */
    private final static int MAX_NETWORK_RETRY = 3;


    /**
     * Performs the network stage of doInit. If initWithPolicy already probed the network, init
     * continues at once. Otherwise it waits for connectivity, probes the server, runs the account
     * check, then either starts init or first shows the agreement.
     */
    private void checkNetworkAndInit(Context context, String appKey, SJoyMsdkCallback callback) {
        if (networkChecked) {
            initWithPermissions();
            return;
        }
        // With no connection, a retry dialog calls this method again with the same arguments.
        if (!NetworkUtils.isConnected(context)) {
            new RetryDialog(context, new RetryDialog.RetryCallback() {
                @Override
                public void onRetry() {
                    checkNetworkAndInit(context, appKey, callback);
                }
            })
                    .dimEnabled(true)
                    .showNoNetwork();
        } else {
            requestHeadWithRetry(context, new PlatformInitCallback() {
                @Override
                public void onReady() {
                    // Marks the network as checked before the account check, so a repeat doInit
                    // skips the probe even if the account check is still running.
                    networkChecked = true;
                    AccountUnfreezeApi.checkAccount(new JsonHttpCallback() {
                        @Override
                        public void onSuccessData(HttpResponse response) throws JSONException {
                            // The account response carries the server time in milliseconds; only
                            // this success path syncs it.
                            TimeUtils.syncServerTime(JsonUtils.getLong(new JSONObject(response.body), "service_time_ms"));
                            if (SdkPrefs.isUserProtocol(context)) {
                                initWithPermissions();
                            } else {
                                checkAgreement();
                            }
                        }

                        @Override
                        public void handleError(int errCode, String errMsg) {
                            // An account check error does not stop init; only the time sync is
                            // skipped.
                            if (SdkPrefs.isUserProtocol(context)) {
                                initWithPermissions();
                            } else {
                                checkAgreement();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Fetches the user agreement and starts init once it is settled. A failed fetch is retried
     * once after 2000 ms; if that fails too, a default agreement dialog is shown. A data.state of
     * 1 shows the server's agreement text, and any other state starts init at once. Each confirm
     * stores acceptance, so later launches skip this step.
     */
    private void checkAgreement() {
        HttpApi.requestAgreement(context, new RSHttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                // Only one delayed retry is made; its own failure goes to the default dialog
                // rather than retrying again.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HttpApi.requestAgreement(context, new RSHttpCallback() {
                            @Override
                            public void onFail(int errCode, String errMsg) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new UserProtocolDialog(context).setConfirmListener(new UserProtocolDialog.ConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                SdkPrefs.setUserProtocol(context, true);
                                                initWithPermissions();
                                            }
                                        }).showAnim(new BounceBottomEnter())
                                                .dismissAnim(new ZoomOutExit())
                                                .dimEnabled(true)
                                                .show();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(final String msg) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // A JSON parse error is printed, and
                                            // initWithPermissions is then never called.
                                            int state = JsonUtils.getInt(JsonUtils.getJsonObject(new JSONObject(msg), "data"), "state");
                                            if (state == 1) {
                                                new UserProtocolDialog(context, msg).setConfirmListener(new UserProtocolDialog.ConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        SdkPrefs.setUserProtocol(context, true);
                                                        initWithPermissions();
                                                    }
                                                }).showAnim(new BounceBottomEnter())
                                                        .dismissAnim(new ZoomOutExit())
                                                        .dimEnabled(true)
                                                        .show();
                                            } else {
                                                initWithPermissions();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }, 2000);
            }

            @Override
            public void onSuccess(final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int state = JsonUtils.getInt(JsonUtils.getJsonObject(new JSONObject(msg), "data"), "state");
                            if (state == 1) {
                                new UserProtocolDialog(context, msg).setConfirmListener(new UserProtocolDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        SdkPrefs.setUserProtocol(context, true);
                                        initWithPermissions();
                                    }
                                }).dismissAnim(new ZoomOutExit())
                                        .dimEnabled(true)
                                        .show();
                            } else {
                                initWithPermissions();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Probes the server with HEAD before any init traffic. networkRetryCount counts attempts
     * across calls and is reset by a successful probe or from the retry dialog, so with
     * MAX_NETWORK_RETRY = 3 the fourth call in a row shows the dialog instead of sending a request. For example, three
     * code-0 failures are attempts 1, 2 and 3; the next call makes the count 4, which is above 3.
     */
    private void requestHeadWithRetry(final Context context, final PlatformInitCallback callback) {
        networkRetryCount++;
        if (networkRetryCount > MAX_NETWORK_RETRY) {
            new RetryDialog(context, new RetryDialog.RetryCallback() {
                @Override
                public void onRetry() {
                    networkRetryCount = 0;
                    requestHeadWithRetry(context, callback);
                }
            })
                    .setErrorCode(lastHttpCode)
                    .dimEnabled(true)
                    .showRequestError();
        } else {
            log("helix network request time --> " + networkRetryCount);
            // Sends an empty header map; the status code alone decides the outcome.
            HttpRequests.head("https://gamesdk.helix.example", new HashMap<String, String>(), new RSHttpHeadCallback() {
                @Override
                public void onSuccess(int code, String headers) {
                    log(">>>>>>>>>>[HEAD]{Request}: >code: " + code);
                    // Any successful response resets the attempt count, so a later probe starts
                    // from one again.
                    lastHttpCode = code;
                    networkRetryCount = 0;
                    if (callback != null) {
                        callback.onReady();
                    }
                }

                @Override
                public void onFail(int code, String errMsg) {
                    lastHttpCode = code;
                    log(">>>>>>>>>>[HEAD]{Request-fail}: >code: " + code);
                    // Code 0 is treated as no response and retried at once, raising the count. Any
                    // other code, even an error status, lets the flow continue without resetting
                    // the count. Example: two code-0 failures then a 500 proceed with the count
                    // left at 3.
                    if (code == 0) {
                        requestHeadWithRetry(context, callback);
                    } else if (callback != null) {
                        callback.onReady();
                    }
                }
            });
        }
    }

    /**
     * Initializes the event tracker. Once it reports a result, it records app info and the init
     * event on the main thread, clears the first-init preference and asks the init handler for
     * init data. It is public but needs initializer to exist, so it is only called from
     * initWithPermissions.
     */
    public void onTrackFinished() {
        EventTracker.init(context, new RastarTrackResult() {
            @Override
            public void onResult() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The app info carries a debug flag chosen by the same rule doInit uses
                        // for logging: logger switch 1 or the test preference.
                        if ((macConfig != null && macConfig.getLoggerSwitch() == 1) || SdkPrefs.isSdkTest(context)) {
                            EventTracker.trackAppInfo(context, SdkPrefs.getAppId(context), SdkPrefs.getCchId(context), SdkPrefs.getMdId(context), SdkPrefs.getAppKey(context), true);
                        } else {
                            EventTracker.trackAppInfo(context, SdkPrefs.getAppId(context), SdkPrefs.getCchId(context), SdkPrefs.getMdId(context), SdkPrefs.getAppKey(context), false);
                        }
                        EventTracker.track(context, "init");
                        // Clearing this stops the permission prompt in initWithPermissions from
                        // appearing on later launches.
                        SdkPrefs.setFirstInit(context, false);
                        // Requests init data; the handler's ready listener then calls
                        // initPlatform.
                        initializer.requestInitData();
                    }
                });
            }
        });
    }

    /**
     * Forwards each batched tracker event, tagged with the stored user id, and configures the
     * tracker again on finish while a user is logged in; after logout it is left to stop.
     */
    private SDKEventTracker.TrackerCallback trackerCallback = new SDKEventTracker.TrackerCallback() {
        @Override
        public void onEvent(TrackEvent event) {
            // The user id is read from prefs at send time, so events after clearUserCache carry an
            // empty id.
            EventTracker.trackEvent(SdkPrefs.getUserId(context), event.eventId, event.eventName, event.eventAction, event.eventLabel, event.eventType, "");
        }

        @Override
        public void onFinish() {
            if (loggedIn) {
                SDKEventTracker.getInstance()
                        .setServiceUrl(SdkConfig.serviceUrl)
                        .setPacketCount(SdkConfig.packetCount)
                        .setEnabled(SdkConfig.enabled)
                        .setPacketInterval(SdkConfig.packetInterval)
                        .setConnectTimeout(SdkConfig.connectTimeout)
                        .setCallback(trackerCallback);
            }
        }

        @Override
        public void onError(Exception e) {
            // Errors are only logged; the tracker is not configured again on error.
            log("----->onError:");
        }
    };

    //Google翻译

    /**
     * google翻译
     */
    public void translate(final String text, final String srcLang, final String dstLang, final GoogleTranslateListener listener) {
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("googleTranslate");
        }
        if (isPlatformReady()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    GoogleTranslateManager.getInstance().googleTranslate(text, srcLang, dstLang, listener);
                }
            });
        }
    }

    /**
     * 检测文本语言
     */
    public void detectLanguage(final String text, final GoogleTranslateListener listener) {
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("googleDetectLanguage");
        }
        if (isPlatformReady()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    GoogleTranslateManager.getInstance().googleDetectLanguage(text, listener);
                }
            });
        }
    }

    /**
     * 检测指定语言是否支持翻译
     */
    public void checkSupportLanguage(final String lang, final String tag, final GoogleTranslateListener listener) {
        RastarTestAbs testCore = SjoysApplication.testCore;
        if (testCore != null) {
            testCore.notifyChange("googleCheckSupportLanguage");
        }
        if (isPlatformReady()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    GoogleTranslateManager.getInstance().googleCheckSupportLanguage(lang, tag, listener);
                }
            });
        }
    }
}
