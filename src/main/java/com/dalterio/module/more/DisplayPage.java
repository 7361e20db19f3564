package com.dalterio.module.more;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.module.floatmenu.BasePage;
import com.dalterio.module.floatwindow.page.base.Page;

/**
 * A web page inside a panel. The panels set url, title and showTitle right before building one;
 * the page keeps its own copy, so later settings do not change it. With showTitle the page has a
 * header with the title and a back control.
 */
public class DisplayPage extends Page {
    public static String url;
    public static String title;
    public static boolean showTitle;

    protected String pageUrl;
    protected String pageTitle;
    protected boolean withHeader;

    public DisplayPage(BasePage host) {
        super(host);
        pageUrl = url;
        pageTitle = title;
        withHeader = showTitle;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("rsdk_fw_display_layout", activity), null);
        WebView webView = view.findViewById(ResourceUtils.getViewId("rsdk_fw_display_wv", activity));
        view.findViewById(ResourceUtils.getViewId("rsdk_fw_header_rl", activity)).setVisibility(withHeader ? View.VISIBLE : View.GONE);
        setHeader(view, pageTitle, true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(TextUtils.isEmpty(pageUrl) ? "about:blank" : pageUrl);
        return view;
    }
}
