/*
 * cut 切纸的计算：一个不占高度的切纸元素，写出时为指令集的切纸指令。
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;

import java.util.Collections;

public class CutCalculator extends AbstractCalculator<CalculateElement, PrintElement> {

    @Override
    protected CalculateReceiptData<CalculateElement> calculateElement(PrintElement printElement, PrintReceiptParams printReceiptParams) {
        // No text or image is set, only a default layout, so the element is just a marker in the
        // result.
        final CalculateElement element = new CalculateElement();
        element.receiptLayout = ReceiptLayout.defaultLayout();
        // The elementId cut is what routes this element in DataGenerator to CutElement, which
        // calls writeCut.
        element.elementId = getElementType();
        final CalculateReceiptData<CalculateElement> data = new CalculateReceiptData<>();
        // singletonList is immutable, so a caller that adds to or sorts this elements list gets
        // UnsupportedOperationException.
        data.setElements(Collections.singletonList(element));
        return data;
    }

    @Override
    public String getElementType() {
        return "cut";
    }
}
