package com.dalterio.framework.utils;

import android.content.Context;

/** dp to pixels on the device's screen density. */
public class DensityUtils {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
