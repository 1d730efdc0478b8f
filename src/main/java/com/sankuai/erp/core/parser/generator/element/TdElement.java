/*
 * td 单元格的输出：有文字写文字，有图片写图片。
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.parser.generator.InstructionGenerator;

public class TdElement extends TextElement {
    @Override
    public String getType() {
        return "td";
    }

    @Override
    public void render(CalculateElement element, InstructionGenerator<?> generator) {
        // Text is written first by TextElement, so in a cell with both, the image follows the
        // text.
        super.render(element, generator);
        // The image is written only when a layout exists, unlike QrElement, which passes the
        // layout unchecked.
        if (element != null && generator != null && element.receiptImage != null && element.receiptLayout != null) {
            generator.writeImage(element.receiptImage, element.receiptLayout);
        }
    }
}
