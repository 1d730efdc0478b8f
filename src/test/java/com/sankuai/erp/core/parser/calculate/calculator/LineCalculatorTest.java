/*
 * Checks that LineCalculator lays out a line element with no text as one row of three parts: the
 * dashes are split between the first and third parts, and the middle part is empty.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptRenderType;

import java.util.List;

import org.junit.Test;

/**
 * 分隔线：58 纸指令模式下一行 384 点，每个 "-" 12 点。
 */
public class LineCalculatorTest {

    @Test
    public void lineWithoutTextFillsTheRowWithDashes() {
        PrintElement line = new PrintElement();
        line.elementId = "line";
        line.receiptLayout = ReceiptLayout.defaultLayout();

        List<CalculateElement> rows = new LineCalculator().calculate(line,
                new PrintReceiptParams(new Paper(58), JobType.ESC_XML, ReceiptRenderType.INSTRUCTION, null)).getElements();

        assertEquals(1, rows.size());
        List<CalculateElement> parts = rows.get(0).childElements;
        // 384 points divided by 12 points per dash gives 32 dashes, counted across the first and
        // third parts together.
        assertEquals(32, (parts.get(0).receiptText.content + parts.get(2).receiptText.content).length());
        assertEquals("", parts.get(1).receiptText.content);
    }
}
