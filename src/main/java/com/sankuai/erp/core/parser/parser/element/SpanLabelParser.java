/*
 * Span tags reuse TextLabelParser unchanged and are registered under the span tag name.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.parser.parser.ReceiptConstants;

/**
 * span标签解析器：继承文本标签解析器
 */
public class SpanLabelParser extends TextLabelParser {

    public SpanLabelParser() {
        super(ReceiptConstants.SPAN_TAG);
    }
}
