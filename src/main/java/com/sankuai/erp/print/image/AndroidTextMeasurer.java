/*
 * Converts a Paint's font metrics for the given font into integer measurement data and measures
 * the trimmed text's width; each float is truncated toward zero by its int cast.
 */
package com.sankuai.erp.print.image;

import android.graphics.Paint;

import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.parser.calculate.Measurer;

/**
 * 文本测量
 */

public class AndroidTextMeasurer implements Measurer {

    @Override
    public PrintMeasurementData measure(String text, PrintFont font) {
        PrintMeasurementData data = new PrintMeasurementData();
        // A null text or font yields an empty, unfilled result rather than an error.
        if (font == null || text == null) {
            return data;
        }
        Paint paint = PaintCache.getPaint(font);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        data.ascent = (int) metrics.ascent;
        data.descent = (int) metrics.descent;
        data.bottom = (int) metrics.bottom;
        data.top = (int) metrics.top;
        data.leading = (int) metrics.leading;
        // Baseline is the ascent's magnitude plus leading; for ascent -20.6 and leading 1.2 it is
        // 21.8, stored as 21.
        data.baseline = (int) (Math.abs(metrics.ascent) + Math.abs(metrics.leading));
        data.width = (int) paint.measureText(text.trim());
        data.height = (int) (Math.abs(metrics.ascent) + Math.abs(metrics.leading) + Math.abs(metrics.descent));
        return data;
    }
}
