/*
 * Keeps discounts whose discount mode and sub-mode value equal those of the request.
 * calculateCustomReduces applies it to the candidate custom discounts before keying them by
 * discount number and comparing them with the order's.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class ReqSubModeFilter implements Predicate {
    private final CustomDiscountReq discountReq;

    private ReqSubModeFilter(CustomDiscountReq discountReq) {
        this.discountReq = discountReq;
    }


    public static Predicate of(CustomDiscountReq discountReq) {
        return new ReqSubModeFilter(discountReq);
    }

    @Override
    public boolean test(Object o) {
        OrderDiscount orderDiscount = (OrderDiscount) o;
        return orderDiscount.getDiscountMode() == discountReq.getDiscountMode()
                && orderDiscount.getSubModeValue() == discountReq.getSubDiscountType();
    }
}
