/*
 * Builds the bitmap for a QR image element by encoding its url no wider than maxWidth, using its
 * codeMargin. The encoder's module width is written back onto the image, or 0 when none is
 * returned. Both bitmap hooks share this path; a null image or a null encoding result gives null.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.Pair;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.parser.code.QrCodeEncoder;

public class QrCalculator extends ImageCalculator {
    @Override
    protected IBitmap createBitmap(final ReceiptImage ptImg, int maxWidth) {
        if (ptImg == null) {
            return null;
        }
        final Pair<IBitmap, Integer> pair = QrCodeEncoder.encode(ptImg.url, maxWidth, ptImg.codeMargin);
        if (pair == null) {
            return null;
        }
        ptImg.moduleWidth = pair.value == null ? 0 : pair.value;
        return pair.key;
    }

    @Override
    protected IBitmap createBitmapWithMaxWidth(final ReceiptImage ptImg, int maxWidth) {
        return createBitmap(ptImg, maxWidth);
    }

    @Override
    public String getElementType() {
        return "qr";
    }
}
