/*
 * Loads images into one ImageView through a Glide RequestManager, optionally cropping them to a
 * circle or rounding their corners. The target is held only weakly, so each instance load method
 * first checks it and returns quietly once the view has been collected. Options are set with
 * setCropMode and withRadius and are read when a load method builds its request, so they must be
 * set before that call. Static helpers cover a plain resource display and two blocking downloads
 * that must run off the main thread.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

/**
 * glide 图片加载类
 */
public class GlideImageLoader {
    private Context context;
    /**
     * Held weakly; each load method reads it once and stops if it is null.
     */
    private WeakReference<ImageView> imageViewRef;
    /**
     * Any value above 0 selects the circular crop; 0 or less leaves the image uncropped.
     */
    private int cropMode;
    /**
     * 圆角半径（dp），大于 0 时切圆角
     */
    private int radius;
    private com.bumptech.glide.RequestManager requestManager;

    public GlideImageLoader(Context context, ImageView target, com.bumptech.glide.RequestManager manager) {
        this.context = context;
        requestManager = manager;
        imageViewRef = new WeakReference<>(target);
    }

    public static GlideImageLoader createLoader(Context context, ImageView target) {
        return new GlideImageLoader(context, target, com.bumptech.glide.Glide.with(context));
    }

    public void loadUri(Uri imageUri , int placeholderRes, int widthPx, int heightPx) {
        ImageView imageView = imageViewRef.get();
        if (imageView == null) {
            return;
        }
        com.bumptech.glide.DrawableTypeRequest imgReq = requestManager.load(imageUri);
        if (placeholderRes != 0) {
            imgReq.placeholder(placeholderRes);
        }
        // loadUri honours cropMode but not radius, and takes its size from the arguments rather
        // than from the layout params.
        if (cropMode > 0) {
            // 切割圆形
            imgReq.transform(new CircleCropTransformation(context));
        }
        // Size is overridden only when both values are positive; 0 or a negative value in either
        // keeps Glide's own sizing.
        if (widthPx > 0 && heightPx > 0) {
            imgReq.override(widthPx, heightPx);
        }
        imgReq.crossFade();
        imgReq.into(imageView);
    }

    public void loadResource(int resId) {
        ImageView imageView = imageViewRef.get();
        if (imageView == null) {
            return;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        com.bumptech.glide.DrawableTypeRequest imgReq = requestManager.load(resId);
        if (cropMode > 0) {
            // 切割圆形
            imgReq.transform(new CircleCropTransformation(context));
        }
        // radius is in dp; RoundedCornersTransformation converts it to pixels.
        if (radius > 0) {
            imgReq.transform(new RoundedCornersTransformation(context, radius));
        }
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so only a view with fixed pixel
        // sizes gets an override. For example, a 120 by 80 view gets override(120, 80); otherwise
        // Glide measures the view itself.
        if (params != null && params.width > 0 && params.height > 0) {
            imgReq.override(params.width, params.height);
        }
        imgReq.into(imageView);
    }

    public void loadUrl(String imageUrl) {
        loadUrlWithPlaceholder(imageUrl , 0);
    }

    public void loadUrlWithPlaceholder(String imageUrl, int placeholderRes) {
        // Null or empty URLs return before any request is built, so the view keeps whatever it
        // showed and no placeholder is applied.
        if (TextUtils.isEmpty(imageUrl)){
            return;
        }
        ImageView imageView = imageViewRef.get();
        if (imageView == null) {
            return;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        com.bumptech.glide.DrawableTypeRequest imgReq = requestManager.load(TextUtils.isEmpty(imageUrl)?null:imageUrl);
        if (placeholderRes != 0) {
            imgReq.placeholder(placeholderRes);
        }
        if (cropMode > 0) {
            // 切割圆形
            imgReq.transform(new CircleCropTransformation(context));
        }
        if (radius > 0) {
            imgReq.transform(new RoundedCornersTransformation(context, radius));
        }
        if (params != null && params.width > 0 && params.height > 0) {
            imgReq.override(params.width, params.height);
        }
        imgReq.into(imageView);
    }

    public static void displayResource(@DrawableRes int resourceRes, ImageView imageView) {
        // Uses the application instance and dontAnimate, with no crop, radius or size options, so
        // no loader instance is needed.
        com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                .load(resourceRes).dontAnimate().into(imageView);
    }

    /**
     * 图片变圆处理
     */
    private class CircleCropTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        public CircleCropTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(bitmapPool, toTransform);
        }

        @Override
        public String getId() {
            // The id feeds Glide's cache key; the class name alone is enough because the crop
            // takes no parameters.
            return getClass().getName();
        }

        private Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap source) {
            if (source == null) {
                return null;
            }

            // Takes the centred square of the source. For a 300x200 bitmap, size is 200, the x
            // offset is (300-200)/2 = 50 and the y offset is 0.
            int size = Math.min(source.getWidth(), source.getHeight());

            int width = (source.getWidth() - size) / 2;
            int height = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, width, height, size, size);

            // A pooled bitmap is reused when one is available; if the pool returns null, a new one
            // is allocated.
            Bitmap result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            final Paint paint = new Paint();
            // The square is painted through a clamped, anti-aliased shader onto a circle of radius
            // size/2 centred in the result; pixels outside the circle are not drawn.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }
    }

    public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        private float radius = 0f;

        public RoundedCornersTransformation(Context context, int dp) {
            super(context);
            // The dp value is converted with the system display density, so 4dp at density 3.0
            // gives 12px.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        public RoundedCornersTransformation(Context context) {
            this(context, 4);
        }

        @Override
        protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCorners(bitmapPool, toTransform);
        }

        @Override
        public String getId() {
            // The rounded pixel radius is part of the id, so transformations with different radii
            // are cached separately.
            return getClass().getName() + Math.round(radius);
        }

        private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The result matches the source size. Unlike the circle crop, nothing is resized or
            // cut; only the corners are masked.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }

    public GlideImageLoader setCropMode(int cropMode) {
        this.cropMode = cropMode;
        return this;
    }

    /**
     * Radius is in dp; 0 or less disables rounded corners.
     */
    public GlideImageLoader withRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * 同步方式下载网络图片
     *
     * @param context  context
     * @param imageUrl 图片链接
     * @return 下载后的bitmap
     */
    @WorkerThread
    public static Bitmap loadBitmap(Context context, String imageUrl) {
        try {
            // get() blocks until Glide finishes, hence the worker-thread requirement.
            // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is decoded at full
            // size, and SOURCE caches the downloaded data on disk.
            Bitmap bitmap = (Bitmap) com.bumptech.glide.Glide.with(context).load(imageUrl).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            Logger.debug("bitmap" + String.valueOf(bitmap.getByteCount()));
            return bitmap;
        } catch (InterruptedException e) {
            Logger.debug("load bitmap failed : " + imageUrl + e.getMessage());
        } catch (ExecutionException e) {
            Logger.debug("load bitmap failed : " + imageUrl + e.getMessage());
        }
        // Interruption and load failures are logged and reported as null; other runtime exceptions
        // propagate.
        return null;
    }

    /**
     * 同步方式下载网络图片
     *
     * @param context  context
     * @param imageUrl 图片链接
     * @return 是否下载成功
     */
    @WorkerThread
    public static boolean downloadBitmapFile(Context context, String imageUrl) {
        // downloadOnly fetches the raw file into Glide's cache at original size without decoding
        // it.
        com.bumptech.glide.request.FutureTarget<File> futureTarget = com.bumptech.glide.Glide.with(context).load(imageUrl)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            File file = futureTarget.get();
            Logger.debug("bitmap PATH: " + file.getAbsolutePath());
            // Returns true once get() yields a file; failures caught below return false.
            return file != null;
        } catch (InterruptedException e) {
            Logger.debug("load bitmap failed : " + imageUrl + e.getMessage());
        } catch (ExecutionException e) {
            Logger.debug("load bitmap failed : " + imageUrl + e.getMessage());
        }
        return false;
    }
}
