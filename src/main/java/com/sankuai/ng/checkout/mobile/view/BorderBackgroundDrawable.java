/*
 * 带边框的纯色背景：先铺满填充色，再沿四边画 1 像素的边框色。
 */
package com.sankuai.ng.checkout.mobile.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Reads getBounds on each draw, so it follows whatever size the view gives it.
 */
public class BorderBackgroundDrawable extends Drawable {

    private final Paint paint = new Paint();
    private final int fillColor;
    private final int borderColor;

    public BorderBackgroundDrawable(int fillColor, int borderColor) {
        this.fillColor = fillColor;
        this.borderColor = borderColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // The fill covers the whole bounds before the border is drawn, so the border stays on top.
        canvas.drawRect(bounds, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(borderColor);
        // Right and bottom are pulled in by one because bounds.right and bounds.bottom are
        // exclusive; for bounds 0..100 the border lines sit at 0 and 99.
        canvas.drawRect(bounds.left, bounds.top, bounds.right - 1, bounds.bottom - 1, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colors are.
        return PixelFormat.TRANSLUCENT;
    }
}
