/*
 * Turns horizontal gaps between neighbouring calculated elements into explicit space elements.
 * insertSpacers walks one level left to right, recursing into children first, and keeps the layout
 * of the last element placed as siblingEl. The distance from that element's right end to the
 * current element's x, counted in whole units of 12, becomes a spacer of that many spaces placed
 * before the current element. When absolute-area printing is enabled, a container with a gap is
 * replaced by a tr holding the spacer and the container as two tds. apply stores the rebuilt list
 * back into the data.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.ElementUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.List;

/**
 * 间距插件 解析receiptdata将element中的间距转化成空格节点
 *
 */
public class SpacingPlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {

    private static final Logger2 logger = LoggerFactory2.getLogger("EscResultSpacePlugin");

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams printReceiptParams) throws Exception {
        if (calculateReceiptData == null) {
            logger.error("apply() -> calculateReceiptData is null");
            return;
        }
        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (elements == null) {
            logger.error("apply() -> No element");
            return;
        }
        List<CalculateElement> newElements = insertSpacers(elements);
        calculateReceiptData.setElements(newElements);

    }

    private List<CalculateElement> insertSpacers(List<CalculateElement> elements) {
        ReceiptLayout siblingEl = ReceiptLayout.defaultLayout();
        List<CalculateElement> newEls = new ArrayList<>();
        for (CalculateElement currentEl : elements) {
            // Graphic elements pass through untouched: they are not recursed into and do not
            // become siblingEl.
            if (ElementUtils.isGraphicElement(currentEl.elementId)) {
                newEls.add(currentEl);
                continue;
            }
            boolean isContainer = ElementUtils.isContainerElement(currentEl.elementId);
            ReceiptLayout currentLayout = currentEl.receiptLayout;
            List<CalculateElement> childElements = currentEl.childElements;
            if (!CollectionUtil.isAnyEmpty(childElements)) {
                currentEl.childElements = insertSpacers(childElements);
            }
            if (currentLayout == null) {
                currentLayout = ReceiptLayout.defaultLayout();
            }
            // A container measures its gap from a fresh default layout rather than from the
            // previous sibling.
            if (isContainer) {
                siblingEl = ReceiptLayout.defaultLayout();
            }
            // With absolute-area printing on, every non-graphic element with text is forced to
            // left alignment, including ones with no gap.
            if (Environment.CONFIG.isEnableAbsoluteAreaPrint()) {
                if (currentEl.receiptText != null) {
                    currentEl.receiptText.align = Align.LEFT;
                }
            }
            // For example, a sibling at x 0 with width 24 and the current element at x 60 give (60
            // - 24) / 12 = 3 spaces, 36 wide. Gaps under 12, or negative ones, give 0 through
            // integer division and add nothing.
            int holeCount = (currentLayout.measuredContentX - (siblingEl.measuredContentX + siblingEl.measuredContentWidth)) / 12;
            if (holeCount > 0) {
                CalculateElement spacerElement = createSpacerElement(siblingEl, currentEl, currentLayout, holeCount);
                if (spacerElement != null) {
                    newEls.add(spacerElement);
                    //容器类的占位符节点已包含原节点，不再添加原节点，也不给siblingEl赋值
                    if (isContainer) {
                        continue;
                    }
                } else {
                    newEls.add(currentEl);
                    continue;
                }
            }

            newEls.add(currentEl);
            // A default layout used for a null receiptLayout becomes the sibling, but it is not
            // written back to the element.
            siblingEl = currentLayout;
        }
        return newEls;

    }

    private CalculateElement createSpacerElement(ReceiptLayout siblingLayout, CalculateElement currentElement, ReceiptLayout currentLayout, int holeCount) {
        ReceiptText text = createSpacerText(holeCount);
        ReceiptLayout layout = ReceiptLayout.copyWith(currentLayout, siblingLayout.measuredContentWidth + siblingLayout.x, currentLayout.y, currentLayout.width, currentLayout.height, holeCount * 12, currentLayout.heightPx);
        layout.measuredContentWidth = holeCount * 12;
        // The spacer starts exactly at the sibling's right end and is holeCount * 12 wide, filling
        // the gap up to the current element.
        layout.measuredContentX = siblingLayout.measuredContentX + siblingLayout.measuredContentWidth;

        CalculateElement element = new CalculateElement();
        element.elementId = currentElement.elementId;
        element.receiptText = text;
        element.receiptLayout = layout;
        if (ElementUtils.isContainerElement(currentElement.elementId)) {
            //如果该配置未开启，不需要占位符
            if (Environment.CONFIG.isEnableAbsoluteAreaPrint()) {
                CalculateElement newEl = new CalculateElement();
                List<CalculateElement> childEls = new ArrayList<>();
                element.elementId = "td";
                childEls.add(element);

                // The container's copy becomes the second td with left alignment, and the wrapping
                // tr takes a layout built from the copy's layout.
                CalculateElement currentNewEl = new CalculateElement(currentElement);
                if (currentNewEl.receiptText != null) {
                    currentNewEl.receiptText.align = Align.LEFT;
                }
                currentNewEl.elementId = "td";
                childEls.add(currentNewEl);

                newEl.elementId = "tr";
                newEl.receiptLayout = new ReceiptLayout(currentNewEl.receiptLayout);
                newEl.childElements = childEls;
                return newEl;
            } else {
                return null;
            }
        }
        return element;
    }

    private ReceiptText createSpacerText(int holeCount) {
        ReceiptText text = new ReceiptText();
        text.content = PrinterTextUtils.spaces(holeCount);
        text.align = Align.LEFT;
        PrintFont printFont = new PrintFont();
        printFont.fontDeformation = FontDeformation.DEFAULT;
        printFont.yFontScale = 1.0f;
        printFont.xFontScale = 1.0f;
        text.printFont = printFont;
        return text;
    }
}
