/*
 * 参与优惠的菜品（自定义折扣、优惠选菜时传给优惠模块的一项）。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

public class DiscountGoods {
}
