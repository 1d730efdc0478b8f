/*
 * Stateless and shared through INSTANCE. It casts each value to Throwable and passes it to the
 * static WaiterOrderDetailPresenter.onCombineError, with no presenter instance.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class ErrorHandlerConsumer implements Consumer {
    public static final ErrorHandlerConsumer INSTANCE = new ErrorHandlerConsumer();

    public ErrorHandlerConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        WaiterOrderDetailPresenter.onCombineError((Throwable) obj);
    }
}
