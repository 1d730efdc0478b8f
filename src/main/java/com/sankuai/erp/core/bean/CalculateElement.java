/*
 * Holds one element of a measured receipt layout: an id, optional text, image and layout data, and
 * a tree of child elements. The copy constructor walks the tree recursively, so a copy shares no
 * child list with its source. translateX and translateY move an element's layout and then recurse
 * into every child, shifting the whole subtree by the same offset.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

import java.util.ArrayList;
import java.util.List;

/**
 * 高度计算基础类
 */
@KeepThis
public class CalculateElement {

    public CalculateElement() {

    }

    /**
     * Copies the id and, when present, builds new text, image and layout objects from the source.
     * The child list is a new list holding copies of the child elements, so editing a child changes
     * only one element.
     */
    public CalculateElement(CalculateElement element) {
        this.elementId = element.elementId;
        if (null != element.receiptText) {
            this.receiptText = new ReceiptText(element.receiptText);
        }
        if (null != element.receiptImage) {
            this.receiptImage = new ReceiptImage(element.receiptImage);
        }
        if (null != element.receiptLayout) {
            this.receiptLayout = new ReceiptLayout(element.receiptLayout);
        }
        // A null child list stays null rather than becoming empty, and null entries in the list
        // are kept in the same positions.
        if (null != element.childElements) {
            this.childElements = new ArrayList<>(element.childElements.size());
            for (CalculateElement child : element.childElements) {
                this.childElements.add(null == child ? null : new CalculateElement(child));
            }
        }
    }

    /** 元素id **/
    public String elementId;
    /** 文本信息 **/
    public ReceiptText receiptText;
    /** 图片信息 **/
    public ReceiptImage receiptImage;
    /** 布局信息 **/
    public ReceiptLayout receiptLayout;
    /** 子元素信息 **/
    public List<CalculateElement> childElements;

    /**
     * 元素连同子元素水平平移
     */
    public void translateX(int dx) {
        // An element without layout data is not moved itself, but its children are still shifted
        // below.
        if (receiptLayout != null) {
            receiptLayout.translateX(dx);
        }
        if (childElements != null) {
            for (CalculateElement child : childElements) {
                child.translateX(dx);
            }
        }
    }

    /**
     * 元素连同子元素垂直平移
     */
    public void translateY(int dy) {
        // Same walk as translateX: with dy = 5, this element's layout and every descendant's
        // layout move down by 5.
        if (receiptLayout != null) {
            receiptLayout.translateY(dy);
        }
        if (childElements != null) {
            for (CalculateElement child : childElements) {
                child.translateY(dy);
            }
        }
    }

    @Override
    public String toString() {
        return "CalculateElement{" +
                "elementId='" + elementId + '\'' +
                ", receiptText=" + receiptText +
                ", receiptImage=" + receiptImage +
                ", receiptLayout=" + receiptLayout +
                ", childElements=" + childElements +
                '}';
    }
}
