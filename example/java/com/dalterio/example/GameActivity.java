package com.dalterio.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.msdk.SJoyMsdkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The example game: it hands its lifecycle to the SDK, starts init, logs in once init succeeds
 * and prints every result the SDK reports.
 */
public class GameActivity extends Activity {

    private static final String APP_KEY = "a1b2c3d4e5f60718293a4b5c6d7e8f90";

    /** Every line the game printed, in order. */
    public final List<String> printed = new ArrayList<>();

    private final SJoyMsdkCallback callback = new SJoyMsdkCallback() {
        @Override
        public void onInitSuccess() {
            print("onInitSuccess");
            SJoyMSDK.getInstance().userLogin(GameActivity.this);
        }

        @Override
        public void onInitFail(String msg) {
            print("onInitFail: " + msg);
        }

        @Override
        public void onLoginSuccess(Bundle bundle) {
            print("onLoginSuccess: " + text(bundle));
        }

        @Override
        public void onLoginFail(String msg) {
            print("onLoginFail: " + msg);
        }

        @Override
        public void onUserSwitchSuccess(Bundle bundle) {
            print("onUserSwitchSuccess: " + text(bundle));
        }

        @Override
        public void onUserSwitchFail(String msg) {
            print("onUserSwitchFail: " + msg);
        }

        @Override
        public void onLogoutSuccess() {
            print("onLogoutSuccess");
        }

        @Override
        public void onLogoutFail(String msg) {
            print("onLogoutFail: " + msg);
        }

        @Override
        public void onPaySuccess(Bundle bundle) {
            print("onPaySuccess: " + text(bundle));
        }

        @Override
        public void onPayFail(String msg) {
            print("onPayFail: " + msg);
        }

        @Override
        public void onExitGameSuccess() {
            print("onExitGameSuccess");
        }

        @Override
        public void onExitGameFail() {
            print("onExitGameFail");
        }
    };

    private void print(String line) {
        printed.add(line);
        System.out.println("[game] " + line);
    }

    private static String text(Bundle bundle) {
        StringBuilder text = new StringBuilder();
        for (String key : bundle.keySet()) {
            text.append(text.length() == 0 ? "" : ", ").append(key).append('=').append(bundle.get(key));
        }
        return text.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SJoyMSDK.getInstance().doInit(this, APP_KEY, callback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SJoyMSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SJoyMSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SJoyMSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SJoyMSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SJoyMSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SJoyMSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SJoyMSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SJoyMSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SJoyMSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SJoyMSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SJoyMSDK.getInstance().onWindowFocusChanged(hasFocus);
    }
}
