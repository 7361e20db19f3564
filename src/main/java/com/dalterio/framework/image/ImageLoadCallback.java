package com.dalterio.framework.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Result of ImageLoader.loadImage, on the main thread. */
public interface ImageLoadCallback {

    void onSuccess(ImageView view, Bitmap bitmap, String url);

    void onFailure(ImageView view, String error, String url);
}
