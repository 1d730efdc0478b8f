/*
 * 一种支付方式的支付流程 presenter：支付视图（BasePayView）经它取本次支付的订单。
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public interface PayFlowPresenter {

    Order getOrder();
}
