/*
 * Stateless and shared through INSTANCE. Each value is cast to Throwable and sent to the static
 * WaiterOrderDetailPresenter.onLockError, and no presenter instance is involved.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class ThrowableLogConsumer implements Consumer {
    public static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();

    public ThrowableLogConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        WaiterOrderDetailPresenter.onLockError((Throwable) obj);
    }
}
