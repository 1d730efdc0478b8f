/*
 * A shared, stateless error handler for bus subscriptions: it casts each received object to
 * Throwable and logs it.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.common.log.Logger2;

import io.reactivex.functions.Consumer;

class ErrorLogConsumer implements Consumer<Object>
{
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Object throwable) {
        Logger2.exception((Throwable)throwable);
    }
}
