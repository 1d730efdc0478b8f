/*
 * Lifts every element whose id is "rect" out of the element tree and places it at the front of the
 * top-level list. collectRects walks the tree depth-first and removes each match from whichever
 * list holds it; apply then inserts the collected rectangles at index 0.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.utils.CollectionUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 将所有的矩形元素移到元素列表的最前面
 */
public class RectSortPlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {
    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams receiptParams) throws Exception {
        // A null data object, a null element list or a missing print config each fails at once
        // with a NullPointerException.
        if (calculateReceiptData == null) {
            throw new NullPointerException("TsplBgRectSortPlugin -> receiptData is null");
        }

        List<CalculateElement> elements = calculateReceiptData.getElements();
        if (elements == null) {
            throw new NullPointerException("TsplBgRectSortPlugin -> No element");
        }

        if (receiptParams.getPrintReceiptConfig() == null) {
            throw new NullPointerException("TsplBgRectSortPlugin -> printReceiptConfig is null");
        }

        List<CalculateElement> rectElementList = new LinkedList<>();
        collectRects(elements, rectElementList);

        // Each insert goes right after the previous one, which keeps the order: collected
        // [r1, r2] ends up as [r1, r2, ...rest].
        int insertIndex = 0;
        for (CalculateElement calculateElement : rectElementList) {
            elements.add(insertIndex++, calculateElement);
        }
    }

    private void collectRects(List<CalculateElement> elements, List<CalculateElement> rectElementList) {
        if (CollectionUtil.isAnyEmpty(elements)) {
            return;
        }
        // Removal goes through the iterator, because removing from the list inside a for-each
        // would throw ConcurrentModificationException.
        Iterator<CalculateElement> it = elements.iterator();
        while (it.hasNext()) {
            CalculateElement calculateElement = it.next();

            if ("rect".equals(calculateElement.elementId)) {
                it.remove();
                rectElementList.add(calculateElement);
            } else {
                // A rect's own children are not searched; they move together with it.
                collectRects(calculateElement.childElements, rectElementList);
            }
        }
    }
}
