/*
 * Fetches images by URL on a shared pool of three threads, decodes them with BitmapFactory and
 * keeps the recent ones in an LRU cache keyed by URL. loadImage checks the cache first; on a miss
 * the download runs in the background, and the bitmap or the error text is posted to the main
 * thread's handler, which calls the callback.
 */
package com.dalterio.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads web images (icons, avatars) on background threads, keeps recent ones in memory, answers on the main thread. */
public class ImageLoader {

    /**
     * Created lazily by getInstance; the context argument is not used.
     */
    private static ImageLoader instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * LruCache counts each entry as 1 unless sizeOf is overridden, so this holds 32 bitmaps and
     * drops the least recently used one first.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(32);

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(final String url, final ImageView view, final ImageLoadCallback callback) {
        // A null URL skips the cache; new URL(null) then throws inside the task, so the caller
        // gets onFailure.
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null) {
            // A cache hit answers at once on the caller's own thread, not through mainHandler.
            callback.onSuccess(view, cached, url);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    connection.disconnect();
                    // decodeStream gives null for bytes it can't decode; only decoded bitmaps go
                    // into the cache.
                    if (bitmap == null) {
                        error = "not an image";
                    } else {
                        cache.put(url, bitmap);
                    }
                } catch (Exception e) {
                    // An exception without a message reaches onFailure as the text "null".
                    error = String.valueOf(e.getMessage());
                }
                final Bitmap result = bitmap;
                final String message = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onSuccess(view, result, url);
                        } else {
                            callback.onFailure(view, message, url);
                        }
                    }
                });
            }
        });
    }
}
