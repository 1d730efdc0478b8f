/*
 * 下单前的优惠校验结果：校验通过（无需用户确认的变化）才继续下单。
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.business.discount.common.bean.CheckResult;

import io.reactivex.functions.Function;

class DiscountCheckHandler implements Function<CheckResult, Boolean> {
    /**
     * The handler holds no state, so one shared instance is used.
     */
    static final DiscountCheckHandler INSTANCE = new DiscountCheckHandler();

    @Override
    public Boolean apply(CheckResult result) {
        // A null result counts as not confirmed, so a missing check blocks ordering instead of
        // throwing.
        return result != null && result.isConfirm();
    }
}
