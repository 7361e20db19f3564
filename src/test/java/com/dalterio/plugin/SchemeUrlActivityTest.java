package com.dalterio.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalterio.plugin.activity.SchemeUrlActivity;
import com.dalterio.testing.SdkTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A dalterio:// link: type=1 starts the game's launcher activity; the activity always finishes. */
public class SchemeUrlActivityTest extends SdkTest {

    private static SchemeUrlActivity open(String link) {
        // Only create() runs, so the activity has to act on the link and finish during onCreate.
        return Robolectric.buildActivity(SchemeUrlActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get();
    }

    @Test
    public void typeOneStartsTheLauncherActivityAndEveryLinkFinishes() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("dalterio://open?type=1"));
        // Resolving the bare link shows that the manifest sends it to SchemeUrlActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(SchemeUrlActivity.class.getName(), target.activityInfo.name);

        // A parameter before type still leads to the launcher start.
        SchemeUrlActivity activity = open("dalterio://open?from=web&type=1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalterio.example.GameActivity", started.getComponent().getClassName());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(activity.isFinishing());

        // A different number and a value that is not a number both skip the start but still finish
        // the activity.
        for (String link : new String[]{"dalterio://open?type=2", "dalterio://open?type=x"}) {
            activity = open(link);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.isFinishing());
        }
    }
}
