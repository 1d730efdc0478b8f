/*
 * Observer base with the same behaviour as ApiObserver. onError converts the Throwable with
 * ApiExceptionConverter and calls onApiError, and onComplete does nothing.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.network.exception.ApiException;

import io.reactivex.Observer;

public abstract class ApiSingleObserver<T> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
        onApiError(ApiExceptionConverter.toApiException(e));
    }

    public abstract void onApiError(ApiException e);

    @Override
    public void onComplete() {
    }
}
