/*
 * Chooses the split height for a calculated receipt. It returns maxHeight once the relative
 * elements' height reaches it, and Integer.MAX_VALUE otherwise or when the data is null. For
 * example, with maxHeight 1000, a height of 1200 gives 1000 and a height of 800 gives
 * Integer.MAX_VALUE.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 返回最大拆分高度
 *
 */
public class MaxHeightSplitHandler implements ReceiptSplitHandler {

    private static final Logger2 logger = LoggerFactory2.getLogger("MaxHeightSplitHandler");

    private final int maxHeight;

    public MaxHeightSplitHandler(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public int measureSplitHeight(CalculateReceiptData calculateReceiptData) {
        int splitHeight = Integer.MAX_VALUE;

        if (calculateReceiptData == null) {
            logger.error("apply() -> calculateReceiptData is null");
            return splitHeight;
        }
        int relativeElementsHeight = calculateReceiptData.getRelativeElementsHeight();
        if (relativeElementsHeight >= maxHeight) {
            splitHeight = maxHeight;
        }
        return splitHeight;
    }
}
