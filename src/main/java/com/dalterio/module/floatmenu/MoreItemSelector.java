/*
 * Shows one of two images on an icon view, the selected one or the normal one. A name starting
 * with "http" is loaded through ImageLoader; any other name is resolved as a drawable by
 * ResourceUtils.
 */
package com.dalterio.module.floatmenu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalterio.framework.image.ImageLoadCallback;
import com.dalterio.framework.image.ImageLoader;
import com.dalterio.framework.utils.ResourceUtils;

/**
 * Switches a menu icon between its selected and normal look. The two images are drawable names,
 * or image URLs for the items the server configures.
 */
public class MoreItemSelector {
    private Activity activity;
    private ImageView iconView;
    private String selectedIcon;
    private String normalIcon;

    /**
     * Both icons are fixed at construction, so one selector serves one view.
     */
    public MoreItemSelector(Activity activity, ImageView iconView, String selectedIcon, String normalIcon) {
        this.activity = activity;
        this.iconView = iconView;
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
    }

    public void select() {
        show(selectedIcon);
    }

    public void unselect() {
        show(normalIcon);
    }

    private void show(String icon) {
        // An empty or null name leaves the view's current image unchanged.
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        // The prefix check matches both http and https URLs.
        if (icon.startsWith("http")) {
            // The load is asynchronous, so the old image stays until the bitmap arrives.
            ImageLoader.getInstance(activity).loadImage(icon, iconView, new ImageLoadCallback() {
                @Override
                public void onSuccess(ImageView view, Bitmap bitmap, String url) {
                    view.setImageBitmap(bitmap);
                }

                // A failed load leaves the view's current image in place.
                @Override
                public void onFailure(ImageView view, String error, String url) {
                }
            });
        } else {
            // The drawable is resolved by name at each call.
            iconView.setImageResource(ResourceUtils.getDrawableId(icon, activity));
        }
    }
}
