/*
 * Drops top-level elements whose content reaches below the configured receipt height. The bottom
 * edge is measuredContentY plus measuredContentHeight, and the elements that survive replace the
 * original list.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tspl的限制高度
 */
public class HeightLimitPlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {
    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams receiptParams) throws Exception {
        if (calculateReceiptData == null) {
            throw new NullPointerException("TsplInstructionLimitHeightPlugin -> receiptData is null");
        }

        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (elements == null) {
            throw new NullPointerException("TsplInstructionLimitHeightPlugin -> No element");
        }

        PrintReceiptConfig printReceiptConfig = receiptParams.getPrintReceiptConfig();
        if (printReceiptConfig == null) {
            throw new NullPointerException("TsplInstructionLimitHeightPlugin -> printReceiptConfig is null");
        }

        // 获取纸张高度
        int receiptHeight = printReceiptConfig.getReceiptHeight();

        // A new list is built and set back, so the original list object is not modified.
        List<CalculateElement> outElementList = new ArrayList<>();
        for (CalculateElement calculateElement : elements) {

            ReceiptLayout receiptLayout = calculateElement.receiptLayout;

            int bottom = receiptLayout.measuredContentY + receiptLayout.measuredContentHeight;
            // An element that ends exactly at the height is kept. Example: with height 400, y 370
            // + h 30 = 400 is kept, while y 380 + h 30 = 410 is dropped. Children are not checked
            // on their own; they stay or go with their parent.
            if (bottom <= receiptHeight) {
                outElementList.add(calculateElement);
            }
        }

        calculateReceiptData.setElements(outElementList);
    }
}
