/*
 * Loads images through PrintImageLoader using the application context and resizes them for printing by
 * drawing onto a new RGB_565 bitmap through a scaling matrix. The two load methods differ only in
 * when they scale: one shrinks wider images, the other resizes to exactly the target width. Both
 * keep the aspect ratio and return null when loading fails or throws.
 */
package com.sankuai.erp.print.v2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.utils.ImageToolHolder.ImageTool;
import com.sankuai.erp.print.PrintImageLoader;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

public class AndroidImageTool implements ImageTool {
    private static final Logger2 logger = LoggerFactory2.getLogger("AndroidImageTool");

    static final AndroidImageTool instance = new AndroidImageTool();

    @Override
    public IBitmap loadImageWithMaxWidth(String path, int targetWidth) {
        logger.info("loadImageWithMaxWidth() -> {}", path);

        IBitmap image = null;
        try {
            Bitmap bitmap = loadBitmap(path);
            if (bitmap == null) {
                logger.error("bitmap is null");
            } else {
                int width = bitmap.getWidth();
                if (width > targetWidth) {
                    // Only images wider than targetWidth are shrunk; narrower ones are wrapped
                    // unchanged, so the result is at most targetWidth wide.
                    return scaleToWidth(bitmap, targetWidth);
                } else {
                    image = new AndroidBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            logger.error("loadImageWithMaxWidth() exception", e);
        }
        return image;
    }

    private IBitmap scaleToWidth(Bitmap bitmap, int targetWidth) {
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        // Using the same factor on both axes keeps the aspect ratio: 800x600 scaled to 384 gives
        // coef 0.48 and height 288; the int cast truncates any fractional height.
        float coef = (float) targetWidth / (float) sourceWidth;
        return drawScaled(bitmap, targetWidth, (int) (sourceHeight * coef), coef, coef);
    }

    public Bitmap loadBitmap(String url) throws InterruptedException, ExecutionException {
        return PrintImageLoader.loadBitmap(AndroidEnvironment.getAppContext(), url);
    }

    @Override
    public IBitmap loadImageWithWidth(String path, int targetWidth) {
        logger.info("loadImageWithMaxWidth() -> {}", path);

        IBitmap image = null;
        try {
            Bitmap bitmap = loadBitmap(path);
            if (bitmap == null) {
                logger.error("bitmap is null");
            } else {
                int width = bitmap.getWidth();
                // Scales up as well as down, so on success the result is always exactly
                // targetWidth wide.
                if (width != targetWidth) {
                    return scaleToWidth(bitmap, targetWidth);
                } else {
                    image = new AndroidBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            logger.error("loadImageWithMaxWidth() exception", e);
        }
        return image;
    }

    @Override
    public IBitmap scaleImage(IBitmap scaleBitmap, int width, int height) {
        int bitmapWidth = scaleBitmap.getWidth();
        int bitmapHeight = scaleBitmap.getHeight();
        float scaleWidth = (float) width / bitmapWidth;
        float scaleHeight = (float) height / bitmapHeight;
        // The axes are scaled independently, so the aspect ratio may change; the cast requires an
        // AndroidBitmap input and throws ClassCastException for any other IBitmap.
        return drawScaled(((AndroidBitmap) scaleBitmap).getBitmap(), width, height, scaleWidth, scaleHeight);
    }

    private IBitmap drawScaled(Bitmap bitmap, int width, int height, float scaleWidth, float scaleHeight) {
        // Allocates width*height ints up front as the background; for example, 384x288 needs
        // 110,592 entries.
        int[] colors = new int[width * height];
        Arrays.fill(colors, 0x00FFFFFF);
        Bitmap newBitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.RGB_565);
        // A bitmap built from a color array is immutable and Canvas needs a mutable bitmap, hence
        // the mutable copy.
        Bitmap workingBitmap = newBitmap.copy(Bitmap.Config.RGB_565, true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(workingBitmap);
        Matrix matrix = new Matrix();
        // The scale is applied from the top-left origin, so the source fills exactly the
        // width-by-height area.
        matrix.postScale(scaleWidth, scaleHeight);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        return new AndroidBitmap(workingBitmap);
    }
}
