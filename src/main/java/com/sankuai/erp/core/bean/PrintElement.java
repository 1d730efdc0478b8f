/*
 * 小票模板解析出的打印元素：标签解析器（LabelParser）由 XML 模板生成，
 * 计算器（calculator）据此排版出 CalculateElement。与 CalculateElement 同样持有
 * 文本、图片、布局信息和子元素。
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

import java.util.List;

/**
 * A node in the tree parsed from a receipt template: optional text, image and layout parts plus a
 * list of children, all held in public fields that the code creating the element fills in.
 */
@KeepThis
public class PrintElement {

    /** 元素id（标签名，用来找计算器） **/
    public String elementId;
    /** 文本信息 **/
    public ReceiptText receiptText;
    /** 图片信息 **/
    public ReceiptImage receiptImage;
    /** 布局信息 **/
    public ReceiptLayout receiptLayout;
    /** 子元素信息 **/
    public List<PrintElement> childElements;

    /**
     * 设置元素的颜色打印（如 tr 的背景色应用到各 td）
     */
    public void setColor(boolean color) {
        // Only the parts that are present receive the flag; an element with neither text nor image
        // is left unchanged, and child elements are not visited.
        if (receiptText != null) {
            receiptText.color = color;
        }
        if (receiptImage != null) {
            receiptImage.color = color;
        }
    }

    @Override
    public String toString() {
        // Children print through List.toString, which calls toString on each child, so the output
        // contains the whole subtree.
        return "PrintElement{" +
                "elementId='" + elementId + '\'' +
                ", receiptText=" + receiptText +
                ", receiptImage=" + receiptImage +
                ", receiptLayout=" + receiptLayout +
                ", childElements=" + childElements +
                '}';
    }
}
