/*
 * Reads font flags from a style string in which W, H and B mark wide, high and bold. A letter
 * counts in any position and in either case, so "wb" is both wide and bold.
 */
package com.sankuai.erp.core.utils;

/**
 * 打印模式辅助工具类
 *
 */
public final class PrintModeUtils {

    /**
     * 字体是否为宽体
     *
     * @param style 字体取值：W / w
     */
    public static boolean isWideMode(String style) {
        return containsIgnoreCase(style, "W");
    }

    /**
     * 字体是否为高体
     *
     * @param style 字体取值：H / h
     */
    public static boolean isHighMode(String style) {
        return containsIgnoreCase(style, "H");
    }

    /**
     * 字体是否为粗体
     *
     * @param style 字体取值：B / b
     */
    public static boolean isBoldMode(String style) {
        return containsIgnoreCase(style, "B");
    }

    private static boolean containsIgnoreCase(String style, String uppercase) {
        // A null or empty style sets no flag.
        return PrinterTextUtils.isEmpty(style) ? false : style.toUpperCase().contains(uppercase);
    }
}
