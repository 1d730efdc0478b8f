/*
 * A flatMap function for applyResponseHandling that passes each response to
 * RxErrorTransformer.checkResponse, which emits the response itself or an error, forwarding
 * handleErrors unchanged.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import rx.Observable;
import rx.functions.Func1;

public final class ResponseCheckFunc<T> implements Func1<T, Observable<T>> {

    public ResponseCheckFunc(boolean handleErrors) {
        this.handleErrors = handleErrors;
    }

    private final boolean handleErrors;


    @Override
    public Observable<T> call(T t) {
        return RxErrorTransformer.checkResponse(handleErrors, t);
    }
}
