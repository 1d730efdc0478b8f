/*
 * Appends a fixed number of factory-made empty CalculateElements to the end of the receipt's
 * element list and grows the receipt height by their combined height. Each new element is shifted
 * down by the heights of the ones created before it, so the added block stacks vertically. A null
 * receipt or a null element list throws NullPointerException.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.utils.ReceiptElementFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建处理之后增加元素
 *
 *
 */
public class BuildAfterAddElementPlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {

    /**
     * Number of empty elements added on each apply; zero or a negative value adds nothing.
     */
    private final  int count;


    public BuildAfterAddElementPlugin(int count) {
        this.count = count;
    }

    @Override
    public void apply(CalculateReceiptData<CalculateElement> receiptData, PrintReceiptParams printReceiptParams) throws Exception {
        if (receiptData == null) {
            throw new NullPointerException("BuildAfterAddElementPlugin -> receiptData is null");
        }
        List<CalculateElement> elements = receiptData.getElements();
        if (elements == null) {
            throw new NullPointerException("BuildAfterAddElementPlugin -> No element");
        }

        int sumHeight = 0;
        List<CalculateElement> emptyElements = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            CalculateElement emptyElement = ReceiptElementFactory.createCalculateElement();
            emptyElements.add(emptyElement);
            // Offsets are relative to the start of the appended block. Three elements of height 24
            // get y increased by 0, 24 and 48, and sumHeight ends at 72.
            emptyElement.receiptLayout.y += sumHeight;
            sumHeight += emptyElement.receiptLayout.height;
        }

        // New elements go after the existing ones, which are not moved.
        elements.addAll(emptyElements);
        // A negative stored height counts as 0 before adding, so a receipt at -1 with 72 appended
        // ends at 72.
        receiptData.setHeight(Math.max(receiptData.getHeight(), 0) + sumHeight);
    }
}
