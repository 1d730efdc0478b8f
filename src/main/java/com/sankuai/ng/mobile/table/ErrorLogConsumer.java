/*
 * Stateless RxJava error consumer that writes each Throwable to Logger2.error. The single INSTANCE
 * is shared rather than created per subscription.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.common.log.Logger2;

import io.reactivex.functions.Consumer;

class ErrorLogConsumer implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE;

    static {
        INSTANCE = new ErrorLogConsumer();
    }

    public ErrorLogConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        Logger2.error(throwable);
    }
}
