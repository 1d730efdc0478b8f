/*
 * Measures text for receipt layout. Width is counted in display units: each non-ASCII character
 * counts as two and each ASCII character as one. The unit count is multiplied by half of the
 * config's font size and by the font's horizontal scale. Height comes from the font's own size and
 * vertical scale, and the whole box is placed below the baseline.
 */
package com.sankuai.erp.core.parser.calculate;

import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.utils.StringUtils2;

/**
 * 针对文本的测量
 */
public class DefaultTextMeasurer implements TextMeasurer {
    // 打印配置
    private final PrintReceiptConfig config;

    public DefaultTextMeasurer(PrintReceiptConfig config) {
        this.config = config;
    }

    /**
     * 测量文本宽度
     *
     * @param content 文本
     * @param scale   缩放值
     * @return 宽度 px
     */
    private int measureWidth(String content, float scale) {
        // Example: "ab中" is 4 units; with config font size 24 and scale 1 this gives 4 * 24 / 2 *
        // 1 = 48 px, rounded up when fractional.
        return (int) Math.ceil(countWidthUnits(content) * this.config.getFontSize() / 2 * scale);
    }

    /**
     * 按照显示宽度来判定，如果字符为非ASCII，认为是2个ASCII字符的长度
     *
     * @param content 文本
     * @return 显示宽度
     */
    private int countWidthUnits(String content) {
        int width = 0;
        for (int i = 0; i < content.length(); i++) {
            width += StringUtils2.isNonAscii(content.charAt(i)) ? 2 : 1;
        }
        return width;
    }

    private int scaleValue(int size, float scale) {
        // The product is rounded up, so a fractional size is never truncated, e.g. 24 * 1.3 = 31.2
        // becomes 32.
        return (int) Math.ceil((double) (size * scale));
    }

    @Override
    public PrintMeasurementData measure(String text, PrintFont printFont) {
        // A missing font yields an empty data object with default field values, not an exception.
        if (printFont == null) {
            return new PrintMeasurementData();
        }
        PrintMeasurementData data = new PrintMeasurementData();
        data.leading = 0;
        // Height uses the font's own size, while width uses the config's font size.
        data.height = scaleValue(printFont.fontSize, printFont.yFontScale);
        data.width = measureWidth(text, printFont.xFontScale);
        // Ascent, baseline and top are zero, so the full height lies below the baseline and bottom
        // equals height.
        data.descent = data.height;
        data.baseline = 0;
        data.ascent = 0;
        data.bottom = data.descent;
        data.top = 0;
        return data;
    }
}
