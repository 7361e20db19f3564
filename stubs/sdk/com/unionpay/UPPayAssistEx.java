/*
 * Stand-in for UnionPay's payment control (com.unionpay.UPPayAssistEx), a billing service no
 * registry serves. startPay answers the calling Activity's onActivityResult with the extra
 * "pay_result" = "cancel" (unpaid); only a test's own answerNext("success"/"fail") changes the
 * next answer.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;

    private static String nextResult = "cancel";

    /** For tests: the pay_result the next startPay answers with. */
    public static void answerNext(String payResult) {
        nextResult = payResult;
    }

    public static int startPay(final Context context, String spId, String sysProvider, String orderInfo, String mode) {
        final Intent data = new Intent().putExtra("pay_result", nextResult);
        nextResult = "cancel";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    result.setAccessible(true);
                    result.invoke(context, 10, Activity.RESULT_OK, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return PLUGIN_VALID;
    }
}
