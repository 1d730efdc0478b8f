/*
 * Adapts an RxJava Consumer for error callbacks. accept casts the value to Throwable, which throws
 * ClassCastException for any other value. onError then converts it with ApiExceptionConverter and
 * passes the result to onApiError.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.network.exception.ApiException;

import io.reactivex.functions.Consumer;

public abstract class ApiErrorConsumer implements Consumer {
    @Override
    public void accept(Object o) throws Exception {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {
        onApiError(ApiExceptionConverter.toApiException(e));
    }

    public abstract void onApiError(ApiException e);
}
