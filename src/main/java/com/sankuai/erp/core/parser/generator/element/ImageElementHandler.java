/*
 * Base handler for image-like elements: it takes the element's ReceiptImage and layout and passes
 * them to the converter. It returns without output when the element, converter, image or bitmap is
 * missing, or when the bitmap's width or height is zero or negative. Subclasses only supply the
 * element name.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.StringUtils2;

public abstract class ImageElementHandler implements ElementHandler<CalculateElement> {

    @Override
    public void handle(CalculateElement element, DataConverter converter) {
        if (element == null || converter == null) {
            return;
        }

        ReceiptImage image = element.receiptImage;
        ReceiptLayout layout = element.receiptLayout;
        if (image == null) {
            return;
        }
        IBitmap bitmap = image.bitmap;
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        //灰度图增加特殊处理
        if (StringUtils2.isEqualNullSafe("img", element.elementId)) {
            // Only elementId "img" is converted with the image's grayType and threshold. The
            // result is stored back into the image, so later readers of that ReceiptImage see the
            // processed bitmap.
            bitmap = BitmapUtil.applyGrayType(image.grayType, image.threshold, bitmap);
            image.bitmap = bitmap;
        }
        // The layout is not checked and may be null when passed on.
        converter.addImage(image, layout);
    }
}
