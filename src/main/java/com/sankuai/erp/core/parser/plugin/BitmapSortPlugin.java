/*
 * Reorders a receipt's top-level elements so that all absolutely positioned ones come before the
 * others, keeping the original order inside each group. The new list is stored back on the receipt
 * data; null data or a null element list throws.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 自适应元素排序实现
 *
 */
public class BitmapSortPlugin implements ReceiptPlugin<PrintReceiptData<PrintElement>> {

    @Override
    public void apply(PrintReceiptData<PrintElement> printReceiptData, PrintReceiptParams printReceiptParams) {
        if (printReceiptData == null) {
            throw new NullPointerException("BitmapSortPlugin -> receiptData is null");
        }

        List<PrintElement> receiptElements = printReceiptData.getElements();
        if (receiptElements == null) {
            throw new NullPointerException("BitmapSortPlugin -> No element");
        }
        //绝对定位元素排在相对定位元素之前
        receiptElements = this.sortAbsoluteFirst(receiptElements);
        printReceiptData.setElements(receiptElements);
    }

    private List<PrintElement> sortAbsoluteFirst(List<PrintElement> printElements) {
        // A stable two-bucket partition. Null elements and elements with a null layout are
        // dropped, and anything not ABSOLUTE counts as relative.
        List<PrintElement> absoluteLayoutElements = new ArrayList<>();
        List<PrintElement> relativeLayoutElements = new ArrayList<>();
        for (PrintElement element : printElements) {
            if (element == null || element.receiptLayout == null) {
                //忽略空
                continue;
            }
            if (element.receiptLayout.layoutType == LayoutType.ABSOLUTE) {
                absoluteLayoutElements.add(element);
            } else {
                relativeLayoutElements.add(element);
            }
        }
        absoluteLayoutElements.addAll(relativeLayoutElements);
        // The absolute list, extended with the relative ones, becomes the new element list; the
        // input list itself is not modified.
        return absoluteLayoutElements;
    }
}
