/*
 * 计算器排版后的小票数据：排好坐标的计算元素列表、整体宽高、相对布局元素的外接宽高，
 * 以及生成指令/位图时要用的初始化参数和打印参数。
 */
package com.sankuai.erp.core.bean;

import java.util.ArrayList;
import java.util.List;

public class CalculateReceiptData<T> {

    /**
     * Starts empty, but setElements may replace it with null; addElements recreates it in that
     * case.
     */
    private List<T> elements = new ArrayList<>();
    private int width;
    private int height;
    /**
     * Outer width and height of the relatively laid out elements, kept apart from the overall
     * width and height.
     */
    private int relativeElementsWidth;
    private int relativeElementsHeight;
    private ReceiptInitParameter initParameter;
    private PrintReceiptParams receiptParams;

    public List<T> getElements() {
        return elements;
    }

    /**
     * Keeps the given list itself, not a copy, so later addElements calls append into the caller's
     * list.
     */
    public void setElements(List<T> elements) {
        this.elements = elements;
    }

    /**
     * A null argument does nothing. Items are appended in order with duplicates kept, so adding
     * [a] and then [a, b] leaves [a, a, b].
     */
    public void addElements(List<T> list) {
        if (list == null) {
            return;
        }
        if (elements == null) {
            elements = new ArrayList<>();
        }
        elements.addAll(list);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRelativeElementsWidth() {
        return relativeElementsWidth;
    }

    public void setRelativeElementsWidth(int relativeElementsWidth) {
        this.relativeElementsWidth = relativeElementsWidth;
    }

    public int getRelativeElementsHeight() {
        return relativeElementsHeight;
    }

    public void setRelativeElementsHeight(int relativeElementsHeight) {
        this.relativeElementsHeight = relativeElementsHeight;
    }

    public ReceiptInitParameter getInitParameter() {
        return initParameter;
    }

    public void setInitParameter(ReceiptInitParameter initParameter) {
        this.initParameter = initParameter;
    }

    public void setReceiptParams(PrintReceiptParams receiptParams) {
        this.receiptParams = receiptParams;
    }
}
