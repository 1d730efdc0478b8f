/*
 * Adapts RxErrorTransformer.applyErrorHandling into an RxJava Transformer, so compose() applies
 * logging, response validation, data unwrapping and thread switching under one handling flag.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import rx.Observable;
import rx.Observable.Transformer;

public final class ErrorHandlingFunc<R, T> implements Transformer<R, T> {

    private final boolean handleErrors;

    public ErrorHandlingFunc(boolean handleErrors) {
        this.handleErrors = handleErrors;
    }

    @Override
    public Observable<T> call(Observable<R> observable) {
        return RxErrorTransformer.applyErrorHandling(handleErrors, observable);
    }
}
