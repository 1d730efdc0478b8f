/*
 * Writes an element's image through the generator as it is, with no size check and no gray
 * conversion. getType returns an empty string.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;

public class PlainImageElement implements ElementGenerator<CalculateElement> {

    @Override
    public String getType() {
        return "";
    }

    @Override
    public void render(CalculateElement element, InstructionGenerator<?> generator) {
        if (element != null && generator != null) {
            ReceiptImage receiptImage = element.receiptImage;
            ReceiptLayout receiptLayout = element.receiptLayout;
            // A null layout is passed on unchanged; only a missing image skips the write.
            if (receiptImage != null) {
                generator.writeImage(receiptImage, receiptLayout);
            }
        }
    }

}
