/*
 * Keeps order discounts whose discount mode and sub-mode value both equal the request's discount
 * mode and sub discount type. calculateCustomReduces applies it to the discounts already on the
 * order to learn which discount numbers exist there.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class ReqModeFilter implements Predicate {
    private final CustomDiscountReq discountReq;

    private ReqModeFilter(CustomDiscountReq discountReq) {
        this.discountReq = discountReq;
    }


    public static Predicate of(CustomDiscountReq discountReq) {
        return new ReqModeFilter(discountReq);
    }

    @Override
    public boolean test(Object o) {
        OrderDiscount orderDiscount = (OrderDiscount) o;
        return orderDiscount.getDiscountMode() == discountReq.getDiscountMode()
                && orderDiscount.getSubModeValue() == discountReq.getSubDiscountType();
    }
}
