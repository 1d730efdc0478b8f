/*
 * Adapts RxErrorTransformer.applyResponseHandling into an RxJava Transformer that keeps the
 * element type; unlike ErrorHandlingFunc, validated responses pass through whole instead of being
 * unwrapped to their data.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import rx.Observable;
import rx.Observable.Transformer;

public final class ResponseHandlingFunc<R> implements Transformer<R, R> {
    private final boolean handleErrors;

    public ResponseHandlingFunc(boolean handleErrors) {
        this.handleErrors = handleErrors;
    }

    @Override
    public Observable<R> call(Observable<R> observable) {
        return RxErrorTransformer.applyResponseHandling(handleErrors, observable);
    }
}
