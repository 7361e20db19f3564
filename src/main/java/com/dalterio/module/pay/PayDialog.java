/*
 * Shows a full-screen dialog that loads a payment page in a web view and turns the page's outcome
 * into one call on the RSActionCallback. The page calls payResult or enClose through the bridge
 * registered under webBridgeName; each call is posted through mHandler, reports, then dismisses
 * the dialog. Cancelling the dialog, for example with the back key, also reports "cancel". Only
 * the first report reaches the callback, because report() sets reported. setUiBeforeShow relies on
 * contentLayout having been set by onCreateView, since it adds the web view into that layout.
 */
package com.dalterio.module.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.dalterio.framework.callback.RSActionCallback;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.framework.webview.SdkWebBridge;
import com.dalterio.framework.webview.SdkWebViewHolder;

/**
 * 收银台：网页内显示支付页面。页面经 RaStarWeb 桥上报结果：payResult("success" / "fail" /
 * "cancel")；enClose() 或返回键关闭时，未上报结果即按取消（未支付）回调。每笔只回调一次。
 */
public class PayDialog extends BaseDialog<PayDialog> {

    private static final String webBridgeName = "RaStarWeb";

    private final String url;
    private final RSActionCallback callback;
    /**
     * Set by the first report that reaches a non-null callback and never reset, so later page
     * calls or cancels are ignored.
     */
    private boolean reported;
    private FrameLayout contentLayout;

    public PayDialog(Activity activity, String url, RSActionCallback callback) {
        super(activity, true, "web");
        this.url = url;
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_pay_dialog", mContext), null);
        contentLayout = (FrameLayout) view.findViewById(ResourceUtils.getViewId("rsdk_pay_content_fl", mContext));
        // Outside touches do not close the dialog, so the dialog closes only by a cancel such as
        // the back key or by a bridge call from the page.
        setCanceledOnTouchOutside(false);
        // A cancel carries no page result, so it counts as "cancel"; if the page already reported,
        // report() ignores it.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                report("cancel");
            }
        });
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        SdkWebViewHolder webViewHolder = new SdkWebViewHolder(mContext, true);
        contentLayout.addView(webViewHolder.getHolderView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The bridge is registered before loadUrl so that it is in place for the page this load
        // brings up.
        webViewHolder.setWebJSObj(webBridgeName, new PayBridge(mContext));
        webViewHolder.loadUrl(url);
    }

    private void report(String result) {
        // With a null callback nothing is reported and reported stays false.
        if (reported || callback == null) {
            return;
        }
        reported = true;
        // Matching ignores case, so "SUCCESS" counts as success. Any other value, including null
        // or "", falls through to cancel.
        if ("success".equalsIgnoreCase(result)) {
            Bundle bundle = new Bundle();
            bundle.putString("pay_result", "success");
            callback.onSuccess(bundle);
        } else if ("fail".equalsIgnoreCase(result)) {
            callback.onFailed("支付失败！");
        } else {
            callback.onCancel("支付取消！");
        }
    }

    private class PayBridge extends SdkWebBridge {

        PayBridge(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void payResult(final String result) {
            // Methods marked @JavascriptInterface are called on a WebView background thread, so
            // report and dismiss are posted through mHandler rather than run here.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    report(result);
                    dismiss();
                }
            });
        }

        @JavascriptInterface
        public void enClose() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Closing from the page counts as cancel unless a result was already reported.
                    report("cancel");
                    dismiss();
                }
            });
        }
    }
}
