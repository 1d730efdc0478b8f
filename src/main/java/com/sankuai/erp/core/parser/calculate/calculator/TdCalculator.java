/*
 * Computes one table cell. A cell with text goes through the inherited text calculation, and a
 * cell with only an image goes through a new ImgCalculator on each call. A cell with neither
 * yields null. Text takes precedence when both are present.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class TdCalculator extends TextCalculator {

    @Override
    protected CalculateReceiptData<CalculateElement> calculateElement(PrintElement ptElement, PrintReceiptParams params) {
        CalculateReceiptData<CalculateElement> calculateElements = null;
        final ReceiptText receiptText = ptElement.receiptText;
        final ReceiptImage receiptImage = ptElement.receiptImage;
        if (receiptText != null) {
            calculateElements = super.calculateElement(ptElement, params);
        } else if (receiptImage != null) {
            calculateElements = new ImgCalculator().calculateElement(ptElement, params);
            // Only the first result element is adjusted. If its box is wider than the cell, its
            // content is moved left by half the excess and its box is clamped to the cell. For
            // example, a 300 image in a 200 cell moves x left by 50 and sets the box width to 200.
            if(CollectionUtil.isNotEmpty(calculateElements.getElements())){
                final ReceiptLayout receiptLayout = CollectionUtil.firstOrThrow(calculateElements.getElements()).receiptLayout;
                if(receiptLayout.measuredBoxWidth > ptElement.receiptLayout.measuredBoxWidth){
                    receiptLayout.measuredContentX -= (receiptLayout.measuredBoxWidth - ptElement.receiptLayout.measuredBoxWidth)/2;
                    receiptLayout.measuredBoxWidth = ptElement.receiptLayout.measuredBoxWidth;
                }
            }
        }
        return calculateElements;
    }

    @Override
    public String getElementType() {
        return "td";
    }

    @Override
    protected Logger2 createLogger() {
        return LoggerFactory2.getLogger("TdCalculator");
    }
}
