/*
 * Forwards an element's text and layout to the converter's addText. It returns without output when
 * the element, converter, text or layout is null. Subclasses only choose the element name.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.DataConverter;

public abstract class TextElementHandler implements ElementHandler<CalculateElement> {

    @Override
    public void handle(CalculateElement element, DataConverter converter) {
        if (element == null || converter == null) {
            return;
        }

        ReceiptText text = element.receiptText;
        ReceiptLayout layout = element.receiptLayout;
        if (layout == null || text == null) {
            return;
        }
        converter.addText(text, layout);
    }
}
