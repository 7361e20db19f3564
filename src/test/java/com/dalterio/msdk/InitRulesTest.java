/*
 * Tests init's rules through SJoyMSDK.doInit against the test server's InitRoutes. These cover the
 * fallbacks when init is refused, the agreement retry, a login that reruns a failed init, and what
 * the init data brings. returningPlayer runs before each test, so the agreement is accepted and
 * the phone permission granted. The last test skips the server and reads an sjoys_app.ini through
 * MAppConfig from assets that withAppIni builds.
 */
package com.dalterio.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.device.DeviceIdManager;
import com.dalterio.module.common.WebContentDialog;
import com.dalterio.msdk.init.InitCache;
import com.dalterio.msdk.model.MAppConfig;
import com.dalterio.msdk.model.bean.AppBean;
import com.dalterio.stub.InitRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The rules init rests on: its retries and fallbacks, the agreement retry, re-init on login and
 * what the init data brings (update, init notice, test device).
 */
public class InitRulesTest extends MsdkTestBase {

    private InitRoutes routes;

    /** A returning player: agreement accepted and permission granted, so no dialog but the splash. */
    @Before
    public void returningPlayer() {
        routes = server.routes(InitRoutes.class);
        SdkPrefs.setUserProtocol(activity, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void refusedInitFallsBackToTheCachedDataThenToTheBundledData() throws Exception {
        String bundled = new String(Files.readAllBytes(Paths.get("src/main/assets/rsdk/rsdk_init_data.txt")), "UTF-8");
        // The cache holds the bundled data with its login path changed, so ServerUrls.loginUrl
        // shows which data init used.
        InitCache.getInstance().cacheInitData(activity, bundled.replace("/Login/_do", "/Login/cached"));
        routes.initRefusals = 100;
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitForResult("onInitSuccess");
        // 100 refusals outlast init's retries; at least 3 were used before it fell back.
        assertTrue(routes.initRefusals <= 97);
        // The cached data won: its changed path is in the login URL.
        assertEquals("https://gamesdk.vendor.example/sdk/v1/Login/cached", ServerUrls.loginUrl);

        resetSdk();
        // An empty cache leaves the bundled asset, with its /Login/_do path, as the fallback while
        // refusals remain from above.
        InitCache.getInstance().cacheInitData(activity, "");
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        // The second init's result joins the first in results, hence size 2.
        waitFor("the second init", () -> results.size() == 2);
        assertEquals("https://gamesdk.vendor.example/sdk/v1/Login/_do", ServerUrls.loginUrl);
    }

    @Test
    public void agreementRetryShowsTheAgreementTheServerAsksFor() throws Exception {
        SdkPrefs.setUserProtocol(activity, false);
        // With the agreement unaccepted and one agreement request refused, the agreement still
        // shows, and confirming it lets init succeed.
        routes.agreementRefusals = 1;
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitFor("the agreement request", () -> !server.requests("/sdk/v1/hybrid/agreement").isEmpty());
        Thread.sleep(300);
        tap("rsdk_user_protocol_tv_confirm");
        waitForResult("onInitSuccess");
    }

    @Test
    public void loginAfterAFailedInitAsksForTheInitDataAgain() {
        routes.initErrors = 1;
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitFor("the failed init", () -> !results.isEmpty());
        SJoyMSDK.getInstance().userLogin(activity);
        waitForResult("onInitSuccess");

        // The failure message carries the server's 500 code and message; the login's rerun of init
        // succeeds, giving two init requests.
        assertEquals(Arrays.asList("onInitFail: sdk init fail code -->500 . server error, msg --> server busy", "onInitSuccess"), results);
        assertEquals(2, server.requests("/sdk/v1/init").size());
    }

    /** An optional update waits for the player, then the init notice shows; a test device is marked. */
    @Test
    public void initDataUpdateNoticeAndTestDeviceReachThePlayer() {
        routes.update = "{\"desc\":\"修复若干问题\",\"state\":\"0\",\"update_url\":\"https://sdk-main.example/app.apk\"}";
        routes.initDialog = "{\"state\":\"1\",\"url\":\"" + InitRoutes.INIT_NOTICE_PAGE + "\"}";
        // Listing this device's id as a test device makes SdkPrefs.isSdkTest true after init.
        routes.testDevices.add(DeviceIdManager.getInstance().getDeviceId(activity));
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Init waits while the update dialog is up: no result until its negative button is
        // clicked.
        assertTrue(results.isEmpty());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForResult("onInitSuccess");
        assertTrue(ShadowDialog.getLatestDialog() instanceof WebContentDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SdkPrefs.isSdkTest(activity));
    }

    @Test
    public void appConfigFillsEveryMissingOptionalKeyAndChecksTheVersion() throws Exception {
        // Only the four required keys are given; initConfig writes defaults for the optional ones
        // to rsdk_pref, "0" for the first three and "1" for one_key_login, and debug is off.
        Context app = withAppIni("app_id=1001\ncch_id=100\nmd_id=1\nsdkversion=6.0.5\n");
        AppBean bean = MAppConfig.initConfig(app);
        assertEquals(false, bean.isDebug());
        SharedPreferences prefs = app.getSharedPreferences("rsdk_pref", Context.MODE_PRIVATE);
        assertEquals(Arrays.asList("0", "0", "0", "1"), Arrays.asList(prefs.getString("float_window_location", null),
                prefs.getString("request_permissions", null), prefs.getString("auto_register_visitor", null),
                prefs.getString("one_key_login", null)));

        // With sdkversion 6.0.4 initConfig returns null, while 6.0.5 above passes.
        assertNull(MAppConfig.initConfig(withAppIni("app_id=1001\ncch_id=100\nmd_id=1\nsdkversion=6.0.4\n")));
    }

    /** The application with only this sjoys_app.ini in its assets. */
    private static Context withAppIni(String ini) throws Exception {
        // The temp apk is a zip holding only assets/sjoys_app.ini.
        File apk = File.createTempFile("app-ini", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/sjoys_app.ini"));
            zip.write(ini.getBytes("UTF-8"));
        }
        // A fresh AssetManager gets the zip through addAssetPath called by reflection; the wrapper
        // returns it from getAssets and leaves everything else to the Robolectric application.
        final AssetManager assets = AssetManager.class.newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }
}
