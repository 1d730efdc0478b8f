/*
 * Parses line tags. It starts from normal text parsing and adds the fill character from the value
 * attribute. It also sets an internal alignment, which defaults to CENTER when internal-align is
 * absent or empty.
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.parser.ReceiptConstants;
import com.sankuai.erp.core.utils.StringUtils2;

import org.w3c.dom.Element;

/**
 * line标签解析器
 */
public class LineLabelParser extends TextLabelParser {

    private static final String VALUE_KEY = "value";
    private static final String INTERNAL_ALIGN_KEY = "internal-align";

    public LineLabelParser() {
        super(ReceiptConstants.LINE_TAG);
    }

    @Override
    protected ReceiptText parseText(final Element element, PrintReceiptParams params) {
        // 1.默认text
        ReceiptText receiptText = super.parseText(element, params);

        // 2.line专属属性
        receiptText.lineChar = element.getAttribute(VALUE_KEY);
        // 内部的align属性
        if (StringUtils2.isEmpty(element.getAttribute(INTERNAL_ALIGN_KEY))) {
            // An absent attribute gives CENTER here instead of whatever Align.fromAlign would
            // return for an empty string.
            receiptText.internalAlign = Align.CENTER;
        } else {
            receiptText.internalAlign = Align.fromAlign(element.getAttribute(INTERNAL_ALIGN_KEY));
        }

        // 3.其他
        return receiptText;
    }

}
