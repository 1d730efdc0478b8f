/*
 * 收银端自身能力的服务接口，结账相关服务（ICkCommonMobileService、ICkMobileSelfService）都继承它：
 * 查单和订单上的会员优惠、会员支付的查询，撤销订单上的会员优惠。
 */
package com.sankuai.checkout.common.interfaces;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import io.reactivex.Observable;

import java.util.List;

/**
 * Mixes RxJava calls that load or change an order by id with synchronous checks on an Order
 * already in hand; the checks need a loaded order, while isMemberEnabled and getCount need none.
 */
public interface CashierSelfService {
    Observable<Order> queryOrder(String orderId);

    List<OrderDiscount> getDiscounts2(Order order);

    int getCount();

    boolean hasMember(Order order);

    boolean isMemberDiscountable(Order order);

    boolean isMemberEnabled();

    /**
     * 撤销订单上的会员优惠，发出重新载入的订单
     */
    Observable<Order> cancelMemberDiscount(String orderId);
}
