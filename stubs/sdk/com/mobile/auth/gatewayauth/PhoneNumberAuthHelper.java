package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the carrier one-click login SDK. getLoginToken answers on the main thread: with
 * 600001 (login page shown) and 600000 with a token carrying the device's own number
 * (TelephonyManager.getLine1Number) when setAuthSDKInfo got a secret and the number is known;
 * else onTokenFailed (600017 no secret, 600008 no number).
 */
public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String secret;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * These three bodies are empty here, while the real SDK registers the click listener, applies
     * the page look and closes its login page.
     */
    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void quitLoginPage() {
    }

    public void getLoginToken(Context context, int timeoutMs) {
        final String number = ownNumber();
        handler.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener target = listener;
                if (target == null) {
                    return;
                }
                if (TextUtils.isEmpty(secret)) {
                    target.onTokenFailed(TokenRet.toJson("600017", "AppID、Appkey解析失败", ""));
                } else if (TextUtils.isEmpty(number)) {
                    target.onTokenFailed(TokenRet.toJson("600008", "无法获取本机号码", ""));
                } else {
                    target.onTokenSuccess(TokenRet.toJson("600001", "唤起授权页成功", ""));
                    if (listener != null) {
                        String token = "pn." + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                        listener.onTokenSuccess(TokenRet.toJson("600000", "获取token成功", token));
                    }
                }
            }
        });
    }

    private String ownNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? null : manager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }
}
