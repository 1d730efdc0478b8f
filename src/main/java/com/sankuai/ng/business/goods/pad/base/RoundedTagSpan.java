/*
 * Replaces a tag's characters with a rounded rectangle in the background colour and redraws the
 * same characters on top, optionally at a smaller size. getSize records the measured width and
 * draw reuses it for the rectangle, so draw depends on the text being measured first.
 */
package com.sankuai.ng.business.goods.pad.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

public class RoundedTagSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;
    private int cornerRadius;
    private boolean filled = true;
    private float textScale;
    private int textWidth;


    public RoundedTagSpan(int backgroundColor, int textColor, int cornerRadius, float textScale, boolean filled) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.filled = filled;
        this.textScale = textScale;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is that of the text in the line's paint; fm is left unchanged, so the line
        // height is not altered.
        float width = paint.measureText(text, start, end);
        textWidth = (int) width;
        return textWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.subSequence(start, end).toString().replaceAll("", ""))) {
            if (filled) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
            // The passed paint's style, colour, stroke width and antialias setting are changed and
            // not restored.
            paint.setColor(backgroundColor);
            paint.setStrokeWidth(2);
            paint.setAntiAlias(true);
            // The rectangle spans from ascent to descent around baseline y and extends 5 px beyond
            // the width getSize reported.
            RectF oval = new RectF(x, y + paint.ascent(), textWidth + x + 5, y + paint.descent());
            canvas.drawRoundRect(oval, cornerRadius, cornerRadius, paint);

            // A new Paint carries only the colour and size set here, not the line paint's
            // typeface.
            Paint textPaint = new Paint();
            textPaint.setColor(textColor);
            textPaint.setFakeBoldText(false);

            float originSize = paint.getTextSize();
            boolean needScale = Math.abs(textScale - 1.0f) > 0.000005f;
            float offset = 0;
            if (needScale) {
                float newSize = originSize * textScale;
                textPaint.setTextSize(newSize);
                // The offset is half the size lost: size 20 at scale 0.85 draws at 17 with offset
                // 1.5, so after int truncation the text starts at x + 4 with baseline y - 1.
                offset = Math.abs(originSize * (1 - textScale) / 2);
            } else {
                textPaint.setTextSize(originSize);
            }
            canvas.drawText(text.toString(), start, end, x + (int) (2.5 + offset), y - (int) offset, textPaint);
        }
    }

}
