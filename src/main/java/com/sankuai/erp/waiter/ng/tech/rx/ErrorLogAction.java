/*
 * Logs each value it receives as a Throwable through Logger.error; the shared raw INSTANCE serves
 * as the doOnError action.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import com.sankuai.erp.platform.component.log.Logger;

import rx.functions.Action1;

public final class ErrorLogAction<T> implements Action1<T> {
    public static final Action1 INSTANCE = new ErrorLogAction();

    @Override
    public void call(T throwable) {
        Logger.error((Throwable) throwable);
    }
}
