/*
 * Draws a span of text on a rounded rectangle in backgroundColor, either solid or outlined with a
 * 2 px stroke depending on filled, then draws the text in textColor, optionally at a scaled size.
 * getSize measures the range with the line's paint and caches the width, and draw reuses it for
 * the rectangle, so draw relies on getSize having run first. The background is drawn for any color
 * value, including 0.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 菜单页
 * 带圆角背景的文本
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int backgroundColor;
    private int radius;//圆角弧度
    private int textWidth;
    private float textScale;
    private int textColor;
    //边框填充
    private boolean filled = true;


    /**
     * filled chooses FILL or STROKE for the background; when PatchProxy takes the call, the fields
     * keep their defaults, with filled true.
     */
    public RoundBackgroundSpan(int backgroundColor, int textColor, int radius, float textScale, boolean filled) {
        super();
        if (PatchProxy.isSupport(new Object[]{new Integer(backgroundColor), new Integer(textColor), new Integer(radius), new Float(textScale), new Byte(filled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b6796feea9b7e2c87274b2060db3e6fd", 4611686018427387904L, new Class[]{int.class, int.class, int.class, Float.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(backgroundColor), new Integer(textColor), new Integer(radius), new Float(textScale), new Byte(filled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b6796feea9b7e2c87274b2060db3e6fd", new Class[]{int.class, int.class, int.class, Float.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.filled = filled;
        this.textScale = textScale;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (PatchProxy.isSupport(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "cd8f15e1c117f0b69697422858dae521", 4611686018427387904L, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "cd8f15e1c117f0b69697422858dae521", new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)).intValue();
        }
        // Unscaled width of the range; fm is not changed, so line height is unaffected. The
        // rectangle drawn later extends 5 px past this returned width.
        textWidth = (int) paint.measureText(text, start, end);
        return textWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.isSupport(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "5c18387ae156887bdd3d087b6fdd610f", 4611686018427387904L, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "5c18387ae156887bdd3d087b6fdd610f", new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE);
            return;
        }

        double paddingLeft = 2.5;
        // Nothing is drawn, not even the background, when the whole text is empty or the range
        // holds only U+FEFF characters.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // str serves only this emptiness check; the drawText call below still renders the original
        // range, U+FEFF included.
        String str = text.subSequence(start, end).toString().replaceAll("\uFEFF", "");

        if (TextUtils.isEmpty(str)) {
            return;
        }

        if (filled) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }

        paint.setColor(backgroundColor);
        // Stroke width 2 matters only in outline mode; like the color and style, it stays set on
        // the caller's paint.
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);

        // Example: x 10 and textWidth 40 give a rect from 10 to 55, spanning ascent to descent
        // around baseline y.
        RectF rectf = new RectF(x, y + paint.ascent(),
                textWidth + x + 5f, y + paint.descent());
        canvas.drawRoundRect(rectf, radius, radius, paint);

        // A fresh Paint keeps the background style from outlining the glyphs; unlike the paint
        // above, antialias is not set on it.
        Paint strokePaint = new Paint();
        strokePaint.setColor(textColor);
        strokePaint.setFakeBoldText(false);

        float baseTextSize = paint.getTextSize();
        float dStart = 0;
        // Example: base size 30 and scale 0.5 give size 15 and dStart 7.5, so the text starts at x
        // + 10 and its baseline is at y - 7.
        if (Math.abs(textScale - 1) > 0.000005f) {
            strokePaint.setTextSize(baseTextSize * textScale);
            dStart = Math.abs(baseTextSize * (1 - textScale) / 2f);
        } else {
            strokePaint.setTextSize(baseTextSize);
        }

        canvas.drawText(text.toString(), start, end, x + (int) (dStart + paddingLeft), y - (int) (dStart), strokePaint);
    }
}
