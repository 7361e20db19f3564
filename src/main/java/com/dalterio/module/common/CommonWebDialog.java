/*
 * Hosts a web page in a full-screen dialog and gives the page a JavaScript bridge for closing,
 * navigating, signing and encrypting parameters, and QQ or WeChat re-authorization during an
 * account-removal flow. The constructor stores the URL. onCreate sets up the window before the
 * base class creates the dialog, onCreateView supplies the container, and setUiBeforeShow puts the
 * web view into it, registers the bridge and loads the page. A re-authorization request goes
 * through Umeng's getPlatformInfo and then thirdPartyLogin. The reply's u_info is decrypted with
 * the app key, its uid is checked against LoginState.userId, and on a match the encrypted u_info
 * and access_token are handed back to the page through callBackQQLogin or callBackWeChatLogin. UI
 * work requested by the page is posted to mHandler.
 */
package com.dalterio.module.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.rastargame.sdk.libs.logger.Logger;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.framework.utils.CryptoUtils;
import com.dalterio.framework.utils.EncodeUtils;
import com.dalterio.framework.utils.JsonUtils;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.SdkUtils;
import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.framework.webview.CommonWebInterface;
import com.dalterio.framework.webview.SdkWebBridge;
import com.dalterio.framework.webview.SdkWebViewHolder;
import com.dalterio.module.floatwindow.FloatManager;
import com.dalterio.module.floatwindow.model.ThirdLoginInfo;
import com.dalterio.module.login.LoginManager;
import com.dalterio.module.login.api.AccountApi;
import com.dalterio.module.login.data.AccountRecords;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.module.login.model.AccountInfo;
import com.dalterio.msdk.model.MUmengConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generic argument lets BaseDialog's chained setters return this concrete type.
 */
public class CommonWebDialog extends BaseDialog<CommonWebDialog> {

    /**
     * Passed to setCancelable in onCreateView, so it decides whether the back key can close the
     * dialog. Touching outside never closes it.
     */
    private boolean cancelable = true;

    /**
     * Assigned in onCreateView and filled in setUiBeforeShow, so onCreateView has to run first or
     * addView fails on null.
     */
    private FrameLayout contentLayout;

    /**
     * Stays null when the three-argument constructor is used; the dismiss listener checks for
     * that.
     */
    private DismissListener dismissListener;

    private String url;

    /**
     * The name the page's scripts use to reach the JsBridge methods.
     */
    private static final String webBridgeName = "RaStarWeb";

    /**
     * Null until setUiBeforeShow runs, which is why the bridge's goBack and goForward check it
     * before use.
     */
    private SdkWebViewHolder webViewHolder;
    /**
     * Created the first time a QQ or WeChat authorization completes, then overwritten with each
     * later result; in this class it is only written.
     */
    private ThirdLoginInfo loginInfo = null;//第三方登录信息

    /**
     * Leaves dismissListener null, so dismissing notifies no one.
     */
    public CommonWebDialog(Context context, boolean cancelable, String url) {
        super(context, false, "web");
        this.cancelable = cancelable;
        this.url = url;
    }

    public CommonWebDialog(Context context, boolean cancelable, String url, DismissListener listener) {
        super(context, false, "web");
        this.cancelable = cancelable;
        this.url = url;
        this.dismissListener = listener;
    }

    /**
     * The window is set up before super.onCreate because Android only accepts requestWindowFeature
     * before content is added to the window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupWindow();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView() {
        // The layout and view ids are looked up by resource name through ResourceUtils rather than
        // through generated R constants.
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("rsdk_common_web_dialog", mContext), null);
        contentLayout = (FrameLayout) view.findViewById(ResourceUtils.getId("rsdk_common_wd_content_fl", mContext));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        // Any dismissal reaches onFinish: enClose, goBack with no history, cancelDeleteAccount,
        // finishDeleteAccount, or the back key when cancelable is true.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onFinish();
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        //UI
        webViewHolder = new SdkWebViewHolder(mContext, true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(webViewHolder.getHolderView(), params);

        //添加WebJs
        JsBridge webInterface = new JsBridge(mContext);
        webViewHolder.setWebJSObj(webBridgeName, webInterface);

        webViewHolder.loadUrl(url);
    }


    public interface DismissListener {
        void onFinish();
    }


    //授权监听器
    private UMAuthListener getAuthListener() {
        return new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.i(platform.toString() + "授权开始");
            }


            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                // With null data the callback does nothing: no request is sent and the page gets
                // no reply.
                if (data != null) {
                String unionId = data.get("unionid");
                String openId = data.get("openid");//第三方平台的用户id
                String uid = data.get("uid");
                String userName = data.get("name");
                String gender = data.get("gender");
                String iconUrl = data.get("iconurl");

                Logger.i(platform.toString() + "授权成功: openid:" + openId);
                Logger.i(platform.toString() + "授权成功: unionid:" + unionId);
                Logger.i(platform.toString() + "授权成功: uid:" + uid);
                Logger.i(platform.toString() + "授权成功: name:" + userName);
                Logger.i(platform.toString() + "授权成功: gender:" + gender);
                Logger.i(platform.toString() + "授权成功: iconUrl:" + iconUrl);


                //第三方用户信息
                JSONObject jsonThirdUserInfo = new JSONObject();
                try {
                    jsonThirdUserInfo.put("openid", openId);
                    jsonThirdUserInfo.put("unionid", unionId);
                    jsonThirdUserInfo.put("uid", uid);
                    jsonThirdUserInfo.put("name", EncodeUtils.encode(userName));
                    jsonThirdUserInfo.put("gender", gender);
                    jsonThirdUserInfo.put("iconurl", iconUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //判断第三方平台
                if (SHARE_MEDIA.QQ == platform) {

                    // The unionid and encoded nickname are stored before the request is sent, so
                    // loginInfo is updated even if the request fails.
                    if(loginInfo == null){
                        loginInfo = new ThirdLoginInfo();
                    }
                    loginInfo.unionId = unionId;
                    loginInfo.nickName = EncodeUtils.encode(userName);

                    //QQ登录 传递7
                    String loginType = "1";
                    String loginTimes = SdkPrefs.getSdkLoginTimes(mContext);
                    if (loginTimes.equals("0")) {
                        loginType = "1";
                    } else {
                        loginType = "2";
                    }


                    // Arguments after the callback are the login type, an empty string, the
                    // unionid, the profile JSON and "7", the QQ code noted in the comment above.
                    AccountApi.thirdPartyLogin(mContext, new JsonHttpCallback() {
                        @Override
                        public void handleError(int errorCode, String msg) {
                            // Any request error shows the same tip string used when the returned
                            // uid does not match.
                            ToastUtils.showShort(mContext, mContext.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_tips_qq_wechat", mContext)));
                        }

                        @Override
                        public void onSuccessData(HttpResponse response) {
                            try {
                                JSONObject data = new JSONObject(response.data);

                                String u_info = JsonUtils.getString(data, "u_info");
                                String access_token = JsonUtils.getString(data, "access_token");
                                // u_info arrives encrypted. It is decrypted with the app key only
                                // to read uid; the page later receives the still-encrypted value.
                                String decodedUinfo = CryptoUtils.decrypt(u_info, SdkPrefs.getAppKey(mContext));
                                JSONObject dataJson = new JSONObject(decodedUinfo);
                                String uid = JsonUtils.getString(dataJson, "uid");
                                // Stops the flow when the authorized account is not the one signed
                                // in. For example, a uid of "123" against a LoginState.userId of
                                // "456" shows the tip and sends nothing to the page.
                                if(!uid.equals(LoginState.userId)){
                                    //提示平台不同
                                    ToastUtils.showShort(mContext, mContext.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_tips_qq_wechat", mContext)));
                                    return;
                                }

                                //构造参数
                                JSONObject jsonParams = new JSONObject();
                                try {
                                    jsonParams.put("u_info", u_info);
                                    jsonParams.put("access_token", access_token);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                //调用H5，返回参数
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    // The JSON is placed inside a single-quoted JavaScript string
                                    // literal and passed to the page's callBackQQLogin function.
                                    webViewHolder.getSdkWebView().evaluateJavascript("javascript:callBackQQLogin('" + jsonParams.toString() + "')", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                        }
                                    });
                                } else {
                                    webViewHolder.loadUrl("javascript:callBackQQLogin('" + jsonParams.toString() + "')");
                                }

                            } catch (Exception e) {
                                // Failures in decryption, JSON parsing or the script call are only
                                // printed, and the page gets no callback.
                                e.printStackTrace();
                            }
                        }
                    }, loginType, "", unionId, jsonThirdUserInfo.toString(), "7");


                } else if (SHARE_MEDIA.WEIXIN == platform) {

                    if(loginInfo == null){
                        loginInfo = new ThirdLoginInfo();
                    }
                    loginInfo.unionId = unionId;
                    loginInfo.nickName = EncodeUtils.encode(userName);

                    //微信登录 传递4
                    String loginType = "1";

                    String loginTimes = SdkPrefs.getSdkLoginTimes(mContext);
                    if (loginTimes.equals("0")) {
                        loginType = "1";
                    } else {
                        loginType = "2";
                    }

                    AccountApi.thirdPartyLogin(mContext, new JsonHttpCallback() {
                        @Override
                        public void handleError(int errorCode, String msg) {
                            ToastUtils.showShort(mContext, mContext.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_tips_qq_wechat", mContext)));
                        }

                        @Override
                        public void onSuccessData(HttpResponse response) {
                            try {
                                JSONObject data = new JSONObject(response.data);

                                String u_info = JsonUtils.getString(data, "u_info");
                                String access_token = JsonUtils.getString(data, "access_token");
                                String decodedUinfo = CryptoUtils.decrypt(u_info, SdkPrefs.getAppKey(mContext));
                                JSONObject dataJson = new JSONObject(decodedUinfo);
                                String uid = JsonUtils.getString(dataJson, "uid");
                                if(!uid.equals(LoginState.userId)){
                                    //提示平台不同
                                    ToastUtils.showShort(mContext, mContext.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_tips_qq_wechat", mContext)));
                                    return;
                                }

                                //构造参数
                                JSONObject jsonParams = new JSONObject();
                                try {
                                    jsonParams.put("u_info", u_info);
                                    jsonParams.put("access_token", access_token);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                //调用H5，返回参数
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    webViewHolder.getSdkWebView().evaluateJavascript("javascript:callBackWeChatLogin('" + jsonParams.toString() + "')", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                        }
                                    });
                                } else {
                                    webViewHolder.loadUrl("javascript:callBackWeChatLogin('" + jsonParams.toString() + "')");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, loginType, "", unionId, jsonThirdUserInfo.toString(),"4");

                }

                }
            }


            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Logger.i("授权失败：" + t.getMessage());
                if ("错误码：2008 错误信息：没有安装应用".equals(t.getMessage())) {
                    ToastUtils.showShort(mContext,"未安装该应用，请选择其它方式注销账号!");
                } else {
                    ToastUtils.showShort(mContext, "授权失败：" + t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Logger.i(platform.toString() + "授权取消");
            }
        };
    }


    //全屏无边框窗口
    private void setupWindow() {
        Window window = getWindow();
        // When the dialog has no window, no setup is done and the dialog keeps its default
        // appearance.
        if (window != null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.WHITE);
            // Width and height are changed on the attributes object and only take effect once
            // setAttributes runs at the end.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            // These layout flags let the content be laid out under the status bar while keeping
            // stable insets.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setAttributes(attributes);
        }
    }



    private class JsBridge extends SdkWebBridge implements CommonWebInterface {

        public JsBridge(Context context) {
            super(context);
        }

        @JavascriptInterface
        @Override
        public void enClose() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    CommonWebDialog.this.dismiss();
                }
            });
        }

        @JavascriptInterface
        @Override
        public void goBack() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Steps back in the page history when it can. Otherwise the dialog is closed,
                    // which also fires dismissListener.
                    if (webViewHolder != null && webViewHolder.getSdkWebView() != null && webViewHolder.getSdkWebView().canGoBack()) {
                        webViewHolder.getSdkWebView().goBack();
                    } else {
                        CommonWebDialog.this.dismiss();
                    }
                }
            });
        }

        @JavascriptInterface
        @Override
        public void goForward() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Does nothing when there is no forward history.
                    if (webViewHolder != null && webViewHolder.getSdkWebView() != null && webViewHolder.getSdkWebView().canGoForward()) {
                        webViewHolder.getSdkWebView().goForward();
                    }
                }
            });
        }

        @Override
        public void showTitleBar(String title) {
            //不使用
        }

        @Override
        public void hideTitleBar() {
            //不使用
        }

        @Override
        public void showFullScreen() {
            //不使用
        }

        @Override
        public void showSmallScreen() {
            //不使用
        }

        @JavascriptInterface
        @Override
        public void openTemplate(final String url) {
            // An empty or null URL is ignored. Otherwise CommonWebActivity is opened with the URL
            // and a link type as extras, and a failure to start it is only printed.
            printLog("openTemplate do. url --> " + url);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent();
                            intent.putExtra("webUrl", url);
                            intent.putExtra("web_type", "web_type_link");
                            intent.setClass(mContext, CommonWebActivity.class);
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Turns the page's parameter string into a map, removes signType so it is not part of the
         * signature, and signs the rest with the app key. It returns null for empty input.
         */
        @JavascriptInterface
        public String getSDKParamsSign(String params) {
            printLog("getSDKParamsSign --> ");
            if (TextUtils.isEmpty(params)) {
                return null;
            }
            Map<String, String> sourceParams = SdkUtils.stringToMap(params);
            if (sourceParams.containsKey("signType")) {
                sourceParams.remove("signType");
            }
            return LocaleUrlResolver.sign((HashMap) sourceParams, SdkPrefs.getAppKey(mContext));
        }

        /**
         * Decrypts the value under decodeUinfo with the app key and merges its entries into the
         * original map; a decrypted entry replaces an original one with the same key. The original
         * decodeUinfo entry is kept as ciphertext unless the decrypted data also has that key. The
         * merged map is returned as a string.
         */
        @JavascriptInterface
        public String getSDKParamsUser(String params) {
            printLog("getSDKParamsUser --> ");
            if (TextUtils.isEmpty(params)) {
                return null;
            }
            Map<String, String> sourceParams = SdkUtils.stringToMap(params);
            String decodeUinfo = sourceParams.get("decodeUinfo");
            decodeUinfo = CryptoUtils.decrypt(decodeUinfo, SdkPrefs.getAppKey(mContext));
            Map<String, String> uinfoParams = SdkUtils.stringToMap(decodeUinfo);
            sourceParams.putAll(uinfoParams);
            return SdkUtils.mapToString((HashMap) sourceParams);
        }

        /**
         * Encrypts the page-supplied string with the app key and returns the result, without
         * checking for empty input first.
         */
        @JavascriptInterface
        public String getSDKParamsUInfo(String uinfoStr){
            printLog("getSDKParamsUInfo --> ");
            return CryptoUtils.encrypt(uinfoStr, SdkPrefs.getAppKey(mContext));
        }


        /**
         * Runs on the handler thread, casts mContext to Activity, and needs the dialog to be
         * created with an Activity context.
         */
        @JavascriptInterface
        public void invokeWeChatLogin() {
            printLog("invokeWeChatLogin --> ");

            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    //登录时，判断友盟配置信息
                    Properties properties = SdkUtils.loadProperties(mContext, "sjoys_umeng.ini");
                    // Authorization starts only if the Umeng config file loads, has a non-empty
                    // UMAppKey, and WeChat is enabled in MUmengConfig. Otherwise a no-WeChat tip
                    // is shown.
                    if (properties == null || !properties.containsKey("UMAppKey") || TextUtils.isEmpty(properties.getProperty("UMAppKey")) || !MUmengConfig.isShowWX) {
                        ToastUtils.showShort(mContext,
                                mContext.getResources().getString(ResourceUtils.getStringId("rsdk_written_off_without_wechat", mContext)));
                        return;
                    }

                    UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, getAuthListener());
                }
            });
        }

        @JavascriptInterface
        public void invokeQQLogin() {
            printLog("invokeQQLogin --> ");
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    //登录时，判断友盟配置信息
                    Properties properties = SdkUtils.loadProperties(mContext, "sjoys_umeng.ini");
                    // The same checks as the WeChat path, but using MUmengConfig.isShowQQ and the
                    // no-QQ tip.
                    if (properties == null || !properties.containsKey("UMAppKey") || TextUtils.isEmpty(properties.getProperty("UMAppKey"))|| !MUmengConfig.isShowQQ) {
                        ToastUtils.showShort(mContext,
                                mContext.getResources().getString(ResourceUtils.getStringId("rsdk_written_off_without_qq", mContext)));
                        return;
                    }

                    UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, SHARE_MEDIA.QQ, getAuthListener());
                }
            });
        }

        /**
         * Only closes the dialog; any wider cleanup is left to dismissListener.
         */
        @JavascriptInterface
        public void cancelDeleteAccount() {
            printLog("cancelDeleteAccount --> ");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    CommonWebDialog.this.dismiss();
                }
            });
        }

        /**
         * Clears the saved last-login u_info, shows the success toast, closes this dialog,
         * releases the float window's dialog, and has LoginManager finish login, in that order.
         */
        @JavascriptInterface
        public void finishDeleteAccount() {
            printLog("finishDeleteAccount --> ");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    SdkPrefs.setLastLoginAccountUinfo(mContext, "");

                    ArrayList<AccountInfo> localAccountData = AccountRecords.getAccounts(mContext);
                    // With no stored accounts nothing is updated. Otherwise the first stored
                    // account is passed back unchanged to AccountRecords.updateAccount.
                    if (localAccountData == null || localAccountData.size() == 0) {
                    } else {
                        AccountInfo accountInfo = localAccountData.get(0);
                        AccountRecords.updateAccount(mContext, accountInfo);
                    }

                    //统一处理账号注销后逻辑
                    //弹框提示注销成功
                    ToastUtils.showShort(mContext,
                            mContext.getResources().getString(ResourceUtils.getStringId("rsdk_written_off_success_tips", mContext)));

                    CommonWebDialog.this.dismiss();

                    FloatManager.releaseDialog();

                    LoginManager.getInstance().finishLogin();
                }
            });
        }

        @JavascriptInterface
        public void invokeTapTapLogin() {
            printLog("invokeTapTapLogin --> ");

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }


}
