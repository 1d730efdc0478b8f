/*
 * 一张小票的排版参数（点）：可打印宽度、纸高、每行半角字符数、字高、图片宽度上限和半角字符宽度；
 * 全角字符占两个半角宽度。
 */
package com.sankuai.erp.core.bean;

public class PrintReceiptConfig {
    private final int receiptWidth;
    private final int receiptHeight;
    private final int lineCharCount;
    private final int fontSize;
    private final int imageWidth;
    private final int fontASize;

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

    public int getFontSize() {
        return fontSize;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getFontASize() {
        return fontASize;
    }

    public int getChineseSize() {
        return fontASize * 2;
    }
}
