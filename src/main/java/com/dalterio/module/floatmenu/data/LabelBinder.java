/*
 * Builds a label's text and, while the notice flag is set, adds a red dot after it with a colour
 * span, so only the dot is red.
 */
package com.dalterio.module.floatmenu.data;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dalterio.framework.utils.ResourceUtils;

/**
 * Sets a menu label, with a red notice mark after the text while the item has news.
 */
public class LabelBinder {
    /**
     * A space and a dot, so the span always covers two characters.
     */
    private static final String MARK = " ●";

    public static void bindResLabel(boolean notice, TextView textView, String resName) {
        // The resource name is looked up in the view's own context before the text is bound.
        bindTextLabel(notice, textView, ResourceUtils.getString(resName, textView.getContext()));
    }

    public static void bindTextLabel(boolean notice, TextView textView, String text) {
        if (!notice) {
            textView.setText(text);
            return;
        }
        // For example, "Gift" becomes "Gift ●", six characters, and the span covers index 4 to 6,
        // the space and the dot.
        SpannableString label = new SpannableString(text + MARK);
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either of its
        // ends.
        label.setSpan(new ForegroundColorSpan(Color.RED), text.length(), label.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(label);
    }
}
