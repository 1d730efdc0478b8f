/*
 * Defines order submission, either plain or with a discount mode and a member-card-coupon flag.
 */
package com.sankuai.ng.business.mobile.member.pay.operation;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;

import io.reactivex.Observable;

public interface OrderOperation {
    Observable<Order> submitOrder(Order order);

    Observable<MemberResult<Order>> submitOrderWithMode(Order order, int discountMode, boolean enableMemberCardCoupon);
}
