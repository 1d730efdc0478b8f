/*
 * Rounds the corners of a bitmap for Picasso. a(Bitmap) passes the source, together with the pool
 * from Picasso.b(), to roundBitmap. roundBitmap paints the source as a rounded rectangle of the
 * given radius onto an ARGB_8888 bitmap of the same size. a() returns a fixed string.
 */
package com.sankuai.ng.checkout.service.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.c;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.e;

public class RoundCornerTransformation extends e {
    private int radius = 0;

    public RoundCornerTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    public Bitmap a(Bitmap source) {
        return this.roundBitmap(Picasso.b(), source);
    }

    @Override
    public String a() {
        return "RoundCorner.com.sankuai.ng.business.mobile";
    }

    private Bitmap roundBitmap(c pool, Bitmap source) {
        // A null source or a null pool yields null instead of a bitmap.
        if (source != null && pool != null) {
            Bitmap result = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // When pool.a gives no bitmap, a new one the size of the source is created instead.
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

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
            return result;
        } else {
            return null;
        }
    }
}
