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
    public ReceiptImage() {

    }

    /**
     * This is a shallow copy. The copy shares the same bitmap object as the source, so recycling
     * or changing one affects both. Every field is copied, mappingId included.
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
    }


    /**
     * The bitmap is printed through its own toString and can be null.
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
