/*
 * 点菜选菜时菜品的类别：套餐（起售份数提示按剩余份数与起售份数两者显示）。
 */
package com.sankuai.ng.business.shoppingcart.logic.goods_pick;

/**
 * Holds only the COMBO constant, with no fields or methods.
 */
public enum GoodsType {
    COMBO
}
