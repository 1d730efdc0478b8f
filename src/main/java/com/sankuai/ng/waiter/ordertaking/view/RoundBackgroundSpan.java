/*
 * A ReplacementSpan that draws its text over a rounded rectangle, which can be filled or outlined,
 * and can scale the text up or down. getSize measures the text and stores the width in textWidth,
 * and draw uses that width for the rectangle. This relies on the text layout calling getSize
 * before draw. The text is drawn with its own Paint, so the background settings do not colour the
 * glyphs.
 */
package com.sankuai.ng.waiter.ordertaking.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

public class RoundBackgroundSpan extends ReplacementSpan {


    private int backgroundColor;
    private int textColor;
    private int cornerRadius;

    private boolean filled = true;
    private float textScale;
    /**
     * Set by getSize and read by draw, so the most recent measurement is the one drawn.
     */
    private int textWidth;

    public RoundBackgroundSpan(int backgroundColor, int textColor, int cornerRadius, float textScale, boolean fillBackground) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.filled = fillBackground;
        this.textScale = textScale;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Measured with the unscaled paint, so scaled text still gets a box the width of the
        // full-size text.
        textWidth = ((int) paint.measureText(text, start, end));
        return textWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        // Draws nothing when the range is empty or holds only U+FEFF characters.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.subSequence(start, end).toString().replaceAll("\uFEFF", ""))) {

            if (filled) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }

            // Changes the style, colour, stroke and anti-aliasing of the paint the layout passed
            // in.
            paint.setColor(backgroundColor);
            paint.setStrokeWidth(2);
            paint.setAntiAlias(true);

            // 根据文字大小调整高度
            canvas.drawRoundRect(new RectF(x, y + paint.ascent(), textWidth + x + 5, y + paint.descent()),
                    cornerRadius, cornerRadius, paint);

            // A fresh Paint for the text, so the background colour and style above do not apply to
            // the glyphs.
            Paint paint2 = new Paint();

            paint2.setColor(textColor);
            paint2.setFakeBoldText(false);
            float originTextSize = paint.getTextSize();
            float yCompensation = 0;
            //缩小或者放大字体
            if (Math.abs(textScale - 1) > 0.000005f) {
                paint2.setTextSize(originTextSize * textScale);
                // Shifts the text to centre it. For example, size 40 and scale 0.8 give 4, so the
                // text is drawn at x+6 ((int)6.5) and on baseline y-4.
                yCompensation = Math.abs((1 - textScale) * originTextSize / 2);
            } else {
                paint2.setTextSize(originTextSize);
            }
            canvas.drawText(text.toString(), start, end, x + (int) (yCompensation + 2.5), y - (int) yCompensation, paint2);
        }
    }
}
