/*
 * Runs a UnionPay payment from intent extras and relays the outcome to a static callback. onCreate
 * reads the pay type, data, extra data and source from the intent. It finishes at once if the type
 * or data is empty. For the "upopPay" type it starts UnionPay with payData as the order message.
 * onActivityResult maps the returned pay_result to success, failure or cancel on the callback, but
 * only when the source is game_pay. The launcher must set the static callback before starting the
 * activity; onDestroy clears it.
 */
package com.dalterio.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalterio.framework.callback.RSActionCallback;
import com.unionpay.UPPayAssistEx;

public class RSDKPayActivity extends Activity {
    public static final String PAY_SOURCE_KEY = "pay_source";
    public static final String RS_PAY_SOURCE = "rs_pay";
    public static final String GAME_PAY_SOURCE = "game_pay";

    public static final String PAY_TYPE_KEY = "payType";
    public static final String PAY_DATA_KEY = "payData";
    public static final String PAY_DATA_EXT_KEY = "payDataExt";

    public static final String UPOP_PAY_TYPE = "upopPay";

    /**
     * Set from outside before launch and nulled in onDestroy, so it serves a single run of the
     * activity.
     */
    public static RSActionCallback callback;

    private String payType;
    private String payData;
    private String payDataExt;
    private String paySource;


    private static final int PAY_MODE_TWO = 2;
    private static final int INVALID_CODE = -1;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When UnionPay returns no intent, nothing is reported and the activity is not finished
        // here.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        if (extras != null) {
            // Other pay types just finish. A pay_result other than success, fail or cancel reports
            // nothing and leaves the activity open.
            if (UPOP_PAY_TYPE.equals(payType)) {
                String result = extras.getString("pay_result");
                // Results are reported only for the game_pay source; for rs_pay the activity just
                // finishes.
                if ("success".equalsIgnoreCase(result)) {
                    //支付成功
                    if (GAME_PAY_SOURCE.equals(paySource))
                        if (callback != null) {
                            callback.onSuccess(new Bundle());
                        }
                    finish();
                } else if ("fail".equalsIgnoreCase(result)) {
                    //支付失败
                    if (GAME_PAY_SOURCE.equals(paySource))
                        if (callback != null) {
                            callback.onFailed("银联支付失败！");
                        }
                    finish();
                } else if ("cancel".equalsIgnoreCase(result)) {
                    //取消支付
                    if (GAME_PAY_SOURCE.equals(paySource))
                        if (callback != null) {
                            callback.onCancel("银联支付取消！");
                        }
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // All four values come from the launching intent's extras bundle.
        payType = bundle.getString(PAY_TYPE_KEY);
        payData = bundle.getString(PAY_DATA_KEY);
        payDataExt = bundle.getString(PAY_DATA_EXT_KEY);
        paySource = bundle.getString(PAY_SOURCE_KEY);

        if (TextUtils.isEmpty(payType) || TextUtils.isEmpty(payData)) {
            //支付数据异常
            if (GAME_PAY_SOURCE.equals(paySource))
                if (callback != null) {
                    callback.onFailed("支付参数不正确！");
                }
            finish();
            return;
        }

        // The string type is first mapped to a number and then dispatched. An unknown type leaves
        // -1, so nothing starts and the activity stays open without reporting.
        int type = -1;
        switch (payType) {
            case UPOP_PAY_TYPE:
                //银联支付
                type = 0;
                break;
        }

        switch (type) {
            case 0:
                //银联支付
                startUpopPay(payData);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    private void startUpopPay(final String xmlMsg) {
        // "00": UnionPay's production mode; the result comes back in onActivityResult.
        UPPayAssistEx.startPay(this, null, null, xmlMsg, "00");
    }
}
