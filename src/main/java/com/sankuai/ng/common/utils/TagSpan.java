/*
 * 文字标签：把一段文字画成带描边的圆角标签，可有底色，文字用自己的颜色并按比例缩放（如菜品的“赠”“退”“不打单”标签）。
 */
package com.sankuai.ng.common.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

import com.sankuai.ng.common.utils.tag.TextTag;

public class TagSpan extends ReplacementSpan {

    /**
     * Colour of the outline.
     */
    private final int strokeColor;
    private final int textColor;
    private final int backgroundColor;
    private final int cornerRadius;
    private final int strokeWidth;
    /** 文字左右两侧的留白（px） */
    private final int padding;
    /**
     * Multiplies the host paint's text size: 0.8 on 20px text draws 16px text.
     */
    private final float textScale;

    /**
     * 无底色的描边标签
     */
    public TagSpan(int strokeColor, int textColor, int cornerRadius, int strokeWidth, float textScale) {
        // A transparent background means draw skips the fill and draws only the outline.
        this(strokeColor, textColor, Color.TRANSPARENT, cornerRadius, strokeWidth, textScale);
    }

    /**
     * 按文字标签单元的样式画标签
     */
    public TagSpan(TextTag tag) {
        // The side padding is the stroke width plus the tag's padding: stroke 2 and padding 4 give
        // 6px on each side.
        this(tag.getStrokeColor(), tag.getTextColor(), tag.getBgColor(), tag.getCornerRadius(),
                tag.getStrokeWidth(), tag.getStrokeWidth() + tag.getPadding(), tag.getRelativeSize());
    }

    /**
     * 文字两侧的留白等于描边宽度
     */
    public TagSpan(int strokeColor, int textColor, int backgroundColor, int cornerRadius, int strokeWidth, float textScale) {
        // Passes strokeWidth twice, once as the stroke and once as the side padding.
        this(strokeColor, textColor, backgroundColor, cornerRadius, strokeWidth, strokeWidth, textScale);
    }

    private TagSpan(int strokeColor, int textColor, int backgroundColor, int cornerRadius, int strokeWidth, int padding,
                    float textScale) {
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.padding = padding;
        this.textScale = textScale;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measured with the host paint, not the scaled one, so the box width follows the unscaled
        // text. fm is left untouched, so the line height is the host text's.
        return (int) paint.measureText(text, start, end) + 2 * padding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        // Worked out as in getSize, so the drawn box fills exactly the width reserved for it.
        float width = paint.measureText(text, start, end) + 2 * padding;
        // Inset by half the stroke on both sides so the stroke stays inside the reserved width: x
        // 10, width 60 and stroke 2 give left 11 and right 69. Vertically the box spans the host
        // font's ascent to descent around baseline y.
        RectF rect = new RectF(x + strokeWidth / 2f, y + paint.ascent(), x + width - strokeWidth / 2f, y + paint.descent());
        Paint shape = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The fill is drawn before the outline so the outline lies on top of it.
        if (backgroundColor != Color.TRANSPARENT) {
            shape.setStyle(Paint.Style.FILL);
            shape.setColor(backgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shape);
        }
        shape.setStyle(Paint.Style.STROKE);
        shape.setStrokeWidth(strokeWidth);
        shape.setColor(strokeColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shape);

        // A copy, so the colour and size changes don't reach the paint used for the rest of the
        // line.
        Paint textPaint = new Paint(paint);
        textPaint.setColor(textColor);
        textPaint.setTextSize(paint.getTextSize() * textScale);
        float textWidth = textPaint.measureText(text, start, end);
        // Puts the scaled text's midpoint at the box's midpoint: the box centre minus half of
        // ascent plus descent gives the baseline.
        float textY = (rect.top + rect.bottom - textPaint.ascent() - textPaint.descent()) / 2;
        // Centres the scaled text horizontally; 50px of text in a 62px box starts 6px in.
        canvas.drawText(text, start, end, x + (width - textWidth) / 2, textY, textPaint);
    }
}
