/*
 * 购物车页面所处的阶段：点菜中（可加减菜）、等待结账（正餐/宴会已下单，只读菜品数量）。
 */
package com.sankuai.ng.business.shoppingcart.sdk.enums;

/**
 * Has exactly two constants, in this order, which fixes their ordinals at 0 and 1.
 */
public enum ShoppingCartPageStateEnum {
    /** 点菜中 */
    PICK_GOODS,
    /** 等待结账 */
    WAITING_CHECKOUT
}
