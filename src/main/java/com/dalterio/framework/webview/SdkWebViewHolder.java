/*
 * Builds a WebView for SDK pages inside a FrameLayout that callers add to their own layout through
 * getHolderView. The constructor turns on JavaScript, DOM storage and wide viewport, and it sets a
 * WebViewClient so that links load inside the WebView. When asked, it also layers a centered
 * spinner over the page, which the client shows when each page starts and hides when it finishes.
 * Bridges are attached with setWebJSObj before loadUrl, so that the page can call them.
 */
package com.dalterio.framework.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A WebView set up for SDK pages (JavaScript on, links stay inside), optionally with a loading spinner over it. */
public class SdkWebViewHolder {

    private final FrameLayout holderView;
    private final WebView webView;
    private ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    public SdkWebViewHolder(Context context, boolean showProgress) {
        holderView = new FrameLayout(context);
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // progressBar stays null when showProgress is false, so both callbacks then do
                // nothing. It is assigned after the client is set, which works because the
                // callbacks only run once a page loads.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // The WebView is added first, so the spinner added after it draws on top of the page.
        holderView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showProgress) {
            progressBar = new ProgressBar(context);
            holderView.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public View getHolderView() {
        return holderView;
    }

    public WebView getSdkWebView() {
        return webView;
    }

    /** Exposes the bridge's @JavascriptInterface methods to the page as window.name. */
    @SuppressLint("JavascriptInterface")
    public void setWebJSObj(String name, Object bridge) {
        webView.addJavascriptInterface(bridge, name);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
