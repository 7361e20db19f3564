package com.dalterio.framework.webview;

/** The calls an SDK web page makes on its hosting dialog through the JS bridge. */
public interface CommonWebInterface {

    void enClose();

    void goBack();

    void goForward();

    void showTitleBar(String title);

    void hideTitleBar();

    void showFullScreen();

    void showSmallScreen();

    void openTemplate(String url);
}
