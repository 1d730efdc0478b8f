/*
 * Stateless RxJava mapper, shared via INSTANCE, that passes each Boolean to
 * WaiterOrderDetailPresenter.access$19800 and emits its return, keeping no other state.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Function;

class ValidationMapper implements Function<Boolean, Object> {
    public static final ValidationMapper INSTANCE = new ValidationMapper();

    @Override
    public Object apply(Boolean aBoolean) {
        return com.sankuai.ng.business.shoppingcart.mobile.order.waiter.WaiterOrderDetailPresenter.access$19800(aBoolean);
    }
}
