/*
 * Rewrites a receipt's calculated element tree so that horizontal gaps between neighbouring
 * elements become explicit runs of spaces. layoutElements walks each list in order, and recurses
 * into child lists first. It keeps the layout of the last placed element as a reference point, and
 * when an element starts to the right of that element's right edge it inserts a spacer as wide as
 * the gap. For block elements the spacer and a copy of the element are wrapped in a "tr" row of
 * two "td" cells, but only when absolute-area printing is enabled; otherwise the element is kept
 * without a spacer. Image elements pass through untouched.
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
import com.sankuai.erp.core.utils.ReceiptElementFactory;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 插入空格元素
 */
public class EscResultSpacePlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {
    private static final Logger logger = LoggerFactory.getLogger("EscResultSpacePlugin");


    /**
     * Leaves the data unchanged and only logs when either the data or its element list is null;
     * otherwise swaps in a newly built list, so the original list object is not modified.
     */
    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams params) throws Exception {
        if (calculateReceiptData == null) {
            logger.error("apply() -> calculateReceiptData is null");
            return;
        }
        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (elements == null) {
            logger.error("apply() -> No element");
            return;
        }

        calculateReceiptData.setElements(layoutElements(elements));
    }

    /**
     * 构造layout
     */
    private List<CalculateElement> layoutElements(List<CalculateElement> elements) {

        List<CalculateElement> layoutResultElements = new ArrayList<>();

        //上个元素layout信息，初始为0
        ReceiptLayout distReceiptLayout = new ReceiptLayout();
        // distReceiptLayout starts as an empty layout, so the first gap in each list is measured
        // from position 0.
        for (CalculateElement e : elements) {
            // Images are kept as they are and do not move the reference point, so the next gap is
            // measured from the element before the image.
            if (ReceiptElementFactory.isImageElement(e.elementId)) {
                layoutResultElements.add(e);
                continue;
            }

            boolean isBlockElement = ReceiptElementFactory.isBlockElement(e.elementId);
            ReceiptLayout receiptLayout = e.receiptLayout;
            List<CalculateElement> childElements = e.childElements;
            // Children are laid out with their own reference point starting at 0, independent of
            // this list's position.
            if (!CollectionUtil.isEmpty(childElements)) {
                e.childElements = layoutElements(childElements);
            }

            // A missing layout is treated locally as x 0 and width 0, so it never produces a gap;
            // e.receiptLayout itself stays null.
            if (receiptLayout == null) {
                receiptLayout = new ReceiptLayout();
            }

            //新开一行
            if (isBlockElement) {
                // A block element starts a new line, so its gap is measured from position 0 rather
                // than from the previous element.
                distReceiptLayout = new ReceiptLayout();
            }

            // Gap between the previous right edge and this element's start, e.g. previous x 10 and
            // measureWidth 20 with current x 45 gives dx 15; zero or negative (touching or
            // overlapping) adds no spacer.
            int dx = receiptLayout.x - (distReceiptLayout.x + distReceiptLayout.measureWidth);

            if (dx > 0) {
                CalculateElement element = createSpacerElement(distReceiptLayout, e, receiptLayout, dx);
                // Null only happens for a block element when absolute-area printing is off; the
                // element is kept without a spacer, and because continue skips the update below,
                // the reference point is not moved.
                if (element == null) {
                    layoutResultElements.add(e);
                    continue;
                }

                layoutResultElements.add(element);

                // For a block element the returned row already holds a copy of e, so e itself must
                // not be added again; only the reference point moves.
                if (isBlockElement) {
                    distReceiptLayout = receiptLayout;
                    continue;
                }
            }

            layoutResultElements.add(e);

            // Elements added directly, or as a row cell, move the reference point that the next gap
            // is measured from.
            distReceiptLayout = receiptLayout;
        }
        return layoutResultElements;
    }

    /**
     * The spacer copies the current element's layout, then takes width dx and starts at the
     * previous right edge, so with 10 + 20 = 30 and dx 15 it ends exactly at the current x of 45.
     */
    private CalculateElement createSpacerElement(ReceiptLayout distReceiptLayout, CalculateElement e, ReceiptLayout receiptLayout, int dx) {

        ReceiptText receiptText = createSpacerText(dx);

        ReceiptLayout spaceReceiptLayout = new ReceiptLayout(receiptLayout);
        spaceReceiptLayout.userCustomWidth = dx;
        spaceReceiptLayout.measureWidth = dx;
        spaceReceiptLayout.x = distReceiptLayout.x + distReceiptLayout.measureWidth;


        CalculateElement spaceElement = new CalculateElement();
        // A non-block spacer keeps the element's id so it is handled like the element it precedes.
        spaceElement.elementId = e.elementId;
        spaceElement.receiptText = receiptText;
        spaceElement.receiptLayout = spaceReceiptLayout;

        //非块级元素，直接打印空格
        if (!ReceiptElementFactory.isBlockElement(e.elementId)) {
            return spaceElement;
        }

        if (!Environment.CONFIG.isEnableAbsoluteAreaPrint()) {
            return null;
        }


        //块级元素先构造表格
        CalculateElement tableElement = new CalculateElement();
        List<CalculateElement> childElements = new ArrayList<>();
        spaceElement.elementId = "td";
        childElements.add(spaceElement);

        //当前元素处理
        CalculateElement contentElement = new CalculateElement(e);
        if (contentElement.receiptText != null) {
            contentElement.receiptText.align = Align.LEFT;
        }
        contentElement.elementId = "td";
        childElements.add(contentElement);

        tableElement.elementId = "tr";
        // The row takes its layout from a copy of the content element's layout.
        tableElement.receiptLayout = new ReceiptLayout(contentElement.receiptLayout);
        tableElement.childElements = childElements;

        return tableElement;
    }

    /**
     * Builds the spacer text with left alignment and a default font at scale 1 on both axes, so
     * the spaces are not enlarged by any font setting of the element being padded.
     */
    private ReceiptText createSpacerText(int dx) {

        ReceiptText receiptText = new ReceiptText();
        receiptText.content = StringUtils2.spaces(dx);
        receiptText.align = Align.LEFT;
        PrintFont printFont = new PrintFont();
        printFont.fontDeformation = FontDeformation.DEFAULT;
        printFont.yFontScale = 1;
        printFont.xFontScale = 1;
        receiptText.printFont = printFont;
        return receiptText;
    }


}
