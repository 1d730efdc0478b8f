/*
 * 订单流转页：IOrderFlowService.getOrderFlow() 给出的、展示订单流转（下单、结账）的页面。
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

public interface OrderFlow {
}
