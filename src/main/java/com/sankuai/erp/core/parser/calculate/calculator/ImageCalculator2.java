/*
 * Image element calculator that builds a receipt image's bitmap by loading its url through
 * ImageToolHolder, either as a full bitmap or as a thumbnail at the requested pixel width.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.utils.ImageToolHolder;

public class ImageCalculator2 extends ImageCalculator {
    @Override
    protected IBitmap createBitmap(ReceiptImage receiptImage, int widthPx) {
        // A null image yields a null bitmap rather than an exception, so callers must handle null.
        if (receiptImage == null) {
            return null;
        }
        return ImageToolHolder.loadBitmap(receiptImage.url, widthPx);
    }

    @Override
    protected IBitmap createScaledBitmap(ReceiptImage receiptImage, int widthPx) {
        if (receiptImage == null) {
            return null;
        }
        return ImageToolHolder.loadThumbnail(receiptImage.url, widthPx);
    }

    @Override
    public String getTypeName() {
        return "img";
    }
}
