/*
 * Observer base whose onError converts any Throwable through ApiExceptionConverter and passes it
 * to onApiError. onComplete does nothing. Subclasses still implement onSubscribe, onNext and
 * onApiError.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.network.exception.ApiException;

import io.reactivex.Observer;

/**
 * ApiObserver
 *
 */
public abstract class ApiObserver<T> implements Observer<T> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        onApiError(ApiExceptionConverter.toApiException(e));
    }

    public abstract void onApiError(ApiException e);
}
