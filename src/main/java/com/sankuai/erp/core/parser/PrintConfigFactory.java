/*
 * Builds a PrintReceiptConfig from a Paper and a render type using static per-width tables. The
 * print-unit table gives a width that is multiplied by 8 to get printWidth. A compression limit
 * then comes from the bitmap or the text table, chosen by the render type, or is derived when
 * missing. The character column count is printWidth divided by the 12-wide character.
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.ReceiptRenderType;

import java.util.HashMap;
import java.util.Map;

public class PrintConfigFactory {
    public static final int CHAR_WIDTH = 12;
    public static final int CHAR_HEIGHT = 24;
    private static final int BITS_PER_BYTE = 8;
    /**
     * Paper width to print units; 58 maps to 48, giving printWidth 48*8 = 384.
     */
    private static final Map<Integer, Integer> printWidthByPaper = new HashMap<>();
    private static final Map<Integer, Integer> bitmapLimitByPaper = new HashMap<>();
    private static final Map<Integer, Integer> textLimitByPaper = new HashMap<>();

    static {
        printWidthByPaper.put(58, 48);
        printWidthByPaper.put(76, 63);
        printWidthByPaper.put(80, 72);

        bitmapLimitByPaper.put(58, 300);
        bitmapLimitByPaper.put(80, 400);
        bitmapLimitByPaper.put(50, 100);
        bitmapLimitByPaper.put(40, 100);

        textLimitByPaper.put(58, 350);
        textLimitByPaper.put(80, 500);
    }

    /**
     * Adds or overrides an entry; a value of 0 makes createConfig fall back to the raw paper
     * width.
     */
    public static void putPrintWidth(int widthMm, int printDots) {
        printWidthByPaper.put(widthMm, printDots);
    }

    public static PrintReceiptConfig createConfig(Paper paper, ReceiptRenderType renderType) {
        if (paper == null) {
            throw new IllegalArgumentException("paper is null");
        }
        if (renderType == null) {
            renderType = ReceiptRenderType.INSTRUCTION;
        }
        // A width missing from the table uses the width itself, so width 50 gives 50*8 = 400.
        Integer printUnits = printWidthByPaper.get(paper.getWidth());
        if (printUnits == null || printUnits == 0) {
            printUnits = paper.getWidth();
        }
        // Rejects a zero or negative paper width that reached the fallback.
        if (printUnits <= 0) {
            throw new IllegalArgumentException("width is invalid");
        }

        int printWidth = printUnits * BITS_PER_BYTE;
        // A height of 0 or less makes this non-positive, and the limit step below then ignores
        // height.
        int paperHeightDots = paper.getHeight() * BITS_PER_BYTE;

        Map<Integer, Integer> limits = renderType.isBitmap() ? bitmapLimitByPaper : textLimitByPaper;
        Integer compressionLimit = limits.get(paper.getWidth());
        // Example: width 60 and height 40 in bitmap mode has no entry, so the limit is min(320,
        // 480) = 320.
        if (compressionLimit == null || compressionLimit == 0) {
            compressionLimit = isPositive(paperHeightDots) ? Math.min(paperHeightDots, printWidth) : printWidth;
        }

        // Column count, for example 384/12 = 32 characters on 58 paper.
        return new PrintReceiptConfig(
                printWidth,
                paperHeightDots,
                (int) (printWidth / (double) CHAR_WIDTH),
                CHAR_HEIGHT,
                compressionLimit,
                CHAR_WIDTH
        );
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }
}
