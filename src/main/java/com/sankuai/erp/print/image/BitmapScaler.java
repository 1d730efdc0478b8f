/*
 * Scales a bitmap uniformly so that its width becomes maxWidth, enlarging or shrinking it; 400x200
 * with maxWidth 200 gives ratio 0.5 and a 200x100 result. Null input or a non-positive maxWidth
 * returns null.
 */
package com.sankuai.erp.print.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapScaler {
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth) {
        Bitmap result = null;
        if (bitmap != null) {
            int nWidth = bitmap.getWidth();
            int nHeight = bitmap.getHeight();
            if (maxWidth > 0) {
                float ratio = (float) maxWidth / nWidth;

                Matrix matrix = new Matrix();
                matrix.postScale(ratio, ratio);
                result = Bitmap.createBitmap(bitmap, 0, 0, nWidth, nHeight,
                        matrix, true);
            }
        }
        return result;
    }

}
