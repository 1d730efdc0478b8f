/*
 * 优惠变化确认框上一个按钮被点时的回调。
 */
package com.sankuai.ng.business.discount.common.bean;

public interface DiscountConfirmDialogCallback {

    /**
     * Gets no arguments, so a handler must capture any state it needs.
     */
    void onClick();
}
