/*
 * Connects an activity to the SJoyMSDK singleton. onCreate hands the callback to doInit, and a
 * successful init triggers userLogin. Each successful login or user switch then runs play, which
 * reports the role, a chat line and the online role before calling userPay. Every SDK result only
 * passes through print, which logs it and appends it to the public printed list that GameStart
 * checks by prefix. Each lifecycle, intent, activity-result, permission, configuration and focus
 * hook calls super first and then the SDK method of the same name.
 */
package com.dalterio.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.msdk.SJoyMsdkCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The example game: it hands its lifecycle to the SDK, starts init, logs in once init succeeds,
 * then reports its role, a chat line and the online role and buys an item, and prints every
 * result the SDK reports.
 */
public class GameActivity extends Activity {

    private static final String APP_KEY = "a1f21ceeaab95adb242958711c60b9f0";

    /** Every line the game printed, in order. */
    public final List<String> printed = new ArrayList<>();

    /**
     * One callback serves every SDK call this activity makes. Only onInitSuccess, onLoginSuccess
     * and onUserSwitchSuccess do more than print, so a failed init leaves the game with no login
     * attempt.
     */
    private final SJoyMsdkCallback callback = new SJoyMsdkCallback() {
        @Override
        public void onInitSuccess() {
            print("onInitSuccess");
            // Login is started only from here, so it never runs before init has reported success.
            SJoyMSDK.getInstance().userLogin(GameActivity.this);
        }

        @Override
        public void onInitFail(String msg) {
            print("onInitFail: " + msg);
        }

        @Override
        public void onLoginSuccess(Bundle bundle) {
            print("onLoginSuccess: " + text(bundle));
            // play runs on every successful login, so logging in again reports the role again and
            // places another order.
            play();
        }

        @Override
        public void onLoginFail(String msg) {
            print("onLoginFail: " + msg);
        }

        @Override
        public void onUserSwitchSuccess(Bundle bundle) {
            print("onUserSwitchSuccess: " + text(bundle));
            // A switched user gets the same reports and order as a fresh login.
            play();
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

    /** What the game does once a player is in, with the example's role, chat line and order. */
    private void play() {
        SJoyMSDK sdk = SJoyMSDK.getInstance();
        // Unix seconds as text: 12345678 ms gives "12345". The role's creation time, the level-up
        // time and the chat timestamp all use this one value.
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        HashMap<String, String> role = new HashMap<>();
        role.put("roleId", "10001");
        role.put("roleName", "勇者");
        role.put("roleLevel", "1");
        role.put("serverId", "1");
        role.put("serverName", "一区");
        role.put("vip", "0");
        role.put("partyName", "星辰");
        role.put("timeCreate", now);
        // roleCreate goes before roleEnterGame; GameStart looks for the matching CREATE and ENTER
        // reports.
        sdk.roleCreate(role);
        sdk.roleEnterGame(role);
        // This is a copy, so raising the level to 2 here leaves the already reported role map
        // unchanged.
        HashMap<String, String> levelUp = new HashMap<>(role);
        levelUp.put("roleLevel", "2");
        levelUp.put("timeLevelUp", now);
        sdk.roleUpgrade(levelUp);

        HashMap<String, String> chat = new HashMap<>();
        chat.put("where", "world");
        chat.put("guild_id", "g1");
        chat.put("message", "大家好");
        // Level 2 matches the level-up reported just above.
        chat.put("role_level", "2");
        chat.put("vip", "0");
        chat.put("pay", "0");
        chat.put("chat_timestamp", now);
        sdk.submitChatData(chat);
        sdk.reportOnlineGameRole(this);

        HashMap<String, String> order = new HashMap<>();
        order.put("money", "6");
        // The millisecond suffix gives each call a new order number, unless two calls fall in the
        // same millisecond.
        order.put("order_no", "G" + System.currentTimeMillis());
        order.put("order_name", "60钻石");
        order.put("role_id", "10001");
        order.put("role_name", "勇者");
        order.put("role_level", "2");
        order.put("server_id", "1");
        order.put("server_name", "一区");
        // The outcome arrives later through onPaySuccess or onPayFail.
        sdk.userPay(this, order);
    }

    private void print(String line) {
        // The line is added to the list before the console print; GameStart reads this list to
        // tell when init, login or payment has reported.
        printed.add(line);
        System.out.println("[game] " + line);
    }

    private static String text(Bundle bundle) {
        StringBuilder text = new StringBuilder();
        // Entries are joined as key=value with ", " between them, in keySet order. An empty bundle
        // gives "", and a bundle iterating uid=7 then token=x gives "uid=7, token=x".
        for (String key : bundle.keySet()) {
            text.append(text.length() == 0 ? "" : ", ").append(key).append('=').append(bundle.get(key));
        }
        return text.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init is asynchronous; its result reaches callback, whose onInitSuccess starts the login.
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
        // GameStart also calls this method directly after granting permissions, so the SDK
        // receives the grant through the same forwarding path.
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
