/*
 * 提单页"其他信息"区块的数据：待下单菜品中是否含改价菜、称重菜（用于显示提示）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

/**
 * Two public flags, both false until a caller sets them.
 */
public class OtherInfoVO {
    public boolean containsPriceModifyGoods;
    public boolean containsWeightGoods;
}
