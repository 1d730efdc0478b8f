/*
 * Turns a text element into positioned calculation elements. calculateElement measures the whole
 * content with the measurer chosen for the print params, then takes one of four paths: it places
 * the text as one line, keeps only the first fitting chunk when wrapping is off, wraps it into
 * stacked lines, or, for a custom layout whose lines exceed the box height, cuts the lines or
 * halves the font according to the overflow type. splitTextByWidth does the character-by-character
 * breaking and buildLineElements stacks the resulting lines. Every element is finished by
 * createElement, which fixes the font scale and tags the element with getElementType().
 * Measurements are written back into the text's own PrintFont, so that font is mutable state
 * shared by all these steps.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.BeyondPrintType;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.FontType;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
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
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 两种计算场景：
 * 1、内容宽度小于盒子宽度-测量宽度
 * 2、内容宽度超过盒子宽度-文本折行
 */
public class TextCalculator extends AbstractCalculator<CalculateElement, PrintElement> {
    /**
     * Built through the overridable createLogger while this class's fields are initialized, which is
     * before any subclass fields are set, so implementations must not rely on their own instance
     * fields.
     */
    private final Logger2 logger = createLogger();
    
    /**
     * 根据ReceiptText信息进行测量计算
     * @param printElement 计算元素
     * @return 计算元素详情
     */
    @Override
    protected CalculateReceiptData<CalculateElement> calculateElement(PrintElement printElement, PrintReceiptParams printParams) {
        List<CalculateElement> calculateElements = new ArrayList<>();
        //待返回元素信息
        CalculateReceiptData<CalculateElement> data = new CalculateReceiptData<>();

        ReceiptLayout reportLayout = printElement.receiptLayout;
        ReceiptText receiptText = printElement.receiptText;
        //只有文本内容、布局信息非空情况下才需要测量
        if (receiptText == null || reportLayout == null) {
            // Missing text or layout yields data with no elements set.
            data = new CalculateReceiptData<>();
        } else {
            // Later measured values go to this new layout built from the element's layout, not to
            // printElement.receiptLayout itself; buildLineElements still reads the element's own
            // layout.
            reportLayout = new ReceiptLayout(reportLayout);
            final Measurer measurer = MeasurerRegistry.getMeasurer(printParams);

            PrintFont printFont = receiptText.printFont;
            int layoutWidth = reportLayout.measuredBoxWidth;
            int layoutHeight = reportLayout.measuredBoxHeight;

            //计算整体宽度-测量内容文本宽度
            PrintMeasurementData contentPrintMeasurementData = measureText(measurer, receiptText.printFont, receiptText.content);
            reportLayout.measuredContentWidth = contentPrintMeasurementData.width;

            // The whole-content metrics are stored on the text's own font, so every element built
            // later from this text carries this baseline, descent and height.
            printFont.fontDecent = contentPrintMeasurementData.descent;
            printFont.baseLine = contentPrintMeasurementData.baseline;
            printFont.fontHeight = contentPrintMeasurementData.height;

            // Wrapping happens only when the content is wider than the box and nowrap is off; a
            // too-wide nowrap text takes the else branch and is truncated instead.
            if (contentPrintMeasurementData.width > layoutWidth && !receiptText.nowrap) {
                //盒子不能容纳时，需要将内容拆分到两行或多行
                List<String> lines = splitTextByWidth(measurer, receiptText, layoutWidth);
                // Integer count of whole lines the box height holds, e.g. box height 60 with line
                // height 24 gives 2.
                final int maxLine = layoutHeight / contentPrintMeasurementData.height;

                // Overflow handling applies only to custom layouts whose wrapped text needs more
                // lines than fit; otherwise every wrapped line is emitted, even past the box
                // height.
                if (LayoutType.isCustomLayout(reportLayout, printParams) && maxLine < lines.size()) {
                    //自定义内容超出处理
                    calculateElements.addAll(layoutBeyondPrint(maxLine, printElement, printParams, lines, receiptText, contentPrintMeasurementData, measurer, layoutWidth, layoutHeight));
                } else {
                    //非自定义内容处理内容自动折行
                    calculateElements.addAll(wrapElement(printElement, measurer, printParams, contentPrintMeasurementData, layoutWidth));
                }
            } else {
                //长度超出当前行，但是nowrap，内容只保留第一行
                if (contentPrintMeasurementData.width > layoutWidth) {
                    // Replaces the content in place with the first width-fitting chunk, so the
                    // dropped tail is gone from the caller's text too.
                    receiptText.content = firstLine(receiptText, measurer, layoutWidth);
                }
                //盒子能完全容纳时，创建单个元素
                calculateElements.addAll(layoutSingleLine(receiptText,  reportLayout, measurer, layoutWidth,  printParams.isBitmap()));
            }
            data.setElements(calculateElements);
        }
        return data;
    }

    /**
     * Handles wrapped text that needs more lines than the box holds, where line is the count that
     * fits. The overflow type comes from the element layout if set, else from the print params,
     * else ZOOM.
     */
    private List<CalculateElement> layoutBeyondPrint(int line, PrintElement printElement, PrintReceiptParams printParams, List<String> lines, ReceiptText receiptText, PrintMeasurementData contentPrintMeasurementData, Measurer measurer, int layoutWidth, int layoutHeight) {
        List<CalculateElement> calculateElements = new ArrayList<>();
        BeyondPrintType defaultType = BeyondPrintType.ZOOM;
        if (printParams.getBeyondPrint() != null) {
            defaultType = printParams.getBeyondPrint();
        }
        BeyondPrintType type = defaultType;
        if (printElement.receiptLayout.beyondPrint  != null) {
            type = printElement.receiptLayout.beyondPrint;
        }

        switch (type) {
            case CUT:{
                // Keeps at least one line even when the box is shorter than a single line, i.e.
                // line is 0.
                line = Math.max(1, line);
                calculateElements.addAll(buildLineElements(firstLines(line, lines), printElement, contentPrintMeasurementData, measurer, layoutWidth,  printParams.isBitmap()));
                break;
            }
            case ZOOM:{
                //非TSPL模板不输出任何内容，TSPL模板继续缩小处理
                if (JobType.TSPL_XML != printParams.getJobType()) {
                    calculateElements.addAll(Collections.emptyList());
                    break;
                }
            }
            default:{
                //缩小层级
                receiptText = scaleFont(receiptText, 0.5f, printParams.isBitmap());
                contentPrintMeasurementData.height = contentPrintMeasurementData.height / 2;

                // Re-splits and re-measures with the smaller font, then keeps as many lines as the
                // box height now allows, at least one.
                lines = splitTextByWidth(measurer, receiptText, layoutWidth);
                PrintMeasurementData data = measureText(measurer, receiptText.printFont, receiptText.content);
                line = Math.max(1, layoutHeight / data.height);
                calculateElements.addAll(buildLineElements(firstLines(line, lines), printElement, data, measurer, layoutWidth, printParams.isBitmap()));
                break;
            }
        }
        return calculateElements;
    }

    //内容缩放
    private ReceiptText scaleFont(ReceiptText receiptText, float ratio, boolean isUseBitmap) {
        PrintFont printFont = receiptText.printFont;

        final float xFontScale = printFont.xFontScale;
        final float yFontScale = printFont.yFontScale;
        //bitmap模式下仅调整字体大小
        if (isUseBitmap) {
            // In bitmap mode only the point size changes, truncated to an int: 24 becomes 12 and
            // 25 also becomes 12.
            printFont.fontSize = (int) (printFont.fontSize * ratio);
        } else {
            //字体缩放不能小于1
            if (xFontScale > 1) {
                // Scale factors above 1 are halved and floored, never below 1, so 4 becomes 2
                // while 3 and 2 become 1. Clearing the double flags also makes a DEFAULT font,
                // whose scale createElement derives from them, drop to 1. Factors of 1 or less are
                // left as they are.
                receiptText.printFont.xFontScale = (float) Math.floor(Math.max(xFontScale * ratio, 1));
                receiptText.printFont.doubleWidth = false;
            }
            if (yFontScale > 1) {
                receiptText.printFont.yFontScale = (float) Math.floor(Math.max(yFontScale * ratio, 1));
                receiptText.printFont.doubleHeight = false;
            }
        }
        return receiptText;
    }

    //选取前N行内容
    private List<String> firstLines(int limit, List<String> values) {
        // Returns at most limit entries, fewer when values is shorter, in a new list.
        List<String> newValues = new ArrayList<>(limit);
        for (int i = 0; i < limit && i < values.size(); i++) {
            newValues.add(values.get(i));
        }
        return newValues;
    }

    /**
     * 单行内容处理
     */
    private List<CalculateElement> layoutSingleLine(ReceiptText receiptText, ReceiptLayout layout, Measurer measurer, int boxWidth, boolean isUseBitmap) {
        // Measures the possibly truncated content again, so the width reflects what is actually
        // printed.
        PrintMeasurementData data = measureText(measurer, receiptText.printFont, receiptText.content);
        PrintFont printFont = receiptText.printFont;
        if (PrinterTextUtils.isEmpty(receiptText.content)) {
            //空内容以字号作为高度
            layout.measuredContentHeight = printFont.fontSize;
        } else {
            layout.measuredContentHeight = data.height;
        }
        layout.measuredContentWidth = data.width;
        // The horizontal offset inside the box follows the text's alignment, and the single line
        // sits at the top of the box.
        layout.measuredContentX = alignOffset(receiptText.align, boxWidth, data.width);
        layout.measuredContentY = 0;
        List<CalculateElement> calculateElements = new LinkedList<>();
        calculateElements.add(createElement(receiptText,  layout, isUseBitmap));
        return calculateElements;
    }

    /**
     * 折行内容处理
     */
    private List<CalculateElement> wrapElement(PrintElement printElement, Measurer measurer,
                                               PrintReceiptParams printParams,
                                               PrintMeasurementData contentMeasure, int boxWidth) {
        // Splits again from the element's content; an empty result, which means a single character
        // is wider than the box, produces no elements at all.
        List<String> lines = splitTextByWidth(measurer, printElement.receiptText, boxWidth);
        if (CollectionUtil.isAnyEmpty(lines)) {
            return Collections.emptyList();
        }
        return buildLineElements(lines, printElement, contentMeasure, measurer, boxWidth, printParams.isBitmap());
    }

    /**
     * 按照字符数据创建计算元素
     *
     * @param boxWidth 整行宽度
     */
    private List<CalculateElement> buildLineElements(List<String> lines, final PrintElement printElement,
                                                     final PrintMeasurementData contentMeasure,
                                                     final Measurer measurer,
                                                     final int boxWidth,
                                                     final boolean isUseBitmap) {
        // Each line gets its own copies of the element's layout and text. All lines share the
        // whole-content line height from contentMeasure, while width and x come from measuring
        // that line alone.
        final int lineNum = lines.size();
        int x = 0;
        int y = 0;
        ReceiptText baseText = printElement.receiptText;
        ReceiptLayout baseLayout = printElement.receiptLayout;
        List<CalculateElement> calculateElements = new ArrayList<>();
        for (int i = 0; i < lineNum; i++) {
            CalculateElement calculateElement;
            ReceiptLayout layout = new ReceiptLayout(baseLayout);
            ReceiptText text = new ReceiptText(baseText);
            text.printFont.baseLine = contentMeasure.baseline;
            text.content = lines.get(i);

            layout.measuredContentHeight = contentMeasure.height;
            // Box height equals one line, so each element occupies exactly one slot of the stack.
            layout.measuredBoxHeight = layout.measuredContentHeight;

            PrintMeasurementData txtMeasure = measureText(measurer, text.printFont, text.content);
            layout.measuredContentWidth = txtMeasure.width;

            x = alignOffset(baseText.align, boxWidth,txtMeasure.width);
            layout.measuredContentX = x;
            layout.measuredContentY = y;
            calculateElement = createElement(text, layout, isUseBitmap);
            calculateElements.add(calculateElement);
            // Lines stack downward by one line height: with height 24, three lines get Y 0, 24 and
            // 48.
            y += contentMeasure.height;
        }
        return calculateElements;
    }

    private PrintMeasurementData measureText(Measurer measurer, PrintFont printFont, String content) {
        return measurer.measure(content, printFont);
    }

    /**
     * 获取按宽度折行后的第一行内容
     */
    private String firstLine(ReceiptText receiptText, Measurer measurer, int boxWidth) {
        List<String> lines = splitTextByWidth(measurer, receiptText, boxWidth);
        return lines.isEmpty() ? "" : lines.get(0);
    }

    /**
     * 内容按照指定宽度折行
     */
    protected List<String> splitTextByWidth(final Measurer measurer, final ReceiptText text, final int width) {
        // Greedy break, character by character: lineW sums single-character widths, and when
        // adding character i exceeds width, the text before i becomes a line and i starts the next
        // one. With width 10 and 4 per character, "abcd" gives "ab" and "cd".
        List<String> lines = new ArrayList<>();
        StringBuilder lineTxt = new StringBuilder();
        // finalTxt holds the characters already accepted on the current line, while lineTxt also
        // holds the character being tested, so a length of 1 on overflow means that character
        // alone is wider than the line.
        StringBuilder finalTxt = new StringBuilder();
        String prmText = text.content;
        int lineW = 0;
        for (int i = 0; i < prmText.length(); i++) {
            lineTxt.append(prmText.charAt(i));
            int txtW = measureText(measurer, text.printFont, String.valueOf(prmText.charAt(i))).width;
            lineW += txtW;
            if (lineW > width) {
                if (lineTxt.length() == 1) {
                    logger.error("splitPrintTextWithMaxWidth() -> The width is so small; Can't put a word maxWidth:{} , char:{}", width, prmText.charAt(i));
                    // Returns an empty list rather than a line wider than the limit.
                    return Collections.emptyList();
                }

                //回退到上一个字
                lines.add(finalTxt.toString());
                //重置
                finalTxt.setLength(0);
                lineTxt.setLength(0);
                lineTxt.append(prmText.charAt(i));
                lineW = txtW;
            }
            finalTxt.append(prmText.charAt(i));
        }
        // The trailing line is always added, so empty content yields one empty string rather than
        // an empty list.
        lines.add(finalTxt.toString());
        return lines;
    }

    /**
     * 创建计算元素
     */
    protected CalculateElement createElement(final ReceiptText text,
                                             final ReceiptLayout layout,
                                             final boolean isUseBitmap) {
        // Sets an integer font scale from the font type, writes it back to the text's font and
        // marks the layout to feed a line. The element receives a new layout built from the given
        // one after feedLine is set, but it shares the text object.
        final PrintFont finalFont = text.printFont;

        int xFontScale;
        int yFontScale;
        // DEFAULT fonts use 2 for double width or double height, else 1. SIZE fonts use 1 in
        // bitmap mode and otherwise the font size itself. Any other type truncates its float
        // scales, so 2.7 becomes 2.
        if (finalFont.fontType == FontType.DEFAULT) {
            xFontScale = scaleFactor(finalFont.doubleWidth);
            yFontScale = scaleFactor(finalFont.doubleHeight);
        } else if (finalFont.fontType == FontType.SIZE) {
            xFontScale = pickScale(isUseBitmap, finalFont.fontSize);
            yFontScale = pickScale(isUseBitmap, finalFont.fontSize);
        } else {
            xFontScale = (int) finalFont.xFontScale;
            yFontScale = (int) finalFont.yFontScale;
        }

        finalFont.xFontScale = xFontScale;
        finalFont.yFontScale = yFontScale;

        // Set on the caller's layout before the new layout is built below, so the element inherits
        // it; the caller's layout keeps the flag too.
        layout.feedLine = true;

        final CalculateElement calculateElement = new CalculateElement();
        calculateElement.receiptLayout = new ReceiptLayout(layout);
        calculateElement.receiptText = text;
        // The subclass's element type string becomes the element id.
        calculateElement.elementId = getElementType();
        return calculateElement;
    }

    private int pickScale(boolean bitmapMode, int fontSize) {
        return bitmapMode ? 1 : fontSize;
    }

    private int scaleFactor(boolean doubleSize) {
        return doubleSize ? 2 : 1;
    }

    /**
     * 获取内容x开始的位置
     */
    private int alignOffset(Align align, int layoutWidth, int contentWidth) {
        // Left alignment or any other value, including null, gives 0. For box 100 and content 40,
        // CENTER gives 30 and RIGHT gives 60; content wider than the box gives 0 for both.
        int x = 0;
        if (align == Align.CENTER) {
            x += layoutWidth - contentWidth > 0 ? (layoutWidth - contentWidth) / 2 : 0;
        } else if (align == Align.RIGHT) {
            x += Math.max(layoutWidth - contentWidth, 0);
        }
        return x;
    }

    /**
     * Called once, when this class's fields are initialized, to supply the logger used for split
     * failures.
     */
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("TextCalculator");
    }

    /**
     * 模板的 text 标签
     */
    @Override
    public String getElementType() {
        return "text";
    }

}
