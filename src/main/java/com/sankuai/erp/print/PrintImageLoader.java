/*
 * Fetches an image URL as a Bitmap through Glide, caching the source data on disk.
 */
package com.sankuai.erp.print;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.concurrent.ExecutionException;

public class PrintImageLoader
{

    /**
     * get() blocks until the image is ready, so callers run this off the main thread.
     * Integer.MIN_VALUE is Glide's original-size value, so the image is not scaled.
     */
    public static Bitmap loadBitmap(Context context, String url) throws ExecutionException, InterruptedException
    {
        Bitmap logo = Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();
        return logo;
    }

}
