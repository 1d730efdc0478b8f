/*
 * Stateless error consumer shared through INSTANCE. It casts each value to Throwable and passes it
 * to the static WaiterOrderDetailPresenter.onRevokeError.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public ErrorLogConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        WaiterOrderDetailPresenter.onRevokeError((Throwable) obj);
    }
}
