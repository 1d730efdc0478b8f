/*
 * 一次优惠应用（选菜后把活动用到订单上）的结果。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

public class DiscountApplyResult {
}
