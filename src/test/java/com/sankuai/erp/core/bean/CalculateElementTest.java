/*
 * Checks that the CalculateElement copy constructor gives the copy its own child elements, so
 * translating the copy moves only the copy's children and the original row's child keeps its
 * measured position.
 */
package com.sankuai.erp.core.bean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

/**
 * 小票元素的复制：平移副本不移动原元素的子元素。
 */
public class CalculateElementTest {

    @Test
    public void translatingACopyLeavesTheOriginalChildrenInPlace() {
        CalculateElement child = new CalculateElement();
        child.receiptLayout = new ReceiptLayout();
        child.receiptLayout.measuredContentX = 10;
        child.receiptLayout.measuredContentY = 20;
        CalculateElement row = new CalculateElement();
        row.childElements = new ArrayList<>();
        row.childElements.add(child);

        CalculateElement copy = new CalculateElement(row);
        copy.translateX(5);
        copy.translateY(7);

        assertEquals(10, child.receiptLayout.measuredContentX);
        assertEquals(20, child.receiptLayout.measuredContentY);
        // The copy's child moved 5 on x, from 10 to 15.
        assertEquals(15, copy.childElements.get(0).receiptLayout.measuredContentX);
    }
}
