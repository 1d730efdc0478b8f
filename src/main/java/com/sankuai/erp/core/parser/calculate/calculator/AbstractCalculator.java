/*
 * Runs the layout steps shared by every element calculator. It sizes the element's box against the
 * receipt width, lets the subclass lay out content inside the box, then moves the results into
 * receipt coordinates. The box width and height are written onto printElement.receiptLayout before
 * calculateElement runs, so subclasses can read them there. After the subclass returns, an
 * unbounded height is replaced by the tallest inner content and every element is shifted by the
 * box start. The extent of the RELATIVE elements is then stored on the result.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

/**
 * 小票配置统一处理 和具体器件 计算 算法解耦
 *
 */
public abstract class AbstractCalculator<T extends CalculateElement, S extends PrintElement> implements ReceiptCalculator<T, S> {

    private static final Logger logger = LoggerFactory.getLogger("AbstractCalculator");

    @Override
    public CalculateReceiptData<T> calculate(S printElement, PrintReceiptParams printReceiptParams) {
        if (printElement == null) {
            logger.error("calculate() -> printElement is null");
            return new CalculateReceiptData<>();
        }

        ReceiptLayout printElementReceiptLayout = printElement.receiptLayout;
        printElementReceiptLayout.measuredBoxWidth = computeMeasuredBoxWidth(printElementReceiptLayout, printReceiptParams.getPrintReceiptConfig());
        // A heightPx of zero or less means no fixed height, and Integer.MAX_VALUE marks the box as
        // unbounded until the content has been measured.
        printElementReceiptLayout.measuredBoxHeight = (printElementReceiptLayout.heightPx <= 0) ? Integer.MAX_VALUE : printElementReceiptLayout.heightPx;

        CalculateReceiptData<T> calculateReceiptData = calculateElement(printElement, printReceiptParams);
        // A null result and an empty element list both become an empty CalculateReceiptData, so
        // this method never returns null.
        if (calculateReceiptData == null || CollectionUtil.isAnyEmpty(calculateReceiptData.getElements())) {
            return new CalculateReceiptData<>();
        }

        List<T> calculateReceiptDataElements = calculateReceiptData.getElements();

        if (printElementReceiptLayout.heightPx <= 0) {
            /**
             * 排版高度 <= 0 时，取内部元素内容区域（含上下 padding）的最大高度作为 box 高度
             **/
            int boxHeight = Integer.MIN_VALUE;
            for (T calculateElement : calculateReceiptDataElements) {
                ReceiptLayout innerReceiptLayout = calculateElement.receiptLayout;
                // Each element's bottom is content Y plus content height plus top and bottom
                // padding. For example, Y 0, height 40 and paddings 4 and 6 give 50, and the
                // largest such value becomes every element's box height.
                boxHeight = Math.max(boxHeight, innerReceiptLayout.measuredContentY + innerReceiptLayout.measuredContentHeight +
                        innerReceiptLayout.paddingTop + innerReceiptLayout.paddingBottom);
            }
            for (T calculateElement : calculateReceiptDataElements) {
                ReceiptLayout innerReceiptLayout = calculateElement.receiptLayout;
                innerReceiptLayout.measuredBoxHeight = boxHeight;
            }
        }
        for (T calculateElement : calculateReceiptDataElements) {
            // 需把Box开始的坐标x 设置成相对坐标 的开始x坐标
            calculateElement.translateX(printElementReceiptLayout.x > 0 ? printElementReceiptLayout.x : printElementReceiptLayout.xOffset);
            // A negative y leaves vertical positions as the subclass set them.
            if (printElementReceiptLayout.y >= 0) {
                // 需要把Box开始的坐标y 设置成为相对坐标的 开始坐标y
                calculateElement.translateY(printElementReceiptLayout.y);
            }
        }

        // 计算相对坐标内部元素最大宽度和最大高度
        int maxRight = Integer.MIN_VALUE;
        int minLeft = Integer.MAX_VALUE;
        int maxBottom = Integer.MIN_VALUE;
        int minTop = Integer.MAX_VALUE;
        for (T calculateElement : calculateReceiptDataElements) {
            ReceiptLayout innerReceiptLayout = calculateElement.receiptLayout;
            // Only RELATIVE elements count toward the stored width and height; the other elements
            // are still shifted above but are not counted.
            if (innerReceiptLayout.layoutType != LayoutType.RELATIVE) {
                continue;
            }
            minLeft = Math.min(minLeft, innerReceiptLayout.measuredBoxX);
            // The right edge adds both margins to the box X and width.
            maxRight = Math.max(maxRight, innerReceiptLayout.measuredBoxX + innerReceiptLayout.measuredBoxWidth +
                    innerReceiptLayout.marginStart + innerReceiptLayout.marginEnd);
            minTop = Math.min(minTop, innerReceiptLayout.measuredBoxY);
            maxBottom = Math.max(maxBottom, innerReceiptLayout.measuredBoxY + innerReceiptLayout.measuredBoxHeight);
        }
        // 设置元素最大的宽度 和高度
        boolean hasRelative = minLeft != Integer.MAX_VALUE;
        calculateReceiptData.setRelativeElementsWidth(hasRelative ? (maxRight - minLeft) : 0);
        calculateReceiptData.setRelativeElementsHeight(hasRelative ? (maxBottom - minTop) : 0);
        return calculateReceiptData;
    }

    /**
     * 由具体的计算器计算打印元素
     */
    protected abstract CalculateReceiptData<T> calculateElement(S printElement, PrintReceiptParams printReceiptParams);

    private int computeMeasuredBoxWidth(ReceiptLayout receiptLayout, PrintReceiptConfig printReceiptConfig) {
        int startX = receiptLayout.x > 0 ? receiptLayout.x : receiptLayout.xOffset;
        // An explicit widthPx is kept only if it fits after the start offset, otherwise the box
        // takes the rest of the receipt. With receipt 384 and start 20, widthPx 300 stays 300,
        // while widthPx 400 and widthPx 0 both give 364.
        int boxWidth = receiptLayout.widthPx != 0 && (receiptLayout.widthPx + startX <= printReceiptConfig.getReceiptWidth()) ?
                receiptLayout.widthPx : (printReceiptConfig.getReceiptWidth() - startX);
        // A start past the receipt width would give a negative width, which is clamped to 0.
        return Math.max(boxWidth, 0);
    }
}
