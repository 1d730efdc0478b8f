/*
 * 一张团购券在当前订单上可核销的张数（按券规则与订单菜品算出），由券服务持有。
 */
package com.sankuai.ng.sdk.groupcoupon.bean;

public class CouponPayNum {
}
