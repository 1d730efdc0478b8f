/*
 * Declares two member-part contracts: a listener that gets a result code plus a
 * MemberPartResultListener, and a service that loads an order, lists its discounts, checks for a
 * member and gives a display name.
 */
package com.sankuai.ng.checkout.memberpart;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import io.reactivex.Observable;

import java.util.List;

public class MemberPartContracts {
    public interface OnMemberResultListener {
        void onResult(int resultCode, MemberPartResultListener listener);
    }

    public interface MemberService{
        Observable<Order> queryOrder(String orderId);

        List<OrderDiscount> getDiscounts2(Order order);

        boolean hasMember(Order order);

        String getDisplayName();
    }
}
