/*
 * Base for list containers. It returns no text and no image, so subclasses only supply
 * parseChildren, and the base class handles layout and elementId.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptText;

import org.w3c.dom.Element;

/**
 * 列表容器解析器
 */
public abstract class ListContainerLabelParser extends AbstractLabelParser {

    public ListContainerLabelParser(final String tagName) {
        super(tagName);
    }

    @Override
    protected ReceiptImage parseImage(final Element element, final PrintReceiptParams params) {
        return null;
    }

    @Override
    protected ReceiptText parseText(final Element element, final PrintReceiptParams params) {
        return null;
    }
}
