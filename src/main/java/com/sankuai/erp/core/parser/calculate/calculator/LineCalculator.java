/*
 * Lays out a separator line: a run of one repeated character with optional text set inside it. A
 * font size is first derived from the measured width of the line character. The number of
 * characters that fit beside the text is then split into a left run and a right run according to
 * the alignment. The result is one "tr" element holding three children side by side, in the order
 * left run, text, right run. Its height is taken from the first child.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.FontType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.calculate.Measurer;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.List;

public class LineCalculator extends TextCalculator {

    /**
     * Used whenever the text gives no lineChar or an empty one.
     */
    private static final String defaultLineChar = "-";

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("LineCalculator");
    }

    @Override
    protected CalculateReceiptData<CalculateElement> calculateElement(final PrintElement element, final PrintReceiptParams params) {
        final PrintReceiptConfig config = params.getPrintReceiptConfig();
        final ReceiptLayout receiptLayout = element.receiptLayout;

        // A missing receiptText is replaced on the element by an empty one with a default font, so
        // that lineChar, content, align and the font can still be read and copied into the
        // children; an unset align then means centred.
        if (element.receiptText == null) {
            element.receiptText = new ReceiptText();
            element.receiptText.content = "";
            element.receiptText.printFont = new PrintFont();
        }
        final ReceiptText text = element.receiptText;
        final Measurer measurer = MeasurerRegistry.getMeasurer(params);
        //字符
        String lineChar = text.lineChar;
        if (PrinterTextUtils.isEmpty(lineChar)) {
            lineChar = defaultLineChar;
        }
        final String content = text.content;
        final Align align = text.align == null ? Align.CENTER : text.align;

        // The size must be known before anything is measured, since every width below depends on
        // it.
        int fontSize = computeFontSize(element, measurer, config, lineChar);
        final PrintFont font = text.printFont;
        // The computed size is written into the element's own font object, so the measurements of
        // content and lineChar below use it.
        font.fontSize = fontSize;

        final int sumWidth = receiptLayout.measuredBoxWidth;
        // count is how many whole line characters fill the box beside the text. For example, a 384
        // box, 96 of text and 12 per character give (384 - 96) / 12 = 24. oneWidth is at least 1,
        // so the division never divides by zero. When the text is as wide as the box or wider,
        // count is zero or negative and both runs come out empty.
        final int measureTextWidth = measureText(measurer, font, content);
        final int oneWidth = Math.max(measureText(measurer, font, lineChar), 1);
        final int count = (sumWidth - measureTextWidth) / oneWidth;
        // With count 24, LEFT gives 0 characters before the text and 24 after, CENTER gives 12 and
        // 12, and RIGHT gives 24 and 0. An odd count under CENTER puts the extra character after
        // the text, so 25 becomes 12 and 13.
        final int offsetCount = alignOffset(align, count);
        final String s_offsetCount = repeatString(offsetCount, lineChar);
        final String s_count = repeatString(count - offsetCount, lineChar);

        final List<CalculateElement> elements = new ArrayList<>();
        final CalculateElement calculateElement = new CalculateElement();
        calculateElement.childElements = createLineElements(element, measurer, content, fontSize, s_offsetCount, s_count);
        final ReceiptLayout measuredLayout = new ReceiptLayout(receiptLayout);
        // The wrapper's height comes from the left run; all three children use the same font size.
        measuredLayout.measuredContentHeight = CollectionUtil.firstOrNull(calculateElement.childElements).receiptLayout.measuredContentHeight;
        calculateElement.receiptLayout = measuredLayout;
        calculateElement.elementId = "tr";
        elements.add(calculateElement);
        final CalculateReceiptData<CalculateElement> data = new CalculateReceiptData<>();
        data.setRelativeElementsHeight(measuredLayout.measuredContentHeight);
        data.setElements(elements);
        return data;
    }

    /**
     * Builds the three children in a fixed order. Each child starts where the previous child's
     * measured width ends, so their x positions chain from 0 left to right.
     */
    private List<CalculateElement> createLineElements(final PrintElement element, final Measurer measurer, final String content,
                                                      int fontSize, final String s_offsetCount, final String s_count) {
        final List<CalculateElement> elements = new ArrayList<>();
        int left = 0;
        CalculateElement leftEle = createTextElement(element, fontSize, s_offsetCount, measurer, left);
        leftEle.elementId = "line";
        left += leftEle.receiptLayout.measuredContentWidth;
        CalculateElement centerEle = createTextElement(element, fontSize, content, measurer, left);
        centerEle.elementId = "td";
        left += centerEle.receiptLayout.measuredContentWidth;
        CalculateElement rightEle = createTextElement(element, fontSize, s_count, measurer, left);
        rightEle.elementId = "line";

        elements.add(leftEle);
        elements.add(centerEle);
        elements.add(rightEle);
        return elements;
    }

    /**
     * Each child gets its own copy of the element's text, with content replaced by the given
     * string and the font set to DEFAULT at the computed size. Its layout is copied from the
     * element with x and y set to -1, width set to the character count, height 0, widthPx set to
     * the measured pixel width and heightPx 0. It is then placed at the given left edge on y 0.
     * The ascent, descent, leading and baseline from the same measurement are copied onto the
     * font.
     */
    private CalculateElement createTextElement(final PrintElement element, int fontSize, final String s_offsetCount,
                                               final Measurer measurer, int left) {
        final ReceiptText receiptText = new ReceiptText(element.receiptText);
        final PrintFont p_font = receiptText.printFont;
        p_font.fontSize = fontSize;

        final PrintMeasurementData data = measurer.measure(s_offsetCount, p_font);
        final ReceiptLayout layout = ReceiptLayout.copyWith(element.receiptLayout, -1, -1, s_offsetCount.length(), 0,
                data.width, 0);
        final CalculateElement childElement = new CalculateElement();
        layout.xOffset = left;
        layout.measuredContentX = left;
        layout.measuredContentY = 0;
        layout.measuredContentHeight = data.height;
        layout.measuredContentWidth = data.width;
        layout.feedLine = true;

        p_font.fontType = FontType.DEFAULT;
        p_font.fontSize = fontSize;
        receiptText.content = s_offsetCount;
        p_font.baseLine = data.baseline;
        p_font.fontDecent = data.descent;
        p_font.fontAscent = data.ascent;
        p_font.fontLeading = data.leading;
        childElement.receiptText = receiptText;
        childElement.receiptLayout = layout;
        return childElement;
    }


    private String repeatString(final int count, final String lineChar) {
        final StringBuilder builder = new StringBuilder();
        for (int idx = 0; idx < count; ++idx) {
            builder.append(lineChar);
        }
        return builder.toString();
    }

    /**
     * Returns how many of the count characters go before the text. Any align other than RIGHT or
     * CENTER, LEFT included, puts all of them after it.
     */
    private int alignOffset(final Align align, final int count) {
        int offset = 0;
        if (align == Align.RIGHT) {
            offset = count;
        } else if (align == Align.CENTER) {
            offset = count / 2;
        }
        return offset;
    }

    private int measureText(final Measurer measurer, final PrintFont pm, final String text) {
        return measurer.measure(text, pm).width;
    }

    /**
     * Starts from the element's own font size, or from the config's Chinese size when that is 0.
     * It then multiplies by fontSize / (2 x average character width). For example, size 24 with a
     * lineChar measuring 8 per character gives round(24 x 24 / 16) = 36. The width is averaged
     * over the string length, so a multi-character lineChar is handled as well.
     */
    private int computeFontSize(final PrintElement element, final Measurer measurer, final PrintReceiptConfig config, final String lineChar) {
        final PrintFont textFontDesc = element.receiptText.printFont;
        int fontSize = config.getChineseSize();
        if (textFontDesc.fontSize != 0) {
            fontSize = textFontDesc.fontSize;
        }

        //按字符的实际宽度缩放, 使单个字符宽度为字号的一半
        final int textWidth = measureText(measurer, textFontDesc, lineChar) / lineChar.length();
        return (int) Math.round(fontSize * (fontSize / (2.0 * textWidth)));
    }

    @Override
    public String getElementType() {
        return "line";
    }
}
