/*
 * Stateless and shared through INSTANCE. It casts each value to Throwable and forwards it to the
 * static WaiterOrderDetailPresenter.onOperationError, holding no presenter.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class ErrorReportConsumer implements Consumer {
    public static final ErrorReportConsumer INSTANCE = new ErrorReportConsumer();

    public ErrorReportConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        WaiterOrderDetailPresenter.onOperationError((Throwable) obj);
    }
}
