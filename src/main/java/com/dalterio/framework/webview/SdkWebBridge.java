package com.dalterio.framework.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dalterio.framework.log.LogHelper;

/**
 * Base of the objects SDK web pages call (JS calls arrive on a WebView thread; mHandler runs work
 * on the main thread). It names no mContext field, so bridges inside a dialog use the dialog's.
 */
public class SdkWebBridge {

    private static final String TAG = "RS_WEB";

    private final Context context;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public SdkWebBridge(Context context) {
        this.context = context;
    }

    public void printLog(String msg) {
        LogHelper.log(TAG, msg);
    }

    /** Opens the page's link in the device's browser. */
    @JavascriptInterface
    public void openTemplate(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    printLog("openTemplate fail --> " + e.getMessage());
                }
            }
        });
    }
}
