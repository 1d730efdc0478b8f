/*
 * 字宽参数：Font A 半角字符与中文字符的点宽（默认 12 / 24 点，中文为 Font A 的两倍时按倍宽排版）。
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.parser.PrintConfigFactory;

/**
 * An immutable pair of dot widths, fixed in the constructor.
 */
public class FontWidthParameter {
    private final int fontA;
    private final int chinese;

    public FontWidthParameter(int fontA, int chinese) {
        this.fontA = fontA;
        this.chinese = chinese;
    }

    /**
     * Font A uses PrintConfigFactory.CHAR_WIDTH and Chinese uses twice that; for example, a
     * CHAR_WIDTH of 12 gives 12 and 24.
     */
    public static FontWidthParameter createDefault() {
        return new FontWidthParameter(PrintConfigFactory.CHAR_WIDTH, PrintConfigFactory.CHAR_WIDTH * 2);
    }

    public int getFontA() {
        return fontA;
    }

    public int getChinese() {
        return chinese;
    }
}
