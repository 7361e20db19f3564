package com.dalterio.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.dalterio.framework.utils.ToastUtils;
import com.dalterio.testing.SdkTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Starts the example game under Robolectric against the stand-in server, the way a player does:
 * accepts the user agreement, allows the permission, and watches the game log in.
 *
 *     mvn -B -q test -Dtest=GameStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class GameStart extends SdkTest {

    @Test
    public void start() throws Exception {
        // Robolectric's Toast.makeText fails on the null text ToastUtils creates its toast with.
        Field toast = ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, Toast.makeText(RuntimeEnvironment.getApplication(), "", Toast.LENGTH_SHORT));
        final GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        tap("rsdk_user_protocol_tv_confirm");
        tap("rsdk_common_permission_tl_confirm");
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the game's init result", () -> !game.printed.isEmpty());
        waitFor("the login dialog", () -> ShadowDialog.getLatestDialog().isShowing());
        System.out.println("The game printed:");
        for (String line : game.printed) {
            System.out.println("  " + line);
        }
        System.out.println("The SDK shows: " + ShadowDialog.getLatestDialog().getClass().getSimpleName());
    }

    /** Waits for a showing dialog with the view and taps it. */
    private static void tap(final String idName) {
        final View[] view = new View[1];
        waitFor(idName, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    view[0] = dialog.findViewById(id);
                    return true;
                }
            }
            return false;
        });
        view[0].performClick();
    }
}
