/*
 * Runs the shared flow for one print element. calculate rejects a null element, then hands the
 * work to the subclass's calculateElement. On the returned elements it sums the heights of
 * RELATIVE-layout ones and measures their horizontal span, which become the result's height and
 * width. If the subclass returns null or no elements, the caller gets a fresh empty result.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Collection;
import java.util.List;

/**
 * 单个元素的数据填充处理流程，
 */
public abstract class BaseElementCalculator<T extends CalculateElement, S extends PrintElement>
    implements ElementCalculator<T, S> {

    private static final Logger logger = LoggerFactory.getLogger("AbstractCalculator");

    @Override
    public CalculateReceiptData<T> calculate(S printElement, PrintReceiptParams mParams) {
        if (printElement == null) {
            logger.error("calculate() -> printElement is null");
            return new CalculateReceiptData<>();
        }

        // 为BaseElementCalculate补充一层。为调用方提供普遍的数据结构
        CalculateReceiptData<T> result = calculateElement(printElement, mParams);
        if (result != null) {
            List<T> elements = result.getElements();
            // An empty element list drops the subclass result and falls through to an empty
            // result.
            if (!CollectionUtil.isEmpty(elements, new Collection[0])) {
                List<T> calculateElements = result.getElements();
                int min = Integer.MAX_VALUE;
                int max = Integer.MIN_VALUE;
                int mHeight = 0;
                for (T printPrintElementBean : calculateElements) {
                    ReceiptLayout receiptLayout = printPrintElementBean.receiptLayout;
                    // Only RELATIVE elements add to the size; elements with other layout types are
                    // skipped.
                    if (receiptLayout.layoutType == LayoutType.RELATIVE) {
                        mHeight += receiptLayout.height;
                        min = Math.min(min, printPrintElementBean.receiptLayout.x);
                        // Example: one element at x=0 with width 100 and margins 5+5 reaches 110,
                        // another at x=20 with width 50 reaches 70, so the span is 110 - 0 = 110.
                        max = Math.max(max, printPrintElementBean.receiptLayout.x +
                            printPrintElementBean.receiptLayout.measureWidth +
                            printPrintElementBean.receiptLayout.marginStart +
                            printPrintElementBean.receiptLayout.marginEnd);
                    }
                }
                // If no element was RELATIVE, min is still MAX_VALUE, and width is set to 0 to
                // avoid subtracting the sentinels.
                result.setWidth(min == Integer.MAX_VALUE ? 0 : max - min);
                result.setHeight(mHeight);
                return result;
            }
        }
        return new CalculateReceiptData<>();
    }

    /**
     * Subclasses build the element data; returning null or no elements makes calculate return an
     * empty result.
     */
    protected abstract CalculateReceiptData<T> calculateElement(S printElement, PrintReceiptParams mParams);
}
