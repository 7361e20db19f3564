package com.dalterio.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.framework.view.dialog.Attention.Tada;
import com.dalterio.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.dalterio.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.dalterio.module.common.CommonWebActivity;
import com.dalterio.module.common.NoticeDialog;
import com.dalterio.module.common.PromptDialog;
import com.dalterio.module.common.WebContentDialog;

/**
 * web弹窗工具类
 */
public class WebDialogUtils {

    /**
     * 显示网页弹窗
     * @param context 上下文
     * @param cancelable 是否可以取消
     * @param content 网址
     */
    public static void showLinkDialog(Context context, boolean cancelable, String content) {
        // An empty URL or null context shows nothing and reports no error.
        if (!TextUtils.isEmpty(content) && context != null) {
            new WebContentDialog(context, cancelable, LocaleUrlResolver.resolve(context, content)).show();
        }
    }

    /**
     * 显示带回调的网页弹窗
     * @param context 上下文
     * @param cancelable 是否可以取消
     * @param content 网址
     * @param cb 结果回调
     */
    public static void showLinkDialogWithCallback(Context context, boolean cancelable, String content, WebContentDialog.Callback cb) {
        // Also skipped without any signal when cb is null.
        if (!TextUtils.isEmpty(content) && cb != null && context != null) {
            new WebContentDialog(context, cancelable, LocaleUrlResolver.resolve(context, content), cb).show();
        }
    }

    /**
     * 显示文本弹窗
     * @param context 上下文
     * @param content 文本
     */
    public static void showTextDialog(Context context, String content) {
        if (!TextUtils.isEmpty(content) && context != null) {
            // Text is passed as-is without LocaleUrlResolver, and the dialog is always cancelable.
            new WebContentDialog(context, true, content).show();
        }
    }

    /**
     * 打开网页
     * @param context 上下文
     * @param url 网址
     */
    public static void openWebPage(Context context, String url) {
        // The URL is passed unresolved; openResolvedWebPage is the variant that runs it through
        // LocaleUrlResolver. No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an
        // Activity. All four open methods share the "webUrl" key.
        if (!TextUtils.isEmpty(url) && context != null) {
            Intent web = new Intent();
            web.putExtra("webUrl", url);
            web.setClass(context, CommonWebActivity.class);
            context.startActivity(web);
        }
    }

    /**
     * 打开经过解析的网页地址
     * @param context 上下文
     * @param url 网址
     */
    public static void openResolvedWebPage(Context context, String url) {
        if (!TextUtils.isEmpty(url) && context != null) {
            Intent web = new Intent();
            web.putExtra("webUrl", LocaleUrlResolver.resolve(context, url));
            web.setClass(context, CommonWebActivity.class);
            context.startActivity(web);
        }
    }

    /**
     * 打开网页
     * @param context 上下文
     * @param url 网址
     * @param webType 自定义参数
     */
    public static void openTypedWebPage(Context context, String url, String webType) {
        if (!TextUtils.isEmpty(url) && context != null) {
            Intent web = new Intent();
            web.putExtra("webUrl", url);
            // Only url is checked, so webType can be null here.
            web.putExtra("web_type", webType);
            web.setClass(context, CommonWebActivity.class);
            context.startActivity(web);
        }
    }

    /**
     * 打开经过解析的网页地址
     * @param context 上下文
     * @param url 网址
     * @param webType 自定义参数
     */
    public static void openTypedResolvedWebPage(Context context, String url, String webType) {
        if (!TextUtils.isEmpty(url) && context != null) {
            Intent web = new Intent();
            web.putExtra("webUrl", LocaleUrlResolver.resolve(context, url));
            web.putExtra("web_type", webType);
            web.setClass(context, CommonWebActivity.class);
            context.startActivity(web);
        }
    }

    /**
     * 显示提示弹窗
     * @param context 上下文
     * @param content 弹窗内容
     * @param option 弹窗选项
     * @param cb 结果回调
     */
    public static void showPopupDialog(Context context, String content, boolean option, PromptDialog.Callback cb) {
        // content is not checked, so it may be null or empty. Only context and cb gate the dialog.
        if (context != null && cb != null) {
            new PromptDialog(context, cb).setContent(content).setOption(option).show();
        }
    }

    /**
     * 以底部弹入动画显示弹窗
     * @param context 上下文
     * @param cancelable 是否可关闭
     * @param content 内容
     * @param title 标题
     * @param vcode 附加内容
     * @param cb 结果回调
     */
    public static void showBounceDialog(Context context, boolean cancelable, String content, String title, String vcode, NoticeDialog.OnActionListener cb) {
        // content, title and vcode must all be non-empty, otherwise nothing is shown.
        if (context != null && !TextUtils.isEmpty(content) && cb != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(vcode)) {
            new NoticeDialog(context, cancelable, content, title, vcode, cb).showAnim(new BounceBottomEnter()).dismissAnim(new ZoomOutExit()).dimEnabled(true).show();
        }
    }

    /**
     * 以抖动动画显示弹窗
     * @param context 上下文
     * @param cancelable 是否可关闭
     * @param content 内容
     * @param cb 结果回调
     */
    public static void showTadaDialogWithCallback(Context context, boolean cancelable, String content, NoticeDialog.OnActionListener cb) {
        if (context != null && !TextUtils.isEmpty(content) && cb != null) {
            new NoticeDialog(context, cancelable, content, cb).showAnim(new Tada()).dismissAnim(new ZoomOutExit()).dimEnabled(true).show();
        }
    }

    /**
     * 以抖动动画显示简单弹窗
     * @param context 上下文
     * @param content 内容
     * @param cb 结果回调
     */
    public static void showTadaSimpleDialog(Context context, String content, NoticeDialog.OnConfirmListener cb) {
        if (context != null && !TextUtils.isEmpty(content) && cb != null) {
            new NoticeDialog(context, content, cb).showAnim(new Tada()).dismissAnim(new ZoomOutExit()).dimEnabled(true).show();
        }
    }

    /**
     * 在Activity上显示不可关闭、无动画的弹窗
     * @param activity Activity
     * @param theme 未使用
     * @param content 内容
     * @param cb 结果回调
     */
    public static void showActivityDialog(Activity activity, int theme, String content, NoticeDialog.OnConfirmListener cb) {
        // theme is ignored, and this dialog is always non-cancelable.
        if (activity != null && !TextUtils.isEmpty(content) && cb != null) {
            new NoticeDialog(activity, false, content, cb).show();
        }
    }

    /**
     * 显示短时间后消失的Toast
     * @param context 上下文
     * @param tip 提示文本
     */
    public static void showShortToast(Context context, String tip) {
        // Goes through the shared ToastUtils toast, so it replaces any toast already showing.
        ToastUtils.showShort(context, tip);
    }
}
