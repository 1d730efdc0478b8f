/*
 * Supplies ImageTools with Android-backed bitmaps. It builds one from a pixel array, passes an
 * existing one through Bitmap.createBitmap, pads a bitmap with a white border, and draws solid or
 * dashed black lines on white. Every result is wrapped in AndroidBitmap, and inputs must be
 * AndroidBitmap instances because they are cast directly. The first two methods log failures and
 * return null instead of throwing.
 */
package com.sankuai.erp.print.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.LineStyle;
import com.sankuai.erp.core.parser.ImageTools;
import com.sankuai.erp.print.v2.AndroidBitmap;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class AndroidBitmapFactory implements ImageTools.ImageProvider {
    private static final Logger2 logger = LoggerFactory2.getLogger("AndroidBitmapFactory");

    @Override
    public IBitmap createBitmap2(int width, int height, int[] colors) {
        IBitmap bitmap = null;
        try {
            Bitmap bmp = Bitmap.createBitmap(colors, width, height, Bitmap.Config.RGB_565);
            if (bmp == null) {
                logger.error("createGrayBitmap() -> bitmap is null ");
            } else {
                bitmap = new AndroidBitmap(bmp);
            }

        } catch (Exception e) {
            logger.error("createGrayBitmap() -> ", e);
        }
        return bitmap;
    }


    @Override
    public IBitmap processBitmap(IBitmap source) {
        IBitmap bitmap = null;
        try {
            if (source == null) {
                logger.error("createBitmap() -> bitmap is null ");
            } else {
                Bitmap src = ((AndroidBitmap) source).getBitmap();
                if (src == null) {
                    logger.error("createBitmap() -> source is null ");
                } else {
                    Bitmap bmp = Bitmap.createBitmap(src);
                    bitmap = new AndroidBitmap(bmp);
                }
            }
        } catch (Exception e) {
            logger.error("createBitmap() -> ", e);
        }
        return bitmap;
    }

    @Override
    public IBitmap scaleBitmap(IBitmap bitmap, int density) {
        if (bitmap == null) {
            return null;
        }
        Bitmap source = ((AndroidBitmap) bitmap).getBitmap();
        int imageW = source.getWidth();
        int imageH = source.getHeight();

        Bitmap resultBitmap = Bitmap.createBitmap(imageW + density * 2,
                imageH + density * 2, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawRGB(255, 255, 255);
        canvas.drawBitmap(source, density, density, null);

        bitmap.recycle();
        return new AndroidBitmap(resultBitmap);
    }

    @Override
    public IBitmap createLineBitmap(int width, int height, int thickness,
                                    LineStyle style) {
        style = (style == null) ? LineStyle.SOLID : style;

        Bitmap lineBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness * 2);
        paint.setPathEffect(new DashPathEffect(style.getDashedArray(thickness),
                0));

        Canvas c = new Canvas(lineBitmap);
        c.drawRGB(255, 255, 255);
        c.drawRect(0, 0, width, height, paint);

        return new AndroidBitmap(lineBitmap);
    }

    @Override
    public IBitmap createLineBitmap(int width, int thickness, LineStyle style) {
        style = (style == null) ? LineStyle.SOLID : style;
        thickness = Math.max(1, thickness);
        Bitmap lineBitmap = Bitmap.createBitmap(width, thickness,
                Bitmap.Config.RGB_565);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        paint.setPathEffect(new DashPathEffect(style.getDashedArray(thickness),
                0));

        Canvas c = new Canvas(lineBitmap);
        c.drawRGB(255, 255, 255);
        c.drawLine(0, thickness / 2f, width, thickness / 2f, paint);
        return new AndroidBitmap(lineBitmap);
    }
}
