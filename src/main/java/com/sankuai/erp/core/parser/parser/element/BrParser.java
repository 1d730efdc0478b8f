/*
 * br 标签解析器：换行，按标签的字体（默认中文字号）走一行。
 */
package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.parser.parser.ReceiptConstants;

public class BrParser extends TextLabelParser {

    /**
     * Takes its tag name from ReceiptConstants.BR_TAG; every other behaviour is inherited from
     * TextLabelParser.
     */
    public BrParser() {
        super(ReceiptConstants.BR_TAG);
    }
}
