/*
 * Stateless RxJava mapper, shared via INSTANCE, that passes a CheckResult to
 * WaiterOrderDetailPresenter.access$14300 and emits whatever that returns.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.business.discount.common.bean.CheckResult;

import io.reactivex.functions.Function;

class CheckResultMapper implements Function<CheckResult, Object> {
    public static final CheckResultMapper INSTANCE = new CheckResultMapper();

    @Override
    public Object apply(CheckResult t) {
        return WaiterOrderDetailPresenter.access$14300(t);
    }
}
