/*
 * A flatMap function for applyErrorHandling that delegates each response to
 * RxErrorTransformer.handleResponse, which validates it and emits its unwrapped data or an error.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import rx.Observable;
import rx.functions.Func1;

public final class ResponseHandleFunc<T> implements Func1<T, Observable<T>> {

    public ResponseHandleFunc(boolean handleErrors) {
        this.handleErrors = handleErrors;
    }

    private final boolean handleErrors;


    @Override
    public Observable<T> call(T t) {
        return RxErrorTransformer.handleResponse(handleErrors, t);
    }
}
