/*
 * 小票整体缩放：横向与纵向比例。
 */
package com.sankuai.erp.core.bean;

/**
 * An immutable pair of scale factors; the no-argument constructor gives 1 and 1, which leaves the
 * size unscaled.
 */
public class ReceiptTransform {
    public final float scaleX;
    public final float scaleY;

    public ReceiptTransform() {
        this(1, 1);
    }

    public ReceiptTransform(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
