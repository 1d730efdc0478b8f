/*
 * 购物车浮层关闭的回调：点餐页据此恢复底部购物车栏。
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.callback;

public interface CartCloseCallback {

    /**
     * It takes no arguments and returns nothing, so the caller keeps whatever state it needs.
     */
    void onClose();
}
