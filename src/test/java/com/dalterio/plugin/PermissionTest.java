/*
 * Takes the first init to its permission dialog and checks both answers to the READ_PHONE_STATE
 * request. initToTheRequest accepts the agreement if it shows, confirms the permission dialog, and
 * checks that the system was asked with request code 8881234 and that init has not reported yet.
 * Each test then feeds an answer back through SJoyMSDK.onRequestPermissionsResult with that same
 * code.
 */
package com.dalterio.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.dalterio.msdk.MsdkTestBase;
import com.dalterio.msdk.SJoyMSDK;
import com.dalterio.plugin.permission.PermissionsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;


/** The first init's permission request on the own channel, and the permission settings dialog. */
public class PermissionTest extends MsdkTestBase {

    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};

    /** Init to the permission dialog, confirmed: the system is asked for READ_PHONE_STATE. */
    private void initToTheRequest() {
        SJoyMSDK.getInstance().doInit(activity, APP_KEY, callback);
        waitFor("the permission dialog", () -> {
            // The agreement tap runs inside the poll, because that dialog comes before the
            // permission dialog.
            if (shown("rsdk_user_protocol_tv_confirm") != null) shown("rsdk_user_protocol_tv_confirm").performClick();
            return shown("rsdk_common_permission_tl_confirm") != null;
        });
        shown("rsdk_common_permission_tl_confirm").performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PHONE, request.requestedPermissions);
        assertEquals(8881234, request.requestCode);
        // Init reports nothing until the permission is answered.
        assertTrue(results.isEmpty());
    }

    @Test
    public void grantedInitGoesOn() {
        initToTheRequest();
        // Granting on the shadow application lets hasPhoneStatePermission see the permission
        // afterwards.
        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        SJoyMSDK.getInstance().onRequestPermissionsResult(8881234, PHONE, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForResult("onInitSuccess");
        assertTrue(PermissionsManager.hasPhoneStatePermission(activity));
    }

    @Test
    public void deniedShowsTheSettingsDialogWhoseConfirmAsksAgainAndCancelGoesOn() {
        initToTheRequest();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A denial shows the settings dialog instead of finishing init.
        SJoyMSDK.getInstance().onRequestPermissionsResult(8881234, PHONE, denied);
        assertEquals("缺少权限将可能无法登录游戏，点击确定去打开权限",
                ((android.widget.TextView) shown("rsdk_common_u_title_tv")).getText().toString());
        tap("rsdk_common_u_confirm_btn");
        // Confirm asks the system again, which shows up as a new request object, and init keeps
        // waiting.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertTrue(results.isEmpty());

        // A second denial shows the dialog again; cancel lets init finish without the permission.
        SJoyMSDK.getInstance().onRequestPermissionsResult(8881234, PHONE, denied);
        tap("rsdk_common_u_cancel_btn");
        waitForResult("onInitSuccess");
    }
}
