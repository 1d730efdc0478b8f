/*
 * Renders an element's child list in order, writing each child's text and then its image through
 * the generator with that child's own layout. Subclasses supply getType. Before each text write,
 * render changes the child's layout by setting its feedLine flag, so the layout objects are
 * modified as they are rendered.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;
import com.sankuai.erp.core.utils.CollectionUtil;

import java.util.List;

public abstract class ContainerElement implements ElementGenerator<CalculateElement> {
    @Override
    public void render(CalculateElement element, InstructionGenerator<?> generator) {
        if (element != null && generator != null) {
            List<CalculateElement> elements = element.childElements;
            if (!CollectionUtil.isAnyEmpty(elements)) {
                for (int i = 0; i < elements.size(); i++) {
                    CalculateElement item = elements.get(i);
                    ReceiptText receiptText = item.receiptText;
                    ReceiptImage receiptImage = item.receiptImage;
                    ReceiptLayout receiptLayout = item.receiptLayout;
                    // A child with no layout is skipped entirely, even if it carries text or an
                    // image.
                    if (receiptLayout != null) {
                        if (receiptText != null) {
                            // feedLine is set from CollectionUtil.isLastIndex for the current
                            // index, so it is rewritten on every render. The same layout object is
                            // then passed to the image write below.
                            receiptLayout.feedLine = CollectionUtil.isLastIndex(elements, i);
                            generator.writeText(receiptText, receiptLayout);
                        }
                        if (receiptImage != null) {
                            generator.writeImage(receiptImage, receiptLayout);
                        }
                    }
                }
            }
        }
    }
}
