/*
 * Tests FlexLayoutCalculator on a flex container that wraps. rows() places the given items under
 * one flex-layout element, runs the calculator with 58 mm paper in instruction mode, and returns
 * the calculated rows, each holding its items as childElements. item() builds a text item with a
 * 24-point font and the given start and end margins.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.FlexAlignType;
import com.sankuai.erp.core.bean.FlexWrapType;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.bean.ReceiptText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * flex 行排版：58 纸指令模式一行 384 点，英文字符 12 点宽。
 */
public class FlexLayoutCalculatorTest {

    /**
     * Paper(58) with ESC_XML and INSTRUCTION rendering gives the 384-point row width and 12-point
     * English characters used in the expected numbers.
     */
    private static final PrintReceiptParams PARAMS =
            new PrintReceiptParams(new Paper(58), JobType.ESC_XML, ReceiptRenderType.INSTRUCTION, null);

    private static PrintElement item(String content, int marginStart, int marginEnd) {
        PrintElement item = new PrintElement();
        item.elementId = "flex-item";
        item.receiptLayout = ReceiptLayout.defaultLayout();
        item.receiptLayout.marginStart = marginStart;
        item.receiptLayout.marginEnd = marginEnd;
        item.receiptText = new ReceiptText();
        item.receiptText.content = content;
        item.receiptText.printFont = new PrintFont();
        item.receiptText.printFont.fontSize = 24;
        return item;
    }

    private static List<CalculateElement> rows(FlexAlignType align, PrintElement... items) {
        PrintElement flex = new PrintElement();
        flex.elementId = "flex-layout";
        flex.receiptLayout = ReceiptLayout.defaultLayout();
        flex.receiptLayout.flexAlignType = align;
        // WRAP lets an item that does not fit move to a new row instead of being squeezed into the
        // current one.
        flex.receiptLayout.flexWrapType = FlexWrapType.WRAP;
        flex.childElements = new ArrayList<>(Arrays.asList(items));
        return new FlexLayoutCalculator().calculate(flex, PARAMS).getElements();
    }

    @Test
    public void itemWrappedWhenTheRowHasNoRoomKeepsAllItsText() {
        // 31 个字符占 372 点，只剩 12 点（不超过字号一半），"AB" 整体换到下一行
        List<CalculateElement> rows = rows(FlexAlignType.LEFT, item("0123456789012345678901234567890", 0, 0), item("AB", 0, 0));

        // The 31-digit item fills the first row, and the second row holds AB as a whole, not a
        // split fragment.
        assertEquals(2, rows.size());
        assertEquals("AB", rows.get(1).childElements.get(0).receiptText.content);
    }

    @Test
    public void rightAlignedItemWithMarginsEndsAtTheReceiptEdge() {
        // One 2-character item, 24 points wide, with 10-point margins on both sides.
        List<CalculateElement> rows = rows(FlexAlignType.RIGHT, item("AB", 10, 10));

        // 384 - 10（右外边距）- 24（文字宽）
        assertEquals(350, rows.get(0).childElements.get(0).receiptLayout.measuredContentX);
    }
}
