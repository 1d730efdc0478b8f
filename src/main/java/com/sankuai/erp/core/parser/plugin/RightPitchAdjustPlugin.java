/*
 * Rewrites a calculated receipt so that horizontal gaps are carried as per-element rightPitch
 * values and blank cells, and sets openPitchControl on every element it touches. apply visits the
 * top-level elements. A leaf with text becomes a tr whose td children are blank cells for its
 * leading offset, followed by the original content. An element with children has every child
 * shifted right by one fontASize column and a blank cell inserted at the front;
 * computeRightPitches then turns the gap before each next child into a rightPitch. A gap wider
 * than fontASize is broken up by splitPitchGap. All changes are made in place.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.PrintFont;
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

/**
 * 拆分指令中右侧间距
 *
 */
public class RightPitchAdjustPlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {

    private static final Logger2 logger = LoggerFactory2.getLogger("EscResultRightPitchPlugin");

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams printReceiptParams) throws Exception {
        if (calculateReceiptData == null) {
            logger.error("apply() -> calculateReceiptData is null");
            return;
        }
        if (printReceiptParams == null) {
            logger.error("apply() -> printReceiptParams is null");
            return;
        }
        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (elements == null) {
            logger.error("apply() -> No element");
            return;
        }

        PrintReceiptConfig printReceiptConfig = printReceiptParams.getPrintReceiptConfig();
        Measurer measurer = MeasurerRegistry.getMeasurer(printReceiptParams);
        for (CalculateElement element : elements) {
            //全部openPitchControl置为开启
            element.receiptLayout.openPitchControl = true;
            if (CollectionUtil.isAnyEmpty(element.childElements)) {
                wrapWithPadding(element, printReceiptConfig);
            } else {
                adjustChildPitch(element, printReceiptConfig, measurer);
            }
        }
    }

    //为了实现大间距控制，需要给该节点加上空列
    private void wrapWithPadding(CalculateElement element, PrintReceiptConfig printReceiptConfig) {
        ReceiptText receiptText = element.receiptText;
        ReceiptLayout receiptLayout = element.receiptLayout;
        if (receiptText == null) {
            return;
        }
        if (receiptLayout == null) {
            receiptLayout = ReceiptLayout.defaultLayout();
        }
        List<CalculateElement> newChildElements = new ArrayList<>(2);
        // Counts whole fontASize columns before the content. For example, measuredContentX 30 with
        // fontASize 12 gives pitch 2 and a remainder of 6, which becomes a rightPitch below.
        int pitch = receiptLayout.measuredContentX / printReceiptConfig.getFontASize();
        CalculateElement secondLineGap = createBlankCell(element, printReceiptConfig);
        secondLineGap.elementId = "td";

        CalculateElement cell = createBlankCell(element, printReceiptConfig);
        cell.elementId = "td";
        //如果pitch为0说明在首字符前,则需要特殊处理
        if (pitch <= 0) {
            cell.receiptLayout.measuredContentWidth = printReceiptConfig.getFontASize();
            cell.receiptLayout.measuredBoxWidth = printReceiptConfig.getFontASize();
            cell.receiptLayout.rightPitch = receiptLayout.measuredContentX % printReceiptConfig.getFontASize();
        }
        newChildElements.add(cell);

        StringBuilder strGap = new StringBuilder();
        // Builds pitch - 1 spaces: one space for pitch 2, an empty string for pitch 1.
        for (int idx = 0; idx < pitch - 1; idx++) {
            strGap.append(" ");
        }
        //创建空列
        if (pitch > 0) {
            secondLineGap.receiptText.content = strGap.toString();
            // The width is taken from the gap cell's own content, so with fontASize 12 each space
            // in strGap adds 12.
            secondLineGap.receiptLayout.measuredContentWidth = secondLineGap.receiptText.content.length() * printReceiptConfig.getFontASize();
            secondLineGap.receiptLayout.measuredBoxWidth = secondLineGap.receiptLayout.measuredContentWidth;
            newChildElements.add(secondLineGap);
        }
        //如果存在右间距，借助新的td来实现
        if (receiptLayout.measuredContentX / printReceiptConfig.getFontASize() > 0) {
            CalculateElement rightCell = createBlankCell(element, printReceiptConfig);
            rightCell.elementId = "td";
            rightCell.receiptLayout.measuredContentWidth = printReceiptConfig.getFontASize();
            rightCell.receiptLayout.measuredBoxWidth = printReceiptConfig.getFontASize();
            rightCell.receiptLayout.rightPitch = receiptLayout.measuredContentX % printReceiptConfig.getFontASize();
            newChildElements.add(rightCell);
        }
        //原始内容需要将align修改为LEFT
        CalculateElement originCell = new CalculateElement(element);
        originCell.elementId = "td";
        originCell.receiptText.align = Align.LEFT;
        newChildElements.add(originCell);

        //原节点改为tr并清空内容
        element.elementId = "tr";
        element.receiptLayout.measuredContentX = 0;
        element.receiptLayout.xOffset = 0;
        element.receiptLayout.measuredContentWidth = element.receiptLayout.measuredBoxWidth;
        element.receiptText.content = "";
        element.receiptText.align = Align.LEFT;
        element.childElements = newChildElements;

    }

    @SuppressWarnings("all")
    private void adjustChildPitch(CalculateElement computedElement, PrintReceiptConfig printReceiptConfig, Measurer measurer) {
        if (CollectionUtil.isAnyEmpty(computedElement.childElements)) {
            return;
        }
        for (CalculateElement element : computedElement.childElements) {
            ReceiptLayout receiptLayout = element.receiptLayout;
            if (receiptLayout == null) {
                receiptLayout = ReceiptLayout.defaultLayout();

            }
            element.receiptLayout.openPitchControl = true;
            //每个节点向后移动一位，从表格中拆出来一列
            receiptLayout.measuredContentX += printReceiptConfig.getFontASize();
            receiptLayout.xOffset += printReceiptConfig.getFontASize();
            // Empty-text children are filled with widthPx / fontASize spaces; for example, widthPx
            // 40 and fontASize 12 give 3 spaces and add 36 to the width. Their x is then reset to
            // the shifted xOffset. Children still empty or without text are dropped in
            // computeRightPitches.
            if (element.receiptText != null && PrinterTextUtils.isEmpty(element.receiptText.content)) {
                for (int idx = 0; idx < element.receiptLayout.widthPx / printReceiptConfig.getFontASize(); idx++) {
                    element.receiptText.content += " ";
                    element.receiptLayout.measuredContentWidth += printReceiptConfig.getFontASize();
                }
                element.receiptLayout.measuredContentX = element.receiptLayout.xOffset;
            }
        }
        //增加起始位置
        CalculateElement firstElement = computedElement.childElements.get(0);
        CalculateElement newChild = createBlankCell(firstElement, printReceiptConfig);
        computedElement.childElements.add(0, newChild);
        //调整空格
        computeRightPitches(computedElement, printReceiptConfig, measurer);
    }

    /**
     * 处理控制间距的空格分割
     */
    private void computeRightPitches(CalculateElement computedElement, PrintReceiptConfig printReceiptConfig, Measurer measurer) {
        List<CalculateElement> newChildren = new ArrayList<>();
        for (int i = 0; i <  computedElement.childElements.size(); i++) {
            CalculateElement element = computedElement.childElements.get(i);
            // Elements with null or empty text are skipped without being added, so they disappear
            // from the rebuilt child list.
            if (element.receiptText == null || PrinterTextUtils.isEmpty(element.receiptText.content)) {
                continue;
            }
            //末尾的右间距置为0
            if (CollectionUtil.isLastIndex(computedElement.childElements, i)) {
                element.receiptLayout.rightPitch = 0;
            } else {
                CalculateElement nextElement = computedElement.childElements.get(i + 1);
                // Pixel gap to the next child, clamped to 0 when the two touch or overlap, then
                // divided by the integer part of xFontScale. For example, x 12, width 24, next x
                // 48 and scale 2 give rightPitch 6. The next child is read as it is, even if it
                // will be dropped for having no text.
                int fixPitch = nextElement.receiptLayout.measuredContentX - element.receiptLayout.measuredContentX - element.receiptLayout.measuredContentWidth;
                fixPitch = Math.max(fixPitch, 0);
                element.receiptLayout.rightPitch = fixPitch / (int) element.receiptText.printFont.xFontScale;
            }
            if (element.receiptLayout.rightPitch == 0) { //最后一个逻辑保证rightPitch肯定为0
                newChildren.add(element);
                continue;
            }
            CalculateElement newElement;
            //如果只有一个字符，直接split；
            if (element.receiptText.content.length() == 1) {
                newChildren.addAll(splitPitchGap(element, printReceiptConfig,measurer));
            } else {
                newElement =  cloneWithoutLastChar(element, measurer);
                newChildren.add(newElement);
                newChildren.addAll(splitPitchGap(element, printReceiptConfig,measurer));
            }
        }
        computedElement.childElements = newChildren;
    }

    /**
     * Leading part of a split element: the last character is dropped, the widths are set from the
     * measurer, and rightPitch is cleared so that all spacing sits on the pieces that follow.
     */
    private CalculateElement cloneWithoutLastChar(CalculateElement element,Measurer measurer) {
        CalculateElement newElement = new CalculateElement(element);
        newElement.receiptText.content = element.receiptText.content.substring(0, element.receiptText.content.length() - 1);
        newElement.receiptLayout.measuredContentWidth = measurer.measure(newElement.receiptText.content, newElement.receiptText.printFont).width;
        newElement.receiptLayout.measuredBoxWidth = newElement.receiptLayout.measuredContentWidth;
        newElement.receiptLayout.rightPitch = 0;
        newElement.receiptLayout.openPitchControl = true;
        return newElement;
    }

    private List<CalculateElement> splitPitchGap(CalculateElement element, PrintReceiptConfig printReceiptConfig,Measurer measurer) {
        List<CalculateElement> result = new ArrayList<>();
        CalculateElement lastElement = new CalculateElement(element);
        lastElement.receiptText.content = element.receiptText.content.substring(element.receiptText.content.length() - 1);
        //末尾用于控制间距的
        lastElement.receiptLayout.measuredContentWidth = measurer.measure(lastElement.receiptText.content, lastElement.receiptText.printFont).width;
        lastElement.receiptLayout.measuredBoxWidth = lastElement.receiptLayout.measuredContentWidth;
        // Moves the last-character piece right by the original width minus its own measured width,
        // which keeps its right edge where the original element's right edge was.
        lastElement.receiptLayout.measuredContentX += element.receiptLayout.measuredContentWidth - lastElement.receiptLayout.measuredContentWidth;
        lastElement.receiptLayout.xOffset += element.receiptLayout.measuredContentWidth - lastElement.receiptLayout.measuredContentWidth;
        lastElement.receiptLayout.openPitchControl = true;
        if (lastElement.receiptLayout.rightPitch <= printReceiptConfig.getFontASize()) {
            result.add(lastElement);
        } else { //复杂多间距的拆分处理
            // A larger pitch is spread out. With rightPitch 30 and fontASize 12, the character
            // gets pitch 0, then one element of 30/12 - 1 = 1 space, then a single space with
            // rightPitch 30 % 12 = 6. With rightPitch 13 the middle element is skipped and the
            // final space gets 1.
            int leftPitch = lastElement.receiptLayout.rightPitch;
            lastElement.receiptLayout.rightPitch = 0; //去掉修改的值
            result.add(lastElement); //拆分的最后一个单独放置
            //拆分空格
            StringBuilder gap = new StringBuilder();
            for (int i = 0; i < leftPitch / printReceiptConfig.getFontASize() - 1; i++) {
                gap.append(" ");
            }
            //如果除去最后一个，剩下仍然包含需要拆分的间距
            if (gap.length() > 0) {
                // lastElement is reassigned so that the final space below is positioned after this
                // gap element rather than after the character.
                lastElement = cloneWithContent(lastElement, gap.toString(), measurer, 0);
                result.add(lastElement);
            }
            result.add(cloneWithContent(lastElement, " ", measurer, leftPitch % printReceiptConfig.getFontASize()));
        }
        return result;
    }

    /**
     * Builds a one-space cell from previousCell. It gets a fresh default font at scale 1, left
     * alignment, x 0, and content and box width of fontASize; callers that need another position
     * or width set it afterwards.
     */
    private CalculateElement createBlankCell(CalculateElement previousCell, PrintReceiptConfig printReceiptConfig) {
        CalculateElement newChild = new CalculateElement(previousCell);
        newChild.receiptText.content = " ";
        newChild.receiptText.printFont = new PrintFont();
        newChild.receiptText.printFont.fontDeformation = FontDeformation.DEFAULT;
        newChild.receiptText.printFont.xFontScale = 1.0F;
        newChild.receiptText.printFont.yFontScale = 1.0F;
        newChild.receiptText.align = Align.LEFT;
        newChild.receiptLayout.measuredContentWidth = printReceiptConfig.getFontASize();
        newChild.receiptLayout.measuredContentX = 0;
        newChild.receiptLayout.xOffset = 0;
        newChild.receiptLayout.openPitchControl = true;
        newChild.receiptLayout.measuredBoxWidth = printReceiptConfig.getFontASize();
        return newChild;
    }

    private CalculateElement cloneWithContent(CalculateElement receiptData, String content, Measurer measurer, int rightPitch) {
        CalculateElement element = new CalculateElement(receiptData);
        element.receiptText.content = content;
        element.receiptText.printFont.fontDeformation = FontDeformation.DEFAULT;
        element.receiptText.align = Align.LEFT;
        element.receiptLayout.measuredContentWidth = measurer.measure(content, element.receiptText.printFont).width;
        element.receiptLayout.measuredBoxWidth = element.receiptLayout.measuredContentWidth;
        // x and xOffset advance by the new piece's own measured width, placing each clone one
        // own-width to the right of the element it was copied from.
        element.receiptLayout.measuredContentX += element.receiptLayout.measuredContentWidth;
        element.receiptLayout.xOffset += element.receiptLayout.measuredContentWidth;
        element.receiptLayout.rightPitch = rightPitch;
        element.receiptLayout.openPitchControl = true;
        return element;
    }
}
