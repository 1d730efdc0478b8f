/*
 * text 标签解析器：一段文字（字体、对齐、换行等属性见 TextLabelParser）。
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.parser.parser.ReceiptConstants;

public class TextParser extends TextLabelParser {

    public TextParser() {
        // Uses ReceiptConstants.TEXT_TAG as its tag name; everything else comes from
        // TextLabelParser.
        super(ReceiptConstants.TEXT_TAG);
    }
}
