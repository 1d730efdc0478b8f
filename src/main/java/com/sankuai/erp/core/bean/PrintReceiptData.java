/*
 * Bundles what one receipt print job needs: the elements to render, the initial parameters for
 * special elements, and the print parameters such as paper, render mode and job type. It is a
 * plain holder with no checks, and the setters store the given references, so the caller and this
 * object share the element list.
 */
package com.sankuai.erp.core.bean;

import java.util.List;

//打印实体数据包括真正打印内容和初始化原始数据
public class PrintReceiptData<T extends PrintElement> {

    //初始化了一些特殊实体的映射的参数映射
    private ReceiptInitParameter receiptInitParameter;

    private PrintReceiptParams printReceiptParams;

    //xml要原始的数据
    private List<T> elements;

    public ReceiptInitParameter getReceiptInitParameter() {
        return receiptInitParameter;
    }

    public void setReceiptInitParameter(ReceiptInitParameter receiptInitParameter) {
        this.receiptInitParameter = receiptInitParameter;
    }

    public PrintReceiptParams getPrintReceiptParams() {
        return printReceiptParams;
    }

    public void setPrintReceiptParams(PrintReceiptParams printReceiptParams) {
        this.printReceiptParams = printReceiptParams;
    }

    public List<T> getElements() {
        return elements;
    }

    public void setElements(List<T> elements) {
        this.elements = elements;
    }

}
