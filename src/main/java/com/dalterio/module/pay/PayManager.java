/*
 * Opens the in-app payment web page for an order and reports the result to a stored callback.
 * pay() stores the callback and asks PayRequest for an order. A success response goes to
 * showRastarPay, which turns trade_data into URL-encoded query parameters plus session fields and
 * shows the resolved pay home URL in a PayDialog. An error response goes to handlePayError, which
 * may show a dialog first and then reports failure. launchSwitchPay is a static variant that
 * builds the same kind of URL from caller-supplied JSON and base URL, with its own callback. The
 * singleton holds one callback and one dialog at a time, so a new pay() redirects the results of
 * any earlier order still pending.
 */
package com.dalterio.module.pay;

import android.app.Activity;

import com.dalterio.framework.callback.RSActionCallback;
import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.device.DeviceIdManager;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.framework.utils.ResourceUtils;
import com.dalterio.framework.utils.WebDialogUtils;
import com.dalterio.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.dalterio.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.dalterio.module.common.ConfirmDialog;
import com.dalterio.module.common.NoticeDialog;
import com.dalterio.module.common.VerifyDialog;
import com.dalterio.module.login.data.LoginState;
import com.dalterio.sdk.SdkCore;
import com.dalterio.sdk.bean.PayInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class PayManager {
    /**
     * Created lazily: getInstance reads it without a lock, and createInstance checks it again
     * under the class lock.
     */
    private static PayManager instance;
    private RSActionCallback payCallback;
    private PayDialog payDialog;

    private PayManager() {

    }

    /**
     * The null check runs inside the lock, so two threads that both miss in getInstance still get
     * the same instance.
     */
    private static PayManager createInstance() {
        synchronized (PayManager.class) {
            if (instance == null) {
                instance = new PayManager();
            }
            return instance;
        }
    }

    /**
     * handlePayError and showRastarPay read payCallback when they run, not when pay() was called,
     * so they see whatever this leaves.
     */
    public void clearCallback() {
        payCallback = null;
    }

    public static PayManager getInstance() {
        return null == instance ? createInstance() : instance;
    }

    /**
     * 打开 SwitchPay 支付页面
     */
    public static void launchSwitchPay(Activity activity, String payUrl, final String payData, RSActionCallback callback) {
        //转为服务器用的数据
        HashMap<String, String> paramsHashMap = new HashMap<>();
        try {
            // Each top-level value is read as text and URL-encoded as UTF-8. For example,
            // {"amount":"6.00","desc":"a b"} becomes amount=6.00 and desc=a+b, because URLEncoder
            // turns a space into "+". Android's getString turns numbers and booleans into text.
            JSONObject content = new JSONObject(payData);

            Iterator<String> it = content.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (content.has(key)) {
                    paramsHashMap.put(key, URLEncoder.encode(content.getString(key), "UTF-8"));
                }
            }
        } catch (Exception e) {
            // Any parse or encoding error fails the whole call through the caller's callback, and
            // no dialog is shown.
            e.printStackTrace();
            callback.onFailed("server pay data parse exception!");
            return;
        }

        // These fixed keys are put after the loop, so they overwrite any key of the same name that
        // came from payData.
        paramsHashMap.put("m_ext", "SwitchPay");
        // SwitchPay takes the token from SdkPrefs, while showRastarPay() uses
        // LoginState.token.
        paramsHashMap.put("access_token", SdkPrefs.getToken(activity));
        paramsHashMap.put("md_id", SdkPrefs.getMdId(activity));
        paramsHashMap.put("device_id", DeviceIdManager.getInstance().getDeviceId(activity));

        String url = LocaleUrlResolver.resolve(payUrl, paramsHashMap);

        // This dialog is not kept in payDialog, so a later showRastarPay does not dismiss it.
        new PayDialog(activity, url, callback).show();
    }


    /**
     * 支付
     */
    public void pay(Activity activity, PayInfo payArg, RSActionCallback callback) {
        // The callback is stored before the request so that the HTTP callback handlers can reach
        // it later.
        payCallback = callback;
        startPay(activity, payArg);
    }


    /**
     * 向服务端请求订单
     */
    private void startPay(final Activity activity, PayInfo arg) {
        PayRequest.requestOrder(
                activity, arg, new JsonHttpCallback() {
                    @Override
                    public void handleError(int errorCode, String errorMessage) {

                        handlePayError(activity, errorCode, errorMessage);

                    }

                    @Override
                    public void onSuccessData(HttpResponse response) {

                        showRastarPay(activity, response.data);


                    }
                });
    }

    /**
     * 处理所有支付异常
     */
    private void handlePayError(final Activity activity, int origCode, final String message) {
        // Every branch reports failure once. Some branches report it at once; others report it
        // when the user picks either button of the dialog they show.
        switch (origCode) {
            case -5024:
            case -5023:
            case -5022:
            case -5021:
                // The dismiss callback does nothing, and failure is reported right after show()
                // without waiting for the dialog to close.
                new ConfirmDialog(activity, true, "type", message, new ConfirmDialog.DismissCallback() {
                    @Override
                    public void onDismiss() {

                    }
                }).show();

                payCallback.onFailed(message);
                break;
            //未实名认证
            case -5014:
                final String nextTimeText = activity.getString(ResourceUtils.getStringId("rsdk_common_next_time", activity));
                final String gotoVerifyText = activity.getString(ResourceUtils.getStringId("rsdk_common_goto_verify", activity));


                final String tipsText = activity.getString(ResourceUtils.getStringId("rsdk_common_not_verify_pay_tips", activity));
                WebDialogUtils.showBounceDialog(activity, true, tipsText, nextTimeText, gotoVerifyText, new NoticeDialog.OnActionListener() {
                    @Override
                    public void onCancel() {
                        payCallback.onFailed(tipsText);
                    }

                    @Override
                    public void onConfirm() {

                        // Confirming opens the verify dialog and fails the payment at once; this
                        // code does not retry the payment after verification.
                        new VerifyDialog(activity, false, new VerifyDialog.DismissCallback() {
                            @Override
                            public void onDismiss() {

                            }
                        })
                                .showAnim(new BounceBottomEnter())
                                .dismissAnim(new ZoomOutExit())
                                .dimEnabled(true)
                                .show();

                        payCallback.onFailed(tipsText);
                    }
                });
                break;
            //未绑定手机号
            case 5014:
                final String no = activity.getString(ResourceUtils.getStringId("rsdk_common_cancel", activity));
                final String yes = activity.getString(ResourceUtils.getStringId("rsdk_common_goto_bind", activity));
                WebDialogUtils.showBounceDialog(activity, true, message, no, yes, new NoticeDialog.OnActionListener() {
                    @Override
                    public void onCancel() {
                        payCallback.onFailed(message);
                    }

                    @Override
                    public void onConfirm() {
                        //未绑定手机号
                        SdkCore.getInstance().clearVerifyState();
                        // The verify state is cleared through SdkCore before failure is reported.
                        payCallback.onFailed(message);
                    }
                });
                break;
            default:
                payCallback.onFailed(message);
                break;
        }

    }

    /**
     * 显示支付页面
     */
    private void showRastarPay(Activity activity, String pay) {
        // 拼接支付参数
        HashMap<String, String> paramsHashMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(pay);
            // getJSONObject throws if trade_data is missing or is not an object; the catch below
            // then reports a parse failure.
            JSONObject content = jsonObject.getJSONObject("trade_data");

            Iterator<String> it = content.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (content.has(key)) {
                    paramsHashMap.put(key, URLEncoder.encode(content.getString(key), "UTF-8"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            payCallback.onFailed("server pay data parse exception!");
            return;
        }

        // RaStarPay marks this flow. The access token comes from LoginState.token, unlike the
        // SwitchPay flow.
        paramsHashMap.put("m_ext", "RaStarPay");
        paramsHashMap.put("access_token", LoginState.token);
        paramsHashMap.put("md_id", SdkPrefs.getMdId(activity));
        paramsHashMap.put("device_id", DeviceIdManager.getInstance().getDeviceId(activity));
        String url = LocaleUrlResolver.resolve(
                ServerUrls.payHomeUrl, paramsHashMap);

        // Any earlier pay dialog is dismissed and dropped, so this manager shows at most one pay
        // page.
        if (payDialog != null) {
            if (payDialog.isShowing())
                payDialog.dismiss();
            payDialog = null;
        }
        payDialog = new PayDialog(activity, url, payCallback);
        payDialog.show();

    }

}
