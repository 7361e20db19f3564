/*
 * Maps resource names to ids at run time: each lookup ends in getIdentifier with a resource type
 * and the context's package name, and the alias methods only forward to the layout, id, string,
 * drawable or style lookup.
 */
package com.dalterio.framework.utils;

import android.content.Context;

/** Resource ids looked up by name in the app's package; 0 when there is no such resource. */
public class ResourceUtils {

    public static int getLayoutId(String name, Context context) {
        return getIdentifier(name, "layout", context);
    }

    public static int getId(String name, Context context) {
        return getIdentifier(name, "id", context);
    }

    public static int getViewId(String name, Context context) {
        return getId(name, context);
    }

    public static int getStringId(String name, Context context) {
        return getIdentifier(name, "string", context);
    }

    /**
     * Looks up a string resource only, not a resource of any type.
     */
    public static int getResId(String name, Context context) {
        return getStringId(name, context);
    }

    public static int getStringResId(String name, Context context) {
        return getStringId(name, context);
    }

    public static int getStringResourceId(String name, Context context) {
        return getStringId(name, context);
    }

    public static int getDrawableId(String name, Context context) {
        return getIdentifier(name, "drawable", context);
    }

    public static int getStyleId(String name, Context context) {
        return getIdentifier(name, "style", context);
    }

    /** The string's text, or "" when the app has no string of that name. */
    public static String getString(String name, Context context) {
        int id = getStringId(name, context);
        // Id 0 means no match, and getString(0) would throw Resources.NotFoundException, so the
        // check comes first.
        return id == 0 ? "" : context.getString(id);
    }

    private static int getIdentifier(String name, String type, Context context) {
        // The package is the context's own, so the lookup searches that package's resources.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
