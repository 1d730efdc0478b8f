/*
 * Writes an element's text with its layout through the generator, registered under the "text" type
 * key.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;

public class TextElement implements ElementGenerator<CalculateElement> {
    @Override
    public String getType() {
        return "text";
    }

    @Override
    public void render(CalculateElement element, InstructionGenerator<?> generator) {
        if (element != null && generator != null) {
            ReceiptText receiptText = element.receiptText;
            ReceiptLayout receiptLayout = element.receiptLayout;
            // Both text and layout must be present. Unlike ContainerElement, this leaves the
            // layout's feedLine as the caller set it.
            if (receiptText != null && receiptLayout != null) {
                generator.writeText(receiptText, receiptLayout);
            }
        }
    }
}
