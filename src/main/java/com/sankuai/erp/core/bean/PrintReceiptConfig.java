/*
 * 一张小票的排版参数（点）：可打印宽度、纸高、每行半角字符数、字高、图片宽度上限和半角字符宽度；
 * 全角字符占两个半角宽度。
 */
package com.sankuai.erp.core.bean;

/**
 * Receipt dimensions in dots: width, height and image width can be reset after construction, while
 * the character count, font size and Font A width stay fixed.
 */
public class PrintReceiptConfig {
    private int receiptWidth;
    private int receiptHeight;
    private final int lineCharCount;
    private final int fontSize;
    private int imageWidth;
    private final int fontASize;

    /**
     * Stores the arguments as given, with no range checks, so zero or negative sizes pass through
     * unchanged.
     */
    public PrintReceiptConfig(int receiptWidth, int receiptHeight, int lineCharCount, int fontSize, int imageWidth, int fontASize) {
        this.receiptWidth = receiptWidth;
        this.receiptHeight = receiptHeight;
        this.lineCharCount = lineCharCount;
        this.fontSize = fontSize;
        this.imageWidth = imageWidth;
        this.fontASize = fontASize;
    }

    public int getReceiptWidth() {
        return receiptWidth;
    }

    public int getReceiptHeight() {
        return receiptHeight;
    }

    /**
     * 标签按偏移与旋转重设可打印宽高（TsplXmlInitParser）
     */
    public void setReceiptWidth(int receiptWidth) {
        this.receiptWidth = receiptWidth;
    }

    public void setReceiptHeight(int receiptHeight) {
        this.receiptHeight = receiptHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getFontASize() {
        return fontASize;
    }

    /**
     * Derived rather than stored; for example, a Font A width of 12 gives 24, because a full-width
     * character takes two half-width cells.
     */
    public int getChineseSize() {
        return fontASize * 2;
    }
}
