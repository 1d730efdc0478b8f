/*
 * Draws a span of text inside a rounded rectangle with an optional fill and an optional outline,
 * then draws the text again in its own color, optionally at a scaled size. The layout calls
 * getSize first, which measures the range with the line's paint and caches the width in textWidth.
 * draw later reuses that cached width to size both rectangles, so draw depends on getSize having
 * run for the same range. A fill or border color of 0 skips that layer, and both rectangles run
 * from the paint's ascent to its descent around baseline y.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 菜单页
 * -----------------------------------
 * 描边背景，可以设置描边宽度，颜色，弧度
 * -----------------------------------
 */
public class BorderedRoundBackgroundSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int borderColor;
    private int fillColor;
    private int strokeWidth;
    private int radius;
    /**
     * Width from the last getSize call; stays 0 until getSize has run, so draw before getSize
     * gives zero-width boxes.
     */
    private int textWidth;
    /**
     * Multiplier on the line's text size; values within 0.000005 of 1 are treated as exactly 1 in
     * draw.
     */
    private float textScale;
    private int textColor;

    public BorderedRoundBackgroundSpan(int borderColor, int textColor, int fillColor, int radius, int strokeWidth, float textScale) {
        super();
        // When PatchProxy reports support for this call, the arguments are forwarded to it and the
        // fields below keep their defaults.
        if (PatchProxy.isSupport(new Object[]{borderColor, textColor, fillColor, radius, strokeWidth, textScale}, this, changeQuickRedirect, false, "c816d097089958392345bec61d6bdbba", 4611686018427387904L, new Class[]{int.class, int.class, int.class, int.class, int.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{borderColor, textColor, fillColor, radius, strokeWidth, textScale}, this, changeQuickRedirect, false, "c816d097089958392345bec61d6bdbba", new Class[]{int.class, int.class, int.class, int.class, int.class, Float.TYPE}, Void.TYPE);
            return;
        }
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.textScale = textScale;
    }

    /**
     * Variant with no fill: it passes fillColor 0, so draw paints only the outline and the text.
     */
    public BorderedRoundBackgroundSpan(int borderColor, int textColor, int radius, int strokeWidth, float textScale) {
        this(borderColor, textColor, 0, radius, strokeWidth, textScale);
        if (PatchProxy.isSupport(new Object[]{borderColor, textColor, new Integer(radius), new Integer(strokeWidth), new Float(textScale)}, this, changeQuickRedirect, false, "398f00c8f4806a7318127d9fee644d9f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{borderColor, textColor, new Integer(radius), new Integer(strokeWidth), new Float(textScale)}, this, changeQuickRedirect, false, "398f00c8f4806a7318127d9fee644d9f", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (PatchProxy.isSupport(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "afe2f9f0e17cd195265fc61310148af9", 4611686018427387904L, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "afe2f9f0e17cd195265fc61310148af9", new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)).intValue();
        }
        // Measured with the line's paint at its own size, not scaled by textScale, so the box fits
        // unscaled text. fm is left untouched, so the span does not change the line height.
        textWidth = (int) paint.measureText(text, start, end);
        return textWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.isSupport(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "592e5d4b9c5b99185f35c8b3732f02e7", 4611686018427387904L, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "592e5d4b9c5b99185f35c8b3732f02e7", new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE);
            return;
        }
        float offsetX = 0;
        float offsetY = 0;
        // Left inset for the text; it is cast to int together with dStart at the drawText call, so
        // with no scaling it adds 2 px.
        double paddingLeft = 2.5;
        // This mutates the caller's paint (color, style, antialias), and those settings stay on
        // that paint after draw returns.
        if (fillColor != 0) {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            // The fill rect is inset by 1 px at left, top and bottom so it sits inside the
            // outline; its right edge is x + textWidth + 1.
            RectF rectf = new RectF(x + offsetX + 1, y + offsetY + paint.ascent() + 1,
                    textWidth + x + offsetX + 1, y + offsetY + paint.descent() - 1);
            canvas.drawRoundRect(rectf, radius, radius, paint);
        }

        if (borderColor != 0) {
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            // strokeWidth is set on the shared paint here and stays set on it.
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);
            // The outline spans x to x + textWidth + 2, 1 px wider on the right than the fill.
            RectF rectf = new RectF(x + offsetX, y + offsetY + paint.ascent(),
                    textWidth + x + offsetX + 2, y + offsetY + paint.descent());

            canvas.drawRoundRect(rectf, radius, radius, paint);
        }

        // A fresh Paint keeps the STROKE style set above from outlining the glyphs; only color,
        // size and antialias are set, so the typeface is the Paint default rather than the line's.
        Paint strokePaint = new Paint();
        strokePaint.setColor(this.textColor);
        strokePaint.setFakeBoldText(false);
        strokePaint.setAntiAlias(true);

        float baseTextSize = paint.getTextSize();
        float dStart = 0;
        // Example: base size 20 and textScale 0.8 give size 16 and dStart 2, so the text starts at
        // x + 4 and its baseline moves up to y - 2. textScale 1.2 also gives dStart 2 because of
        // abs, so larger text is shifted the same way.
        if (Math.abs(textScale - 1) > 0.000005f) {
            strokePaint.setTextSize(baseTextSize * textScale);
            dStart = Math.abs(baseTextSize * (1 - textScale) / 2f);
        } else {
            strokePaint.setTextSize(baseTextSize);
        }

        canvas.drawText(text.toString(), start, end, x + offsetX + (int) (dStart + paddingLeft), y + offsetY - (int) dStart, strokePaint);
    }
}
