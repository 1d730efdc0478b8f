/*
 * Process-wide facade that forwards every display call to a swappable ImageLoaderStrategy held by
 * one shared instance. setLoader replaces that strategy for all callers, and getInstance installs
 * a GlideImageLoader when none is set.
 */
package com.sankuai.ng.common.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader implements ImageLoaderStrategy {
    private static final String TAG = "ImageLoader";

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoaderStrategy loader;

    private ImageLoader() {
    }

    /**
     * Passing null here clears the delegate, and the next getInstance call falls back to Glide
     * again.
     */
    public static void setLoader(ImageLoaderStrategy loader) {
        INSTANCE.loader = loader;
    }

    public static ImageLoader getInstance() {
        // The Glide fallback is applied only here, so callers should obtain the facade through
        // getInstance before calling display.
        if (INSTANCE.loader == null) {
            INSTANCE.loader = new GlideImageLoader();
        }
        return INSTANCE;
    }

    @Override
    public void display(Context context, Object obj, ImageView target) {
        // Forwards as-is and relies on loader having been set by setLoader or getInstance; the
        // display methods do not apply the fallback themselves.
        loader.display(context, obj, target);
    }

    @Override
    public void display(Context context, int placeholder, Object obj, ImageView target) {
        loader.display(context, placeholder, obj, target);
    }

    @Override
    public void display(Context context, int placeholder, Object obj, ImageView target, ImageView.ScaleType type) {
        loader.display(context, placeholder, obj, target, type);
    }
}
