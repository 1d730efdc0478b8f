/*
 * Predicate that keeps only staff flagged for commission; it is the first step of filterGoods,
 * before ids are extracted.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;

final class CommissionStaffPredicate implements Predicate<OrderStaff> {
    private static final CommissionStaffPredicate INSTANCE = new CommissionStaffPredicate();

    private CommissionStaffPredicate() {

    }

    public static Predicate<OrderStaff> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(OrderStaff staff) {
        return staff.isCommission();
    }
}
