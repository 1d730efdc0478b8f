/*
 * Emits each child of a row element as text through the converter, in list order. Children lacking
 * text or layout are skipped. A null argument or an empty or missing child list produces nothing.
 * Subclasses only supply the element name.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.utils.CollectionUtil;

import java.util.List;

public abstract class RowElementHandler implements ElementHandler<CalculateElement> {


    @Override
    public void handle(CalculateElement element, DataConverter converter) {
        if (element == null || converter == null) {
            return;
        }
        final List<CalculateElement> childElements = element.childElements;
        if (CollectionUtil.isEmpty(childElements)) {
            return;
        }

        for (int i = 0; i < childElements.size(); i++) {
            CalculateElement child = childElements.get(i);
            ReceiptText text = child.receiptText;
            ReceiptLayout layout = child.receiptLayout;
            if (layout == null || text == null) {
                continue;
            }
            // The child's layout flag is overwritten from its position, so only a child at the
            // last index ends the line. If that last child was skipped above, no emitted child
            // gets the flag this way.
            layout.feedLine = CollectionUtil.isLastIndex(childElements, i);
            converter.addText(text, layout);
        }

    }
}
