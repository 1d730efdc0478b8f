/*
 * div 标签解析器：独占一行（或折成多行）的一段文字，属性同 text。
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.parser.parser.ReceiptConstants;

public class DivParser extends TextLabelParser {

    public DivParser() {
        // Uses ReceiptConstants.DIV_TAG as its tag; all text handling is inherited unchanged from
        // TextLabelParser.
        super(ReceiptConstants.DIV_TAG);
    }
}
