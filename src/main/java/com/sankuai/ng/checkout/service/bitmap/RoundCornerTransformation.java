/*
 * Rounds the corners of a bitmap for Picasso. transform(Bitmap) passes the source to roundBitmap,
 * which paints it as a rounded rectangle of the given radius onto a new ARGB_8888 bitmap of the
 * same size and recycles the source. key() returns a string that includes the radius.
 */
package com.sankuai.ng.checkout.service.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundCornerTransformation implements Transformation {
    private int radius = 0;

    public RoundCornerTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return this.roundBitmap(source);
    }

    @Override
    public String key() {
        return "RoundCorner.com.sankuai.ng.business.mobile" + "(radius=" + this.radius + ")";
    }

    private Bitmap roundBitmap(Bitmap source) {
        // A null source yields null instead of a bitmap.
        if (source != null) {
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP tiling combined with a rectangle exactly the size of the source maps each
            // pixel once, so nothing is stretched or repeated.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0.0F, 0.0F, (float)source.getWidth(), (float)source.getHeight());
            // The radius is used for both axes, so a radius of 0 draws a plain rectangular copy of
            // the source.
            canvas.drawRoundRect(rectF, (float)this.radius, (float)this.radius, paint);
            source.recycle();
            return result;
        } else {
            return null;
        }
    }
}
