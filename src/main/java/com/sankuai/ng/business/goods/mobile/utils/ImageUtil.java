/*
 * Downloads goods images with Picasso and caches them as WEBP files under
 * AppInfo.storagePath/cacheName, naming each file by its URL-encoded, size-adjusted URL.
 * downloadAndCache and getCachedImagePath build the URL the same way from width and height, so a
 * lookup finds a file only when it uses the same size and cache name as the download.
 * loadCachedBitmap and deleteCachedImage take the file name or path as given and do not encode it.
 * Targets are held in a static set from request until callback.
 */
package com.sankuai.ng.business.goods.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ImageUrlUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

public final class ImageUtil {

    public static final String TAG = "goods.mobile.utils.ImageUtil";

    /** Picasso 只弱引用 Target，下载未结束前由此持有 */
    private static final Set<Target> LOADING_TARGETS = new HashSet<>();

    private ImageUtil() {
    }

    /**
     * 下载图片并缓存到本地文件
     *
     * @param imageUrl  图片URL
     * @param width     宽度
     * @param height    高度
     * @param cacheName 本地存储名称
     */
    public static void downloadAndCache(final String imageUrl, final int width, final int height, @NonNull final String cacheName) {
        // The size-adjusted URL is both the download address and the cache key, so later lookups
        // must pass the same width and height.
        String url = ImageUrlUtils.getResizedUrl(imageUrl, width, height);
        loadImageToCache(url, AppContext.getContext(), cacheName);
    }

    /**
     * Returns an empty string when the cache directory or the file is missing. If encoding fails,
     * the unencoded URL is used as the file name.
     */
    public static String getCachedImagePath(final String imageUrl, @NonNull final String cacheName, int imageWidth, int imageHeight) {
        File baseLocalCacheFile = new File(AppInfo.storagePath, cacheName);
        if (baseLocalCacheFile.exists() && baseLocalCacheFile.isDirectory()) {
            String url = ImageUrlUtils.getResizedUrl(imageUrl, imageWidth, imageHeight);
            try {
                url = URLEncoder.encode(url, "UTF-8");
            } catch (Exception e) {
                Logger2.e(TAG, "loadCachedImgPath error ", e);
            }
            File resultFile = new File(baseLocalCacheFile.getAbsolutePath(), url);
            if (resultFile.exists()) {
                return resultFile.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * 加载本地缓存图片
     *
     * @param cacheName 本地存储名称
     * @param imageUrl  缓存文件名
     */
    public static Bitmap loadCachedBitmap(@NonNull String cacheName, String imageUrl) {
        Bitmap bitmap = null;
        File baseLocalCacheFile = new File(AppInfo.storagePath, cacheName);
        if (baseLocalCacheFile.exists() || baseLocalCacheFile.isDirectory()) {
            String absPath = baseLocalCacheFile.getPath();
            if (!absPath.endsWith("/")) {
                absPath += "/";
            }
            // imageUrl is used verbatim as the file name, so callers must pass the encoded name
            // that saveBitmap wrote.
            File resultFile = new File(absPath, imageUrl);
            if (resultFile.exists()) {
                bitmap = BitmapFactory.decodeFile(resultFile.getPath());
            }
        }
        return bitmap;
    }

    public static void deleteCachedImage(String imageUrl) {
        // The path is resolved directly under storagePath, so the argument must include the cache
        // directory name.
        File file = new File(AppInfo.storagePath, imageUrl);
        if (file.exists()) {
            file.delete();
        }
    }

    /*
     * @param imageUrl  图片URL
     * @param context   上下文
     * @param cacheName 本地存储名称
     */
    public static void loadImageToCache(final String imageUrl, final Context context, final String cacheName) {
        // A null context or an empty URL starts no download.
        if (context == null || StringUtils2.isEmpty((CharSequence) imageUrl)) {
            return;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // The target is released before saving, so it does not stay in the set if
                // saveBitmap throws.
                LOADING_TARGETS.remove(this);
                saveBitmap(bitmap, imageUrl, cacheName);
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
                LOADING_TARGETS.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {

            }
        };
        // Added before the request so the target is held for the whole download.
        LOADING_TARGETS.add(target);
        Picasso.with(context).load(imageUrl).into(target);
    }

    //保存bitmap到文件
    public static void saveBitmap(Bitmap mBitmap, String url, String cacheName) {
        FileOutputStream out = null;
        //目标文件
        File baseLocalCacheFile = new File(AppInfo.storagePath, cacheName);
        // Creates the cache directory and any missing parents on first use.
        if (!baseLocalCacheFile.exists()) {
            baseLocalCacheFile.mkdirs();
        }
        try {
            // Encoding turns characters such as "/" and ":" into percent escapes, so the whole URL
            // becomes one file name in the cache directory.
            String encodeUrl = URLEncoder.encode(url, "UTF-8");
            File cacheFile = new File(baseLocalCacheFile, encodeUrl);
            // createNewFile returns false when the file already exists, so an existing cached
            // image is never overwritten.
            if (!cacheFile.createNewFile()) {
                Logger2.e(cacheName, "缓存文件创建失败");
                return;
            }
            out = new FileOutputStream(cacheFile);
            // WEBP at quality 100; flush pushes the written bytes to the file before the stream is
            // closed below.
            mBitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
            out.flush();
        } catch (IOException e) {
            Logger2.logException(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger2.logException(e);
                }
            }
        }
    }
}
