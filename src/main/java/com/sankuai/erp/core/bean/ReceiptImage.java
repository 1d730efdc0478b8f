/*
 * Mutable carrier for one image, barcode or QR element on a receipt. It holds the source url or
 * mapping id, size and margins, barcode bar widths and caption settings, alignment, the decoded
 * bitmap, gray conversion and threshold, plus color, width limit, module width, output mode and
 * border. Fields are public and callers fill them directly. The copy constructor gives a
 * field-by-field copy that shares the bitmap, align, gray type and line style objects.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class ReceiptImage {
    public String url;

    public String mappingId;

    public int imageWidth;

    public int imageHeight;

    public int margin;

    public int codeMargin;

    public int barcodeNarrowWidth;

    public int barcodeWideWidth;

    public boolean displayBarcodeContent;

    public Align align;

    public int barcodeFontSize;

    public IBitmap bitmap;

    public GrayType grayType;

    public int threshold;

    /**
     * Numeric fields start at 0, booleans at false and references at null.
     */
    //打印颜色（双色打印机的红/黑切换）
    public boolean color;
    //可用最大宽度
    public int maxWidth;
    //条码、二维码的模块宽度
    public int moduleWidth;
    //条码、二维码的输出方式，"instruction" 为打印机指令
    public String mode;
    //边框线型与线宽
    public LineStyle lineStyle;
    public int borderWidth;

    public ReceiptImage() {

    }

    /**
     * Copies all 20 fields. The bitmap is shared, not duplicated, so pixel changes through one
     * object show in the other. A null argument throws NullPointerException.
     */
    public ReceiptImage(ReceiptImage receiptImage) {
        this.url = receiptImage.url;
        this.imageWidth = receiptImage.imageWidth;
        this.imageHeight = receiptImage.imageHeight;
        this.margin = receiptImage.margin;
        this.codeMargin = receiptImage.codeMargin;
        this.barcodeNarrowWidth = receiptImage.barcodeNarrowWidth;
        this.barcodeWideWidth = receiptImage.barcodeWideWidth;
        this.displayBarcodeContent = receiptImage.displayBarcodeContent;
        this.align = receiptImage.align;
        this.barcodeFontSize = receiptImage.barcodeFontSize;
        this.bitmap = receiptImage.bitmap;
        this.grayType = receiptImage.grayType;
        this.threshold = receiptImage.threshold;
        this.mappingId = receiptImage.mappingId;
        this.color = receiptImage.color;
        this.maxWidth = receiptImage.maxWidth;
        this.moduleWidth = receiptImage.moduleWidth;
        this.mode = receiptImage.mode;
        this.lineStyle = receiptImage.lineStyle;
        this.borderWidth = receiptImage.borderWidth;
    }


    /**
     * Omits color, maxWidth, moduleWidth, mode, lineStyle and borderWidth, so logs built from this
     * string won't show them.
     */
    @Override
    public String toString() {
        return "ReceiptImage{" +
                "url='" + url + '\'' +
                ", mappingId='" + mappingId + '\'' +
                ", imageWidth=" + imageWidth +
                ", imageHeight=" + imageHeight +
                ", margin=" + margin +
                ", codeMargin=" + codeMargin +
                ", barcodeNarrowWidth=" + barcodeNarrowWidth +
                ", barcodeWideWidth=" + barcodeWideWidth +
                ", barcodeFontSize=" + barcodeFontSize +
                ", threshold=" + threshold +
                ", displayBarcodeContent=" + displayBarcodeContent +
                ", align=" + align +
                ", grayType=" + grayType +
                ", bitmap=" + bitmap +
                '}';
    }
}
