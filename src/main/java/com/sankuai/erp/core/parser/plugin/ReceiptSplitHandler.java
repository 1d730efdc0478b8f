/*
 * 票据切分处理器：按已排版的票据数据给出本次切分的高度，不需要切分时返回 Integer.MAX_VALUE。
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateReceiptData;

public interface ReceiptSplitHandler {

    /**
     * Takes a raw CalculateReceiptData, so data of any element type can be passed.
     */
    int measureSplitHeight(CalculateReceiptData calculateReceiptData);
}
