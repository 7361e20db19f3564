package com.dalterio.framework.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast统一管理类
 */
public class ToastUtils {
    /**
     * Static-only class. This throw also stops instantiation through reflection.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * One Toast is shared by all methods, so a new message replaces the one on screen instead of
     * queueing. Each call sets its own duration. It is made with the application context, so it
     * holds no Activity.
     */
    private static Toast toast = null;
    private static int xOffset = 0;
    private static int yOffset = 0;
    private static int gravity = Gravity.CENTER;

    public static void showLong(Context context, CharSequence text) {
        if (context == null) return;
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_LONG);
            toast.setText(text);
        } else {
            toast.setText(text);
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void showShort(Context context, CharSequence text) {
        if (context == null) return;
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
            toast.setText(text);
        } else {
            toast.setText(text);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /**
     * 自定义显示Toast时间，纵向偏移64dp
     *
     * @param context 上下文
     * @param text 提示文本
     * @param duration 显示时长
     */
    public static void show(Context context, CharSequence text, int duration) {
        if (context == null) return;
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), null, duration);
            toast.setText(text);
        } else {
            toast.setText(text);
        }
        toast.setDuration(duration);

        // Converts 64dp to pixels, with +.5 for rounding. Example: density 3.0 gives 192.5, which
        // becomes 192. The offset applies only to this call; the other methods reset it to
        // yOffset.
        toast.setGravity(gravity, xOffset, (int) (context.getResources().getDisplayMetrics().density * 64 + .5));
        toast.show();
    }
}
