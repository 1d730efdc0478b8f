/*
 * 元素计算器：把一个解析好的打印元素排版成带位置的计算元素；getElementType 是它处理的元素类型（标签名），
 * 也写进结果元素的 elementId。
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;

public interface ReceiptCalculator<T extends CalculateElement, S extends PrintElement> {

    /**
     * Gets the parsed element and the receipt params, which also pick the measurer;
     * GroupCalculator treats a null or empty result as nothing to place.
     */
    CalculateReceiptData<T> calculate(S printElement, PrintReceiptParams printReceiptParams);

    /**
     * GroupCalculator registers each calculator under this value.
     */
    String getElementType();
}
