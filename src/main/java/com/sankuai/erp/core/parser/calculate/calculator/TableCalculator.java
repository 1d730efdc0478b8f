/*
 * table 的计算：每个 tr 行由 TrCalculator 排版，行依次自上而下排列。
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.PrintElement;

import java.util.Collections;

public class TableCalculator extends GroupCalculator {

    public TableCalculator() {
        // Only the tr type has a calculator here, so any other child placed directly under a
        // table, such as text or td, is skipped.
        super(Collections.<ReceiptCalculator<CalculateElement, PrintElement>>singletonList(new TrCalculator()));
    }

    @Override
    public String getElementType() {
        return "table";
    }
}
