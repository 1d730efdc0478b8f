/*
 * blank 空白区域的计算：按模板高度（heightPx）排满空行，至少一行。
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.PrintElement;

public class BlankCalculator extends BrCalculator {

    @Override
    protected int lineCount(PrintElement printElement, int lineHeight) {
        // Integer division rounds down: heightPx 100 with lineHeight 24 gives 4 lines, and any
        // heightPx below one line gives 1; lineHeight is at least 1, so it never divides by zero.
        return Math.max(1, printElement.receiptLayout.heightPx / lineHeight);
    }

    @Override
    public String getElementType() {
        return "blank";
    }
}
