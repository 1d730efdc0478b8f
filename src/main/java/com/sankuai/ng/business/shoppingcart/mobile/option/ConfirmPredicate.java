/*
 * Stateless filter step in ExchangeDiscountOption's chain that keeps only confirmed check results.
 * The filter calls it only on a present value, so test never sees null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.discount.common.bean.CheckResult;

/**
 * 判断优惠是否可用
 */
class ConfirmPredicate implements Predicate<CheckResult> {

    public static final ConfirmPredicate INSTANCE = new ConfirmPredicate();

    public ConfirmPredicate() {
    }

    @Override
    public boolean test(CheckResult value) {
        return value.isConfirm();
    }

}
