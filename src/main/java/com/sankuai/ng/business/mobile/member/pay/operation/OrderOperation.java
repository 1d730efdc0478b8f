/*
 * Defines order submission, either plain or with a discount mode and a member-card-coupon flag.
 */
package com.sankuai.ng.business.mobile.member.pay.operation;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;

import io.reactivex.z;

public interface OrderOperation {
    z<Order> submitOrder(Order order);

    z<MemberResult<Order>> submitOrderWithMode(Order order, int discountMode, boolean enableMemberCardCoupon);
}
