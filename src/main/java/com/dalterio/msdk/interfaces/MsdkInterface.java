/*
 * Implemented by SJoyMSDK, which forwards each call, and extended by PlatformCore, so a platform
 * receives the same set of calls the game makes.
 */
package com.dalterio.msdk.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalterio.msdk.SJoyMsdkCallback;

import java.util.HashMap;

/**
 * The calls a game makes on the SDK: init, account, pay, role reports and its Activity's
 * lifecycle.
 */
public interface MsdkInterface {

    /**
     * The only method here that takes a callback; the others return void and accept none.
     */
    void doInit(Context context, String appKey, SJoyMsdkCallback callback);

    void userLogin(Context context);

    void userSwitch(Context context);

    /**
     * Pay details go in a string map whose keys this interface does not define.
     */
    void userPay(Context context, HashMap<String, String> infos);

    void doExitGame(Context context);

    void roleCreate(HashMap<String, String> infos);

    void roleEnterGame(HashMap<String, String> infos);

    void roleUpdate(HashMap<String, String> infos);

    void roleUpgrade(HashMap<String, String> infos);

    void submitExtendsInfo(String type, HashMap<String, String> infos);

    void callExtendsAPI(Bundle bundle);

    void openSdkCustomerService(Context context);

    void openSdkWebPage(Context context, String targetUrl, String type);

    /**
     * These mirror the Activity callbacks of the same names and carry no Context or Activity.
     */
    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);

    void onWindowFocusChanged(boolean hasFocus);
}
