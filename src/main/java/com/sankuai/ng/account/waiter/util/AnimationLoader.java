/*
 * 把 assets 里的提示图显示到 ImageView 上，页面销毁时释放；图不在时只记日志
 */
package com.sankuai.ng.account.waiter.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.sankuai.ng.common.log.Logger2;

import java.io.InputStream;

public final class AnimationLoader {
    private static final String TAG = "AnimationLoader";

    private AnimationLoader() {
    }

    /**
     * A null context or view returns without doing anything; a missing asset or a read error is
     * caught and logged, and the view's image is left as it was.
     */
    public static void load(Context context, String assetName, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // try-with-resources closes the asset stream whether decoding succeeds or throws.
        try (InputStream in = context.getAssets().open(assetName)) {
            // decodeStream returns null for data it cannot decode, and the view then shows no
            // image.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            Logger2.warn(TAG, "load " + assetName + " failed", e);
        }
    }

    public static void release(Context context, ImageView imageView) {
        if (imageView != null) {
            // Clearing the drawable drops the view's reference to the loaded bitmap.
            imageView.setImageDrawable(null);
        }
    }
}
