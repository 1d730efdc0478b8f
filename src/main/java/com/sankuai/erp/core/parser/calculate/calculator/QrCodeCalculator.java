/*
 * QR code calculator that reuses the image calculation but generates the bitmap from the element's
 * url text with BarcodeCreator instead of loading it, under the type name qr.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.parser.code.BarcodeCreator;

public class QrCodeCalculator extends ImageCalculator2 {
    @Override
    protected IBitmap createBitmap(ReceiptImage receiptImage, int widthPx) {
        if (receiptImage == null) {
            return null;
        }
        return BarcodeCreator
                .createQrCode2(receiptImage.url, widthPx, receiptImage.codeMargin);
    }

    @Override
    protected IBitmap createScaledBitmap(ReceiptImage receiptImage, int widthPx) {
        if (receiptImage == null) {
            return null;
        }
        // Scaled and full creation are identical here: the code is generated at the requested
        // width with the element's code margin.
        return BarcodeCreator
                .createQrCode2(receiptImage.url, widthPx, receiptImage.codeMargin);
    }

    @Override
    public String getTypeName() {
        return "qr";
    }
}
