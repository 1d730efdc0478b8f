/*
 * Tests the element handlers that pass calculated elements to a DataConverter: TrElementHandler
 * for a table row, plus PlainTextElementHandler and SpanElementHandler. RecordingConverter records
 * each addText call as its content and its layout's feedLine flag, so the tests can check both the
 * order of printed text and where the line feeds fall.
 */
package com.sankuai.erp.core.parser.generator.element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.generator.DataConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * 小票的一行菜品（tr）：各单元格依次输出到同一打印行，只在最后一格后换行。
 */
public class TrElementHandlerTest {

    /** 记下转换器收到的每段文本及其是否换行 */
    private static class RecordingConverter implements DataConverter<String> {
        /**
         * texts and feeds stay index-aligned: entry i in each list comes from the same addText
         * call.
         */
        final List<String> texts = new ArrayList<>();
        final List<Boolean> feeds = new ArrayList<>();

        @Override
        public void init(ReceiptInitParameter receiptInitParameter, int maxWidth, int maxWidthHalf) {
        }

        @Override
        public void addImage(ReceiptImage receiptImage, ReceiptLayout receiptLayout) {
        }

        @Override
        public void addText(ReceiptText receiptText, ReceiptLayout receiptLayout) {
            texts.add(receiptText.content);
            feeds.add(receiptLayout.feedLine);
        }

        @Override
        public String getData() {
            // Joining with | shows both the order and the number of texts in one string.
            return String.join("|", texts);
        }

        @Override
        public void reset() {
            // Both lists are cleared together so they stay aligned across several handle calls in
            // one test.
            texts.clear();
            feeds.clear();
        }
    }

    private static CalculateElement cell(String content, Align align) {
        CalculateElement cell = new CalculateElement();
        cell.receiptText = new ReceiptText();
        cell.receiptText.content = content;
        cell.receiptText.align = align;
        cell.receiptLayout = new ReceiptLayout();
        // Every cell starts with feedLine true, so any false recorded in feeds means the row
        // handler passed that cell on with the feed turned off.
        cell.receiptLayout.feedLine = true;
        return cell;
    }

    private static CalculateElement row(CalculateElement... cells) {
        CalculateElement row = new CalculateElement();
        row.elementId = "tr";
        row.receiptLayout = new ReceiptLayout();
        row.childElements = new ArrayList<>(Arrays.asList(cells));
        return row;
    }

    @Test
    public void dishRowPrintsEveryCellOnOneLineAndFeedsAfterTheLast() {
        TrElementHandler handler = new TrElementHandler();
        RecordingConverter converter = new RecordingConverter();

        handler.handle(row(cell("宫保鸡丁", Align.LEFT), cell("x1", Align.CENTER), cell("28.00", Align.RIGHT)), converter);

        assertEquals("tr", handler.getElementName());
        assertEquals("宫保鸡丁|x1|28.00", converter.getData());
        // Only the last cell keeps its line feed; the first two print on the same line.
        assertEquals(Arrays.asList(false, false, true), converter.feeds);
    }

    @Test
    public void cellWithoutTextIsSkippedAndAnEmptyRowPrintsNothing() {
        TrElementHandler handler = new TrElementHandler();
        RecordingConverter converter = new RecordingConverter();
        // A cell with a layout but no receiptText, which the row handler skips without calling
        // addText.
        CalculateElement blank = new CalculateElement();
        blank.receiptLayout = new ReceiptLayout();

        handler.handle(row(cell("鱼香肉丝", Align.LEFT), blank, cell("32.00", Align.RIGHT)), converter);
        assertEquals("鱼香肉丝|32.00", converter.getData());
        // The skipped middle cell leaves two texts, and the feed still comes after the last
        // printed one.
        assertEquals(Arrays.asList(false, true), converter.feeds);

        // 最后一格被跳过时，本行不换行
        converter.reset();
        handler.handle(row(cell("合计", Align.LEFT), blank), converter);
        assertEquals(Arrays.asList(false), converter.feeds);

        converter.reset();
        handler.handle(row(), converter);
        // A row with no cells and a null element must both pass without output or an exception.
        handler.handle(null, converter);
        assertTrue(converter.texts.isEmpty());
    }

    @Test
    public void textAndSpanElementsPrintOnlyWithBothTextAndLayout() {
        RecordingConverter converter = new RecordingConverter();
        CalculateElement total = cell("合计: 60.00", Align.RIGHT);
        // A plain text element goes through with its own feedLine true.
        new PlainTextElementHandler().handle(total, converter);
        CalculateElement noLayout = cell("备注", Align.LEFT);
        // Text without a layout: the span handler must print nothing for it.
        noLayout.receiptLayout = null;
        new SpanElementHandler().handle(noLayout, converter);

        assertEquals("合计: 60.00", converter.getData());
        assertTrue(converter.feeds.get(0));
        assertFalse(converter.texts.contains("备注"));
    }
}
