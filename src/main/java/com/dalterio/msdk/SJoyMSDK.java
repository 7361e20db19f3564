/*
 * Holds one lazily created SJoyMSDK per process, which owns a single MsdkManager and relays each
 * game call to it with the same arguments. Calls that return values, such as the open id and
 * certification support, pass the manager's answer straight back. The void calls return nothing,
 * so any outcome of theirs reaches the game only by callback, such as the SJoyMsdkCallback given
 * to doInit. The @Override methods implement MsdkInterface, and the rest are extra calls only this
 * class offers. getPlatform and getAppConfig skip the manager: one asks PlatformHelper about the
 * channel, the other reads the asset config through MAppConfig.
 */
package com.dalterio.msdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalterio.framework.callback.RSCertificationCallback;
import com.dalterio.framework.callback.RSPolicyResult;
import com.dalterio.framework.callback.RSResultCallback;
import com.dalterio.framework.callback.RSServiceIssueCallback;
import com.dalterio.module.googletranslate.GoogleTranslateListener;
import com.dalterio.msdk.interfaces.MsdkInterface;
import com.dalterio.msdk.manager.MsdkManager;
import com.dalterio.msdk.model.MAppConfig;
import com.dalterio.msdk.model.bean.AppBean;
import com.dalterio.msdk.platform.PlatformHelper;
import com.dalterio.msdk.platform.api.PlatformCore;
import com.dalterio.msdk.platform.ysdk.ScreenCaptureDrawable;
import com.dalterio.sdk.SdkCore;

import java.util.HashMap;

/**
 * The game's entry to the SDK: every call is handed on to one MsdkManager.
 */
public class SJoyMSDK implements MsdkInterface {

    /**
     * Created on the first getInstance call and never cleared, so the manager it holds lives as
     * long as the process.
     */
    private static SJoyMSDK instance;
    /**
     * Built together with the facade, so there is exactly one manager per process and every
     * forwarded call shares its state.
     */
    private final MsdkManager manager = new MsdkManager();

    private SJoyMSDK() {
    }

    /**
     * synchronized makes the null check and the assignment atomic, so two threads calling at the
     * same moment still get the same object.
     */
    public static synchronized SJoyMSDK getInstance() {
        if (instance == null) {
            instance = new SJoyMSDK();
        }
        return instance;
    }

    /**
     * The platform of this app's channel: the own channel's SdkCore, or null for any other channel.
     */
    public static PlatformCore getPlatform() {
        // Static and independent of the singleton; it reads MsdkManager.appContext at call time,
        // so the answer reflects whichever Context that field holds then. On any other channel
        // callers receive null and must check for it.
        return PlatformHelper.isRaStarPlatform(MsdkManager.appContext) ? SdkCore.getInstance() : null;
    }

    /**
     * Reads assets/sjoys_app.ini; null when a required key is missing. Any Context will do.
     */
    public AppBean getAppConfig(Context context) {
        return MAppConfig.initConfig(context);
    }

    @Override
    public void doInit(Context context, String appKey, SJoyMsdkCallback callback) {
        // This is the only call in the class that takes an SJoyMsdkCallback; login, switch, pay
        // and exit take none, so the callback set here is the one their results can come through.
        manager.doInit(context, appKey, callback);
    }

    /**
     * Alternative init entry that takes an RSPolicyResult instead of an SJoyMsdkCallback; it is
     * not part of MsdkInterface.
     */
    public void initWithPolicy(Context context, String appKey, RSPolicyResult result) {
        manager.initWithPolicy(context, appKey, result);
    }

    @Override
    public void userLogin(Context context) {
        manager.userLogin(context);
    }

    @Override
    public void userSwitch(Context context) {
        manager.userSwitch(context);
    }

    @Override
    public void userPay(Context context, HashMap<String, String> infos) {
        manager.userPay(context, infos);
    }

    public void showPayConfirm(Context context, HashMap<String, String> infos) {
        manager.showPayConfirm(context, infos);
    }

    @Override
    public void doExitGame(Context context) {
        manager.doExitGame(context);
    }

    @Override
    public void roleCreate(HashMap<String, String> infos) {
        manager.roleCreate(infos);
    }

    @Override
    public void roleEnterGame(HashMap<String, String> infos) {
        manager.roleEnterGame(infos);
    }

    @Override
    public void roleUpdate(HashMap<String, String> infos) {
        manager.roleUpdate(infos);
    }

    @Override
    public void roleUpgrade(HashMap<String, String> infos) {
        manager.roleUpgrade(infos);
    }

    @Override
    public void submitExtendsInfo(String type, HashMap<String, String> infos) {
        manager.submitExtendsInfo(type, infos);
    }

    public void submitRoleTask(HashMap<String, String> infos) {
        manager.submitRoleTask(infos);
    }

    public void submitChatData(HashMap<String, String> data) {
        manager.submitChatData(data);
    }

    public void reportOnlineGameRole(Activity activity) {
        manager.reportOnlineGameRole(activity);
    }

    public void logoutRoleOnline() {
        manager.logoutRoleOnline();
    }

    public String getOpenId() {
        // Passes on whatever the manager returns; nothing is cached here.
        return manager.getOpenId();
    }

    @Override
    public void callExtendsAPI(Bundle bundle) {
        manager.callExtendsAPI(bundle);
    }

    @Override
    public void openSdkCustomerService(Context context) {
        manager.openSdkCustomerService(context);
    }

    @Override
    public void openSdkWebPage(Context context, String targetUrl, String type) {
        manager.openSdkWebPage(context, targetUrl, type);
    }

    public void setScreenCapture(ScreenCaptureDrawable drawable) {
        manager.setScreenCapture(drawable);
    }

    public void setServiceIssueCallback(RSServiceIssueCallback callback) {
        manager.setServiceIssueCallback(callback);
    }

    public void showCertificationPage(RSResultCallback callback) {
        manager.showCertificationPage(callback);
    }

    public void getVerifyUserInfo(RSCertificationCallback callback) {
        manager.getVerifyUserInfo(callback);
    }

    public void getCertificationInfo(RSResultCallback callback) {
        manager.getCertificationInfo(callback);
    }

    /**
     * The page and the info calls have separate support checks, so test the one that matches the
     * call you make.
     */
    public boolean isCertificationPageSupported() {
        return manager.isCertificationPageSupported();
    }

    public boolean isCertificationInfoSupported() {
        return manager.isCertificationInfoSupported();
    }

    /**
     * Translation results arrive only through the GoogleTranslateListener; nothing is returned
     * here.
     */
    public void translate(String text, String srcLang, String dstLang, GoogleTranslateListener listener) {
        manager.translate(text, srcLang, dstLang, listener);
    }

    public void detectLanguage(String text, GoogleTranslateListener listener) {
        manager.detectLanguage(text, listener);
    }

    public void checkSupportLanguage(String lang, String tag, GoogleTranslateListener listener) {
        manager.checkSupportLanguage(lang, tag, listener);
    }

    /**
     * The lifecycle relays carry no Context, unlike the GameLifeCycleLike hooks; each passes only
     * the Activity callback's own arguments.
     */
    @Override
    public void onStart() {
        manager.onStart();
    }

    @Override
    public void onRestart() {
        manager.onRestart();
    }

    @Override
    public void onResume() {
        manager.onResume();
    }

    @Override
    public void onPause() {
        manager.onPause();
    }

    @Override
    public void onStop() {
        manager.onStop();
    }

    @Override
    public void onDestroy() {
        manager.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        manager.onNewIntent(intent);
    }

    /**
     * Request codes and results go on unfiltered, so codes from the game's own requests reach the
     * manager too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        manager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        manager.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        manager.onWindowFocusChanged(hasFocus);
    }
}
