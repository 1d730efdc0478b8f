/*
 * Stateless RxJava mapper, shared via INSTANCE, that turns a Boolean into whatever
 * WaiterOrderDetailPresenter.access$15100 returns for it; it holds no presenter.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Function;

class BooleanResultMapper implements Function<Boolean, Object> {
    public static final BooleanResultMapper INSTANCE = new BooleanResultMapper();

    @Override
    public Object apply(Boolean aBoolean) {
        return com.sankuai.ng.business.shoppingcart.mobile.order.waiter.WaiterOrderDetailPresenter.access$15100(aBoolean);
    }
}
