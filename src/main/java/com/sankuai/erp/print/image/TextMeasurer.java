/*
 * Measures text for layout with the same cached Paint that the image renderer draws with, turning
 * Android FontMetrics into PrintMeasurementData. The logical width counts narrow punctuation at
 * half width, while sourceWidth keeps the raw measured width. When the font's vertical extent
 * exceeds the allowed height, top and bottom are trimmed in proportion, and height and baseline
 * are recomputed from them.
 */
package com.sankuai.erp.print.image;

import android.graphics.Paint;

import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.parser.calculate.Measurer;
import com.sankuai.erp.core.utils.TextWrapUtil;

public class TextMeasurer implements Measurer {

    /**
     * generic text measurer by String.
     *
     * @param text  target text
     * @param print the target print.
     * @return printMeasurementData target text measurement.
     */
    @Override
    public PrintMeasurementData measure(String text, PrintFont print) {
        PrintMeasurementData printMeasurementData = new PrintMeasurementData();
        // Null text or a null font returns a new, unfilled PrintMeasurementData instead of
        // throwing.
        if (print == null || text == null) {
            return printMeasurementData;
        }
        Paint paint = PaintCache.getPaint(print);
        Paint.FontMetrics metrics = paint.getFontMetrics();

        // FontMetrics gives top and ascent as negative offsets above the baseline, so absolute
        // values are stored, and the baseline lies |top| pixels below the line's top edge.
        int top = (int) Math.abs(metrics.top);
        int bottom = (int) Math.abs(metrics.bottom);
        printMeasurementData.ascent = (int) Math.abs(metrics.ascent);
        printMeasurementData.descent = (int) Math.abs(metrics.descent);
        printMeasurementData.bottom = bottom;
        printMeasurementData.top = top;
        printMeasurementData.leading = (int) Math.abs(metrics.leading);
        printMeasurementData.baseline = (int) Math.abs(metrics.top);
        printMeasurementData.width = measureTextWidth(text, paint); //逻辑宽度

        printMeasurementData.sourceWidth = (int) paint.measureText(text);
        printMeasurementData.height = (int) (Math.abs(metrics.bottom) + Math.abs(metrics.leading) + Math.abs(metrics.top));

        //字体高度超出规定高度时，按top与bottom的比例进行缩减
        int destHeight = print.fontSize;
        // The height limit is fontSize, multiplied by yFontScale only when that scale is greater
        // than 1.
        int maxHeight = scaleFontSize(destHeight, print.yFontScale);

        int sourceHeight = (int) (printMeasurementData.height - Math.abs(metrics.leading)); //此处需要考虑行间距
        if (sourceHeight > maxHeight) {
            // The excess over the limit is reduced by a sixth of the limit, then split between top
            // and bottom in proportion to their sizes. Example: top 22, bottom 8, leading 0 and
            // limit 24 give sourceHeight 30, excurve 30-24-4 = 2, deltaBottom round(8/30*2) = 1
            // and deltaTop 1, so top becomes 21, bottom 7, height 28 and baseline 21.
            int excurve = (sourceHeight - maxHeight) - (maxHeight / 6);
            //分配到top与bottom中
            int deltaBottom = (int) Math.round(bottom * 1.0 / (top + bottom) * excurve);
            int deltaTop = excurve - deltaBottom;
            printMeasurementData.top = printMeasurementData.top - Math.max(deltaTop, 0);
            printMeasurementData.bottom = printMeasurementData.bottom - Math.max(deltaBottom, 0);

            // Ascent and descent are capped so they stay within the trimmed top and bottom.
            printMeasurementData.ascent = Math.min(printMeasurementData.ascent, printMeasurementData.top);
            printMeasurementData.descent = Math.min(printMeasurementData.descent, printMeasurementData.bottom);

            printMeasurementData.height = printMeasurementData.top + printMeasurementData.bottom;
            printMeasurementData.baseline = printMeasurementData.top;
        }
        return printMeasurementData;
    }

    private int scaleFontSize(int destSize, float yFontScale) {
        if (yFontScale > 1) {
            return (int) (destSize * yFontScale);
        }
        return destSize;
    }

    /**
     * Sums per-character widths, each truncated to int, against the width of a full-width CJK
     * character as reference. A character no wider than the reference that TextWrapUtil classes as
     * punctuation counts half, so a punctuation mark measuring 24 adds 12.
     */
    private int measureTextWidth(String text, Paint paint) {
        int totalWidth = 0;
        int refWidth = (int) paint.measureText("一");
        for (int i = 0; i < text.length(); i++) {
            int characterWidth = (int) paint.measureText(String.valueOf(text.charAt(i)));
            if (TextWrapUtil.isNotWiderThan(refWidth, characterWidth)) {
                //标点占用全角的一半
                if (TextWrapUtil.isPunctuation(text.charAt(i), refWidth, characterWidth)) {
                    characterWidth = characterWidth / 2;
                }
            }
            totalWidth += characterWidth;
        }
        return totalWidth;
    }
}
