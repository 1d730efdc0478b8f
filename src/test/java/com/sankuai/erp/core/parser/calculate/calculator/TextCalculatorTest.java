/*
 * Checks that TextCalculator, given a nowrap text element whose box is narrower than one
 * character, still returns a single element but with empty content.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.bean.ReceiptText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 文本排版：58 纸指令模式，汉字 24 点宽。
 */
@RunWith(RobolectricTestRunner.class)
public class TextCalculatorTest {

    @Test
    public void nowrapTextInABoxNarrowerThanOneCharacterPrintsEmpty() {
        PrintElement text = new PrintElement();
        text.elementId = "text";
        text.receiptLayout = ReceiptLayout.defaultLayout();
        // 10 points is less than the 24-point width of one Chinese character, so not even the
        // first character fits.
        text.receiptLayout.widthPx = 10;
        text.receiptText = new ReceiptText();
        text.receiptText.content = "宫保鸡丁";
        // With nowrap set the text cannot continue on another line, so characters that do not fit
        // have nowhere to go.
        text.receiptText.nowrap = true;
        text.receiptText.printFont = new PrintFont();
        text.receiptText.printFont.fontSize = 24;

        List<CalculateElement> elements = new TextCalculator().calculate(text,
                new PrintReceiptParams(new Paper(58), JobType.ESC_XML, ReceiptRenderType.INSTRUCTION, null)).getElements();

        assertEquals(1, elements.size());
        // The element is kept with empty content rather than being dropped from the result.
        assertEquals("", elements.get(0).receiptText.content);
    }
}
