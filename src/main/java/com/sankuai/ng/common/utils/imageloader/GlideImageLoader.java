/*
 * Implements the image-loading strategy by handing each request straight to Glide, bound to the
 * given context. The richer overloads add a placeholder resource and, in the last one, a scale
 * type that is set on the view before the load starts.
 */
package com.sankuai.ng.common.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements ImageLoaderStrategy {
    private static final String TAG = "GlideImageLoader";

    /**
     * Package-private, so code outside this package cannot construct it directly.
     */
    GlideImageLoader() {
    }

    @Override
    public void display(Context context, Object obj, ImageView target) {
        Glide.with(context).load(obj).into(target);
    }

    @Override
    public void display(Context context, int placeholder, Object obj, ImageView target) {
        Glide.with(context).load(obj).placeholder(placeholder).into(target);
    }

    @Override
    public void display(Context context, int placeholder, Object obj, ImageView target, ImageView.ScaleType type) {
        // A null scale type leaves the view's current scale type untouched.
        if (type != null) {
            target.setScaleType(type);
        }
        Glide.with(context).load(obj).placeholder(placeholder).into(target);
    }
}
