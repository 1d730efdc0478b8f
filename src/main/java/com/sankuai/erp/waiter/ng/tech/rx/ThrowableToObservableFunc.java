/*
 * Casts a received value to Throwable and turns it back into an error Observable; used with
 * onErrorResumeNext, it re-emits the same error unchanged.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import rx.Observable;
import rx.functions.Func1;

public final class ThrowableToObservableFunc<T> implements Func1<T, Observable<T>> {
    public static final Func1 INSTANCE = new ThrowableToObservableFunc();

    @Override
    public Observable<T> call(T error) {
        return Observable.<T>error((Throwable) error);
    }
}
