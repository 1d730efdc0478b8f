/*
 * 购物车相关的两个开关，供订单公共服务回答点菜页：树里没有配置项对应这两个开关，
 * 取点菜页在没有订单公共服务时的默认：订单不按可编辑处理（会员卡不被禁用），优惠可用。
 */
package com.sankuai.ng.business.shoppingcart.utils;

public final class ShoppingCartConfigUtils {

    private ShoppingCartConfigUtils() {
    }

    public static boolean isOrderEditable() {
        // A constant false, independent of any store setting.
        return false;
    }

    public static boolean isDiscountEnabled() {
        // A constant true, so every caller gets the same answer.
        return true;
    }
}
