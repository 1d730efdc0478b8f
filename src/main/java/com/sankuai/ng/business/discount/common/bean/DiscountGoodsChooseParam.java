/*
 * 为优惠活动选择菜品时传给优惠模块的参数。
 */
package com.sankuai.ng.business.discount.common.bean;

public class DiscountGoodsChooseParam {
}
