/*
 * Split handler that cuts the page where the print color changes. It scans backwards from the last
 * element to find the trailing run that shares the last element's color. It returns the top of
 * that run as the split height and sets the init parameter's color to that of the elements above
 * it. Integer.MAX_VALUE means no split is proposed.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.ElementUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.List;

/**
 * 颜色分页处理
 *
 */
public class ColorSplitHandler implements ReceiptSplitHandler {

    /**
     * 日志工具
     */
    private static final Logger2 log = LoggerFactory2.getLogger("ColorSplitHandler");

    @Override
    public int measureSplitHeight(CalculateReceiptData calculateReceiptData) {

        if (calculateReceiptData == null) {
            log.error("apply() -> calculateReceiptData is null");
            return Integer.MAX_VALUE;
        }
        if (calculateReceiptData.getElements() == null) {
            log.error("apply() -> calculateElements is null");
            return Integer.MAX_VALUE;
        }
        if (calculateReceiptData.getInitParameter() == null) {
            log.error("apply() -> receiptInitParameter is null");
            return Integer.MAX_VALUE;
        }

        //兼容分颜色打印
        ReceiptInitParameter receiptInitParameter = calculateReceiptData.getInitParameter();

        // 获取所有元素的集合
        List<CalculateElement> calculateElements = calculateReceiptData.getElements();
        if (CollectionUtil.isAnyEmpty(calculateElements)) {
            return Integer.MAX_VALUE;
        }
        // Starts at the full relative height and drops to the smallest measuredContentY of the
        // trailing same-color run.
        final int relativeElementsHeight = calculateReceiptData.getRelativeElementsHeight();
        int lastLayoutY = relativeElementsHeight;
        int calculateElementSize = calculateElements.size();
        boolean lastElementIsColor = ElementUtils.hasColor(calculateElements.get(calculateElementSize - 1));
        //从后往前找到颜色变化的位置
        for (int i = calculateElementSize - 1; i >= 0; i--) {
            CalculateElement calculateElement = calculateElements.get(i);

            // Absolute elements are skipped here, though the reference color comes from the last
            // element even if it is absolute.
            if (calculateElement.receiptLayout.layoutType == LayoutType.ABSOLUTE) {
                continue;
            }

            boolean currentElementIsColor = ElementUtils.hasColor(calculateElement);

            // Example: elements at y 0 without color and at 100 and 200 with color. Scanning 200
            // then 100 gives lastLayoutY 100; the element at 0 differs, so color is set to false
            // and 100 is returned.
            if (lastElementIsColor != currentElementIsColor) {
                receiptInitParameter.setColor(!lastElementIsColor);
                return lastLayoutY;
            }

            log.debug("高度从{}减到{}", lastLayoutY, Math.min(lastLayoutY, calculateElement.receiptLayout.measuredContentY));
            lastLayoutY = Math.min(lastLayoutY, calculateElement.receiptLayout.measuredContentY);
        }
        // One color throughout: the init parameter takes that color and no split is proposed.
        receiptInitParameter.setColor(lastElementIsColor);
        return Integer.MAX_VALUE;
    }
}
