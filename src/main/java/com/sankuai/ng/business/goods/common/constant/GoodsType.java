/*
 * 点菜界面的菜品类型：普通菜、称重菜、固定套餐、可选套餐。
 */
package com.sankuai.ng.business.goods.common.constant;

/**
 * Plain constants with no attached codes or behaviour.
 */
public enum GoodsType {
    NORMAL,
    WEIGHT,
    COMBO_FIX,
    COMBO_SELECTABLE
}
