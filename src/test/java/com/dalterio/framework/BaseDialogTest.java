/*
 * Checks BaseDialog's life cycle with a small subclass that counts its hooks. CountDialog builds
 * its TextView in onCreateView, and setUiBeforeShow writes the show count and a half-width scale.
 * This lets the test tell a view built once from UI filled on every show, and confirm that dismiss
 * waits for the exit animation.
 */
package com.dalterio.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalterio.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.dalterio.framework.view.dialog.BaseDialog;
import com.dalterio.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.dalterio.testing.SdkTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** BaseDialog: builder chain, content built once, UI filled on each show, width, animated dismiss. */
public class BaseDialogTest extends SdkTest {

    static class CountDialog extends BaseDialog<CountDialog> {
        int created;
        int filled;
        TextView text;

        CountDialog(Context context) {
            super(context, true);
        }

        @Override
        public View onCreateView() {
            created++;
            text = new TextView(mContext);
            return text;
        }

        @Override
        public void setUiBeforeShow() {
            filled++;
            text.setText("show " + filled);
            // Scale 0.5 of the screen, so the window width must be widthPixels / 2.
            widthScale(0.5f);
        }
    }

    @Test
    public void showsAndDismissesThroughItsAnimations() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] dismissed = {false};
        CountDialog dialog = new CountDialog(activity).showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit()).dimEnabled(true);
        dialog.setOnDismissListener(d -> dismissed[0] = true);
        dialog.show();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, dialog.getWindow().getAttributes().width);
        dialog.dismiss();
        // Dismiss runs the exit animation first, so the dialog is still showing right after the
        // call and the listener fires only when the animation ends.
        assertTrue(dialog.isShowing());
        waitFor("the exit animation", () -> dismissed[0]);
        assertFalse(dialog.isShowing());
        dialog.show();
        assertEquals("show 2", dialog.text.getText().toString());
        // The second show refills the text but reuses the view built the first time.
        assertEquals(1, dialog.created);
    }
}
