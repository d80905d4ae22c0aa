/*
 * Shows the loading drawable at once, tags the view with its url, downloads and decodes on a
 * two-thread pool, then applies the result on the main thread only if the view still carries the
 * same tag. An empty or null url, or any download or decode failure, shows the error drawable.
 */
package com.melriza.lib_base.https.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.melriza.lib_base.https.HttpDataRequest;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's image loader: shows the loading picture, fetches the URL off the main thread and shows
 * the bitmap, or the error picture when there is none.
 */
public class LoaderManager implements ILoader {
    /**
     * A single shared instance; it holds no per-call state, so all callers can share it.
     */
    private static final LoaderManager LOADER = new LoaderManager();
    /**
     * At most two pictures download at once; further requests wait in the pool's queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2);

    public static ILoader getLoader() {
        return LOADER;
    }

    @Override
    public void loadNet(final ImageView target, final String url, final Options options) {
        target.setImageResource(options.loadingResId);
        // The tag marks which url the view wants now; it replaces any other tag the caller set on
        // this view.
        target.setTag(url);
        if (url == null || url.length() == 0) {
            target.setImageResource(options.loadErrorResId);
            return;
        }
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(HttpDataRequest.address(url)).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
                final Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A reused view, such as a list row re-bound to url B before url A
                        // finishes, drops A's late result instead of showing the wrong picture.
                        if (!url.equals(target.getTag())) {
                            return;
                        }
                        // decodeStream returns null for data that is not an image, so a non-image
                        // answer also shows the error drawable.
                        if (result != null) {
                            target.setImageBitmap(result);
                        } else {
                            target.setImageResource(options.loadErrorResId);
                        }
                    }
                });
            }
        });
    }
}
