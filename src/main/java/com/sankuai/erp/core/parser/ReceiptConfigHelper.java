/*
 * Works out receipt geometry for a paper size, printer resolution and render mode, and the scale
 * factors that fit a layout to a given terminal. createReceiptConfig looks up tuned widths in two
 * static tables keyed by strings such as 80mm_203dpi_bitmap. When a key is absent, it uses values
 * computed from the paper size and dots per millimetre. The calculate methods take a terminal's
 * registered value when it is non-zero, then the caller's value, then 203, and express each as a
 * ratio against 203.
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.DPI;
import com.sankuai.erp.core.bean.FontWidthParameter;
import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;

import java.util.HashMap;
import java.util.Map;

public class ReceiptConfigHelper {

    public static final int SMALL_FONT_SIZE = 12;
    public static final int LARGE_FONT_SIZE = 24;

    // 可打印区域宽度
    private static final Map<String, Integer> receiptWidthMap = new HashMap<>();

    private static final Map<String, Integer> printableWidthMap = new HashMap<>();
    private static final Map<String, Integer> printableHeightMap = new HashMap<>();

    // 可打印内容宽度
    private static final Map<String, Integer> contentWidthMap = new HashMap<>();

    static {
        // Keys must match the format built in createReceiptConfig exactly: paper width, then mm_,
        // then the dpi value, then dpi_, then bitmap or instruction. A key with no entry here
        // falls back to a computed width.
        receiptWidthMap.put("58mm_203dpi_bitmap", 384);
        receiptWidthMap.put("58mm_203dpi_instruction", 384);

        receiptWidthMap.put("76mm_203dpi_bitmap", 504);
        receiptWidthMap.put("76mm_203dpi_instruction", 388);

        receiptWidthMap.put("76mm_180dpi_bitmap", 504);
        receiptWidthMap.put("76mm_180dpi_instruction", 388);

        receiptWidthMap.put("80mm_203dpi_bitmap", 576);
        receiptWidthMap.put("80mm_203dpi_instruction", 576);

        receiptWidthMap.put("80mm_180dpi_bitmap", 504);
        receiptWidthMap.put("80mm_180dpi_instruction", 504);

        contentWidthMap.put("58mm_203dpi_instruction", 350);
        contentWidthMap.put("58mm_203dpi_bitmap", 300);

        contentWidthMap.put("80mm_203dpi_instruction", 500);
        contentWidthMap.put("80mm_203dpi_bitmap", 400);

        contentWidthMap.put("76mm_180dpi_instruction", 450);
        contentWidthMap.put("76mm_180dpi_bitmap", 400);
        contentWidthMap.put("76mm_203dpi_instruction", 450);
        contentWidthMap.put("76mm_203dpi_bitmap", 400);

        contentWidthMap.put("80mm_180dpi_instruction", 400);
        contentWidthMap.put("80mm_180dpi_bitmap", 400);

        // The 50 mm and 40 mm papers have content widths but no receipt widths, so their receipt
        // width is always computed from paper width and dpmm.
        contentWidthMap.put("50mm_203dpi_instruction", 100);
        contentWidthMap.put("50mm_203dpi_bitmap", 100);

        contentWidthMap.put("40mm_203dpi_instruction", 100);
        contentWidthMap.put("40mm_203dpi_bitmap", 100);
    }

    /**
     * 创建打印小票配置
     * @param dpi 打印机dpi参数
     * @param paper 纸类
     * @param renderType 渲染类型
     * @param dotParameter 点阵参数
     * @return 打印小票配置
     */
    public static PrintReceiptConfig createReceiptConfig(DPI dpi, Paper paper, ReceiptRenderType renderType,
                                                         FontWidthParameter dotParameter) {
        // A missing renderType or dpi takes a default, while a missing paper or dotParameter
        // throws. dotParameter is required even for bitmap rendering, where it is then replaced by
        // the default.
        if (paper == null) {
            throw new IllegalArgumentException("paper is null");
        }

        if (renderType == null) {
            renderType = ReceiptRenderType.INSTRUCTION;
        }

        if (dotParameter == null) {
            throw new IllegalArgumentException("dotParameter is invalid");
        }

        if (dpi == null) {
            dpi = DPI._203;
        }

        // If dpi.dpi is 203, an 80 mm paper rendered as bitmap builds the key 80mm_203dpi_bitmap.
        // That key maps to receipt width 576 and content width 400.
        String key = paper.getWidth() + "mm_" + dpi.dpi + "dpi_" + (renderType.isBitmap() ? "bitmap" : "instruction");

        Integer receiptWidth = receiptWidthMap.get(key);
        if (receiptWidth == null || receiptWidth == 0) {
            // The fallback width is the paper width in mm times dots per mm. A stored 0 is treated
            // the same as a missing entry.
            receiptWidth = paper.getWidth() * dpi.dpmm;
        }

        FontWidthParameter realDotParameter = renderType.isBitmap() ? FontWidthParameter.createDefault() : dotParameter;
        int printableHeight = paper.getHeight() * dpi.dpmm;

        Integer contentWidth = contentWidthMap.get(key);
        if (contentWidth == null || contentWidth == 0) {
            // With a positive printable height, the content width is capped at that height. A
            // paper height of 0 leaves it equal to receiptWidth.
            contentWidth = isPositive(printableHeight) ? Math.min(printableHeight, receiptWidth) : receiptWidth;
        }

        return new PrintReceiptConfig(receiptWidth, printableHeight, contentWidth, realDotParameter);
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * 计算宽度缩放系数（在当前支持的打印机型号中）
     */
    public static float calculateWidthScale(PrintReceiptConfig config, PrinterConfigRegistry.PrinterConfig2 terminalInfo,
                                            int dpi, boolean enableScale) {
        if (!enableScale) {
            return 1f;
        }

        // When non-zero, terminalInfo.codePage is read as the dpi and cutterType as the receipt
        // width. For example, with no terminal info, dpi 180 and config width 576, widthScale is
        // 180/203 ≈ 0.887 and the width ratio is 1, so the result is 0.887. With cutterType 504,
        // the width ratio 504/576 = 0.875 is smaller and wins.
        int configReceiptWidth = config.getReceiptWidth();

        int actualDpi = terminalInfo != null ? terminalInfo.codePage : 0;
        actualDpi = actualDpi != 0 ? actualDpi : dpi;

        int actualReceiptWidth = terminalInfo != null ? terminalInfo.cutterType : 0;
        actualReceiptWidth = actualReceiptWidth != 0 ? actualReceiptWidth : configReceiptWidth;

        float widthScale = (float) (actualDpi != 0 ? actualDpi : 203) / 203f;
        float receiptWidthScale = (float) actualReceiptWidth / configReceiptWidth;

        return Math.min(widthScale,  receiptWidthScale);
    }

    public static float calculateScaleFactor(PrinterConfigRegistry.PrinterConfig2 terminalInfo,
                                             int dpi, int density, float widthScale,
                                             boolean enableScale) {
        if (!enableScale) {
            return 1f;
        }

        // The result is density divided by dpi, each falling back to 203 when zero, multiplied by
        // the widthScale from calculateWidthScale. For example, density 180, dpi 203 and
        // widthScale 1 give about 0.887. Equal density and dpi leave widthScale unchanged.
        int actualDensity = terminalInfo != null ? terminalInfo.density : 0;
        actualDensity = actualDensity != 0 ? actualDensity : density;

        int actualDpi = terminalInfo != null ? terminalInfo.codePage : 0;
        actualDpi = actualDpi != 0 ? actualDpi : dpi;

        actualDensity = actualDensity != 0 ? actualDensity : 203;
        actualDpi = actualDpi != 0 ? actualDpi : 203;

        return (float) actualDensity / (float)actualDpi * widthScale;
    }

    public static float calculateVerticalScale(PrinterConfigRegistry.PrinterConfig2 terminalModelInfo, int dpi) {
        // For example, terminal codePage 0 and dpi 180 give 180/203 ≈ 0.887. If dpi is also 0, the
        // result is exactly 1.
        int actualDpi = terminalModelInfo != null ? terminalModelInfo.codePage : 0;
        actualDpi = actualDpi != 0 ? actualDpi : dpi;
        return (float) (actualDpi != 0 ? actualDpi : 203) / 203f;
    }

    public static float calculateHorizontalScale(PrinterConfigRegistry.PrinterConfig2 terminalModelInfo, int density) {
        // Uses the same fallback chain as calculateVerticalScale, but over density: the terminal's
        // density, then the density argument, then 203.
        int actualDensity = terminalModelInfo != null ? terminalModelInfo.density : 0;
        actualDensity = actualDensity != 0 ? actualDensity : density;
        return (float) (actualDensity != 0 ? actualDensity : 203) / 203f;
    }

    public static boolean needsScaling(PrintReceiptConfig printReceiptConfig, PrinterConfigRegistry.PrinterConfig2 terminalInfo,
                                                          ReceiptRenderType renderType, float horizontalScaleSize,
                                                          float verticalScaleSize) {
        // Returns true when the terminal's cutterType differs from the configured receipt width.
        // For bitmap rendering only, it is also true when either scale size differs from 203.
        // renderType is read only when a scale size differs, and printReceiptConfig only when
        // terminalInfo is present.
        return (terminalInfo != null && printReceiptConfig.getReceiptWidth() != terminalInfo.cutterType)
                || ((verticalScaleSize != 203f || horizontalScaleSize != 203f) && renderType.isBitmap());
    }
}
