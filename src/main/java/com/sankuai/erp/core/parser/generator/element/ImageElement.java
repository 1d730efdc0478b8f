/*
 * Writes an element's bitmap image through the generator. When the element id is "img", the bitmap
 * is first converted using the image's gray type and threshold. Subclasses supply getType.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.PrinterTextUtils;

public abstract class ImageElement implements ElementGenerator<CalculateElement> {
    @Override
    public void render(CalculateElement element, InstructionGenerator<?> generator) {
        if (element != null && generator != null) {
            ReceiptImage receiptImage = element.receiptImage;
            ReceiptLayout receiptLayout = element.receiptLayout;
            if (receiptImage != null) {
                IBitmap bitmap = receiptImage.bitmap;
                // A null bitmap, or one whose width or height is zero or negative, produces no
                // output.
                if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    if (PrinterTextUtils.equalsNullSafe("img", element.elementId)) {
                        bitmap = BitmapUtil.applyGrayType(receiptImage.grayType, receiptImage.threshold, bitmap);
                        // The converted bitmap is stored back into the shared ReceiptImage, so
                        // anything that reads that image later sees the converted bitmap.
                        receiptImage.bitmap = bitmap;
                    }
                    generator.writeImage(receiptImage, receiptLayout);
                }
            }
        }
    }
}
