/*
 * Shared Consumer for error paths: it casts each item to Throwable and hands it to static
 * OrderFacadeImpl.logError.
 */
package com.sankuai.ng.deal.order.sdk;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer {
    private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        OrderFacadeImpl.logError((Throwable) obj);
    }
}
