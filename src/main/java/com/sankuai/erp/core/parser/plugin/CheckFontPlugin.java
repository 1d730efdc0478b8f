/*
 * Fills in font typefaces from the receipt's init parameter across the whole element tree. Every
 * element with text keeps its own typeface if set and otherwise takes the receipt's. In both cases
 * the receipt's typeface is recorded as rootTypefaceName.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.utils.PrinterTextUtils;

import java.util.List;

/**
 * 校验元素字体
 *
 */
public class CheckFontPlugin implements ReceiptPlugin<PrintReceiptData<PrintElement>> {

    @Override
    public void apply(PrintReceiptData<PrintElement> receiptData,
                      PrintReceiptParams printReceiptParams) throws Exception {

        if (receiptData == null) {
            throw new NullPointerException("CheckFontPlugin -> receiptData is null");
        }

        List<PrintElement> receiptElements = receiptData.getElements();
        if (receiptElements == null) {
            throw new NullPointerException("CheckFontPlugin -> No element");
        }

        ReceiptInitParameter receiptInitParameter = receiptData.getReceiptInitParameter();
        // No init parameter, or an empty typeface, leaves every font untouched.
        if (receiptInitParameter == null || PrinterTextUtils.isEmpty(receiptInitParameter.typeface)) {
            return;
        }

        applyTypeface(receiptElements, receiptInitParameter);
    }

    /**
     * 设置打印字体，优先使用元素本身字体
     */
    private void applyTypeface(List<PrintElement> printElements, ReceiptInitParameter receiptInitParameter) {

        for (PrintElement element : printElements) {
            if (element == null) {
                continue;
            }

            if (null != element.receiptText) {
                // Requires printFont to be present whenever receiptText is. rootTypefaceName is
                // overwritten unconditionally, while typeface is set only when empty.
                PrintFont printFont = element.receiptText.printFont;
                if (PrinterTextUtils.isEmpty(printFont.typeface)) {
                    printFont.typeface = receiptInitParameter.typeface;
                }

                printFont.rootTypefaceName = receiptInitParameter.typeface;
            }

            // Recursion reaches nested children at any depth; null entries are skipped by the
            // check above.
            if (null != element.childElements) {
                applyTypeface(element.childElements, receiptInitParameter);
            }
        }

    }

}
