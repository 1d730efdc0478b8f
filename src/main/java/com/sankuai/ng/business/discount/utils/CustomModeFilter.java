/*
 * Keeps only order discounts in CUSTOM mode whose sub-mode value equals the value of the custom
 * type held by the given param. getCustomDiscounts applies it before the goods scope check.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.discount.common.bean.CustomDiscountParam;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class CustomModeFilter implements Predicate {
    private final CustomDiscountParam discountParam;

    private CustomModeFilter(CustomDiscountParam discountParam) {
        this.discountParam = discountParam;
    }

    public static Predicate of(CustomDiscountParam discountParam) {
        return new CustomModeFilter(discountParam);
    }


    @Override
    public boolean test(Object o) {
        // Every element is cast to OrderDiscount, so the stream must hold only discounts.
        OrderDiscount orderDiscount = (OrderDiscount) o;
        return orderDiscount.getDiscountMode() == DiscountMode.CUSTOM
                && orderDiscount.getSubModeValue() == discountParam.getCustomType().getValue();
    }
}
