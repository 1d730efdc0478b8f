/*
 * Estimates the size of a text run for instruction printing from per-character widths in the
 * config and the font's size and scale factors, without real font metrics. measure puts the
 * baseline and top at zero and makes descent and bottom equal the full height, so the run sits
 * entirely below the baseline.
 */
package com.sankuai.erp.core.parser.calculate;

import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.utils.PrinterTextUtils;

public class TextMeasurer implements Measurer {

    private final PrintReceiptConfig config;

    public TextMeasurer(PrintReceiptConfig config) {
        this.config = config;
    }

    @Override
    public PrintMeasurementData measure(String text, PrintFont textFont) {
        if (textFont == null) {
            // A null font gives a default-constructed result instead of an exception.
            return new PrintMeasurementData();
        }

        PrintMeasurementData data = new PrintMeasurementData();
        data.leading = 0;
        data.height = height(textFont);
        data.width = width(text, textFont);
        data.sourceWidth = width(text, textFont);

        // bottom y 轴的坐标，bottom = baseline + descent
        // 注意：descent 与 ascent 是相对于 baseline 而言的
        data.descent = data.height;
        // y 轴的坐标，基准线的 y 坐标，此处固定为 0
        data.baseline = 0;
        data.ascent = 0;
        data.bottom = data.descent;
        data.top = 0;
        return data;
    }

    /**
     * 获得文本的宽度
     */
    private int width(String text, PrintFont receiptFont) {
        // Rounds up after scaling; for example, 3 characters at 12 each with xFontScale 1.5 give
        // ceil(54.0) = 54.
        return (int) Math.ceil(width(text) * receiptFont.xFontScale);
    }

    /**
     * 按配置的字符宽度累加文本的宽度
     */
    private int width(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Each character for which isNonAscii is true adds getChineseSize, and every other
            // character adds getFontASize, so an empty string measures 0.
            if (PrinterTextUtils.isNonAscii(text.charAt(i))) {
                width += config.getChineseSize();
            } else {
                width += config.getFontASize();
            }
        }
        return width;
    }

    private int height(PrintFont receiptFont) {
        // For example, fontSize 24 with yFontScale 1.5 gives 36.
        return (int) Math.ceil(receiptFont.fontSize * receiptFont.yFontScale);
    }
}
