/*
 * RxJava error callback that passes any Throwable to Logger2.error; the shared instance can be
 * given wherever an onError consumer is expected.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.common.log.Logger2;

import io.reactivex.functions.Consumer;

class ErrorLogConsumer2 implements Consumer<Throwable> {
    public static final ErrorLogConsumer2 instance = new ErrorLogConsumer2();

    public ErrorLogConsumer2() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger2.error(throwable);
    }
}
