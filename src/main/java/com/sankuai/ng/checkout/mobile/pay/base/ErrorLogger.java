package com.sankuai.ng.checkout.mobile.pay.base;

import io.reactivex.functions.Consumer;

/**
 * Stateless Rx error consumer that passes each throwable to PayController.handlePayError.
 */
class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        PayController.handlePayError(throwable);
    }
}
