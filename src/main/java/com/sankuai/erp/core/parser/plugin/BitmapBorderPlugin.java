/*
 * Turns text borders into standalone bitmap elements for bitmap printing. apply first asks
 * hasUniformBorder whether every bordered top-level text element shares one border width. If it
 * does, a single rectangle is built from the first bordered element; otherwise one rectangle is
 * inserted in front of each bordered element. Each rectangle comes from createBorderRect as an
 * element with id "rect" that carries a line bitmap sized to the framed element's measured box.
 * Finally clearBorderWidth sets borderWidth to zero on all text, nested children included, so the
 * border remains only as the inserted image elements.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LineStyle;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.ImageTools;
import com.sankuai.erp.core.utils.CollectionUtil;

import java.util.List;

/**
 * 边框位图处理插件
 */
public class BitmapBorderPlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {

    /**
     * Changes the element list in place: rectangles are inserted ahead of the elements they frame
     * and carry the id that RectSortPlugin collects.
     */
    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams receiptParams) throws Exception {
        // 确定打印模式的匹配性
        if (!receiptParams.isBitmap() || CollectionUtil.isAnyEmpty(calculateReceiptData.getElements())) {
            // Outside bitmap mode, or with no elements, the list is left untouched and border
            // widths are kept as they are.
            return;
        }
        List<CalculateElement> elements = calculateReceiptData.getElements();
        // Example: bordered widths 2, 0, 2 count as uniform and give one rectangle; widths 2 and 3
        // are not uniform and give one rectangle per bordered element. With no bordered element at
        // all, hasUniformBorder is false and addBorderRects finds nothing to insert.
        if (hasUniformBorder(elements)) {
            // 统一边框，在第一个带边框的元素前插入边框
            addFirstBorderRect(elements);
        } else {
            // 非统一边框，每个带边框的元素前插入边框
            addBorderRects(elements);
        }
        // 清理边框属性
        clearBorderWidth(elements);
    }

    /**
     * 判断是否拥有统一边框
     *
     * @param elements 元素
     * @return 是否拥有统一边框
     */
    private boolean hasUniformBorder(List<CalculateElement> elements) {
        // -1 means no bordered element has been seen yet; the value stays non-positive unless some
        // text has a border.
        int commonBorderWidth = -1;
        for (CalculateElement calculateElement : elements) {
            if (calculateElement.receiptText == null) {
                continue;
            }
            // Elements without text, and text whose width is zero or negative, are skipped, so
            // they never break uniformity.
            if (calculateElement.receiptText.borderWidth <= 0) {
                continue;
            }
            // Only the width is compared, so elements judged uniform may still have different
            // border styles.
            if (commonBorderWidth > 0 && (calculateElement.receiptText.borderWidth != commonBorderWidth)) {
                // 宽度不同返回false
                return false;
            }
            commonBorderWidth = calculateElement.receiptText.borderWidth;
        }
        // Example: widths 0, 3, 3 leave 3 and give true; all-zero widths leave -1 and give false.
        return commonBorderWidth > 0;
    }

    /**
     * 在第一个带边框的元素前插入边框
     *
     * @param elements 元素
     */
    private void addFirstBorderRect(List<CalculateElement> elements) {
        for (int i = 0; i < elements.size(); i++) {
            CalculateElement calculateElement = elements.get(i);
            if (calculateElement.receiptText == null) {
                continue;
            }
            if (calculateElement.receiptText.borderWidth <= 0) {
                continue;
            }
            // Uses the element's measured box, so receiptLayout must already be measured; only the
            // first bordered element's size and style are used, even when later elements share the
            // width.
            CalculateElement rectCalculateElement = createBorderRect(calculateElement.receiptLayout.measuredBoxX, calculateElement.receiptLayout.measuredBoxY,
                    calculateElement.receiptLayout.measuredBoxWidth, calculateElement.receiptLayout.measuredBoxHeight,
                    calculateElement.receiptText.borderWidth, calculateElement.receiptText.borderStyle);
            // Inserting at i shifts the bordered element to i+1; the break stops the loop at once,
            // so that element is never visited again.
            elements.add(i, rectCalculateElement);
            break;
        }
    }

    /**
     * 向上插入位图边框
     *
     * @param elements 元素
     */
    private void addBorderRects(List<CalculateElement> elements) {
        for (int i = 0; i < elements.size(); i++) {
            CalculateElement calculateElement = elements.get(i);
            if (calculateElement.receiptText == null) {
                continue;
            }
            if (calculateElement.receiptText.borderWidth <= 0) {
                continue;
            }
            CalculateElement rectCalculateElement = createBorderRect(calculateElement.receiptLayout.measuredBoxX, calculateElement.receiptLayout.measuredBoxY,
                    calculateElement.receiptLayout.measuredBoxWidth, calculateElement.receiptLayout.measuredBoxHeight,
                    calculateElement.receiptText.borderWidth, calculateElement.receiptText.borderStyle);
            // Insertion puts the rectangle at i and pushes the bordered element to i+1.
            elements.add(i, rectCalculateElement);
            // Steps over the element just shifted, so together with the loop's own increment the
            // next check lands on the element after it. Example: [A, B] with A bordered becomes
            // [rect, A, B], and the next iteration reads B at index 2. Without this skip, A would
            // be found again at index 1 and rectangles would be inserted without end.
            i++;
        }
    }

    /**
     * 创建边框
     *
     * @return CalculateElement
     */
    private CalculateElement createBorderRect(int measuredBoxX, int measuredBoxY, int measuredBoxWidth,
                                              int measuredBoxHeight, int width, LineStyle lineStyle) {
        CalculateElement rectCalculateElement = new CalculateElement();
        // RectSortPlugin recognises rectangles by exactly this id.
        rectCalculateElement.elementId = "rect";
        ReceiptLayout receiptLayout = new ReceiptLayout(measuredBoxX, measuredBoxY, measuredBoxWidth, measuredBoxHeight, measuredBoxWidth, measuredBoxHeight);
        // The box fields are set explicitly after construction, so the box is the given rectangle
        // whatever the constructor does with its six arguments.
        receiptLayout.measuredBoxX = measuredBoxX;
        receiptLayout.measuredBoxY = measuredBoxY;
        receiptLayout.measuredBoxWidth = measuredBoxWidth;
        receiptLayout.measuredBoxHeight = measuredBoxHeight;

        // The content area equals the box, leaving no inset between the two.
        receiptLayout.measuredContentX = measuredBoxX;
        receiptLayout.measuredContentY = measuredBoxY;
        receiptLayout.measuredContentWidth = measuredBoxWidth;
        receiptLayout.measuredContentHeight = measuredBoxHeight;

        ReceiptImage receiptImage = new ReceiptImage();
        receiptImage.borderWidth = width;
        // The image size equals the box size, so the line bitmap covers the whole area of the
        // framed element.
        receiptImage.imageWidth = measuredBoxWidth;
        receiptImage.imageHeight = measuredBoxHeight;
        receiptImage.lineStyle = lineStyle;

        // The bitmap is drawn here, once per rectangle, from the width, height, line width and
        // style.
        receiptImage.bitmap = ImageTools.createLineBitmap(receiptImage.imageWidth, receiptImage.imageHeight,
                receiptImage.borderWidth, receiptImage.lineStyle);
        rectCalculateElement.receiptImage = receiptImage;
        rectCalculateElement.receiptLayout = receiptLayout;
        return rectCalculateElement;
    }

    /**
     * 递归修改所有元素的边框为 0
     *
     * @param calculateElements 元素
     */
    private void clearBorderWidth(List<CalculateElement> calculateElements) {
        // A child list may be null, and that ends the recursion for that branch.
        if (calculateElements == null) {
            return;
        }

        for (CalculateElement calculateElement : calculateElements) {
            if (calculateElement.receiptText != null) {
                calculateElement.receiptText.borderWidth = 0;
            }
            // Recurses into children even though only top-level elements received rectangles, so
            // nested borders are cleared too.
            clearBorderWidth(calculateElement.childElements);
        }
    }
}
