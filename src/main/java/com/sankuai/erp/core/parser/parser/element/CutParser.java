/*
 * cut 标签解析器：在此处切纸，没有文字、图片和子元素。
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptText;

import java.util.List;

import org.w3c.dom.Element;

public class CutParser extends BaseLabelParser {

    /**
     * Registers under the tag name "cut"; the three overrides below give the element no content of
     * its own.
     */
    public CutParser() {
        super("cut");
    }

    @Override
    protected ReceiptText parseText(Element element, PrintReceiptParams printReceiptParams) {
        // A cut carries no text, so null is returned instead of a ReceiptText.
        return null;
    }

    @Override
    protected ReceiptImage parseImage(Element element, PrintReceiptParams printReceiptParams) {
        // No image either: null.
        return null;
    }

    @Override
    protected List<PrintElement> parseChildElements(Element element, PrintReceiptParams printReceiptParams) {
        // Returns null rather than an empty list, so code reading the child list gets null for a
        // cut.
        return null;
    }
}
