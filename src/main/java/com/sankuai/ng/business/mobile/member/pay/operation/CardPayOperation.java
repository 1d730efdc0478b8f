/*
 * Defines card-side order operations: loading the order, verifying a member card against it, and
 * refreshing it with a clear flag.
 */
package com.sankuai.ng.business.mobile.member.pay.operation;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;

import io.reactivex.Observable;

public interface CardPayOperation {

    Observable<Order> loadOrder(Order order);

    Observable<MemberResult<Boolean>> verifyCard(Order order, CompleteCardInfoDTO cardInfo);

    Observable<MemberResult<Order>> refreshOrder(Order order, boolean clearFlag);
}
