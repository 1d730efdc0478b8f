/*
 * 点菜弹窗选项的状态判断：已选中的项即使不可选也保持激活，未选中的项按是否可选激活。
 */
package com.sankuai.ng.business.shoppingcart.mobile;

/**
 * Static-only helper that cannot be instantiated.
 */
public final class CartUtils {

    private CartUtils() {
    }

    public static boolean isItemEnabled(boolean selected, boolean available) {
        // Example: selected and unavailable gives true; unselected and unavailable gives false.
        return selected || available;
    }
}
