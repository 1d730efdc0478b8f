/*
 * Turns an Observable of RestThriftResponse values into an Observable of their Thrift data.
 * checkResponse rejects a null response or any Status code other than 0; for a non-zero code it
 * logs the failure, builds an ApiException from the Status and reports it to ExceptionCenter
 * before throwing. emit wraps successful data in a one-item Observable, which flatMap merges
 * downstream. onErrorResumeNext maps every error to ApiExceptionConverter's ApiException. The io
 * and same-thread variants differ only in subscribeOn.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.common.network.exception.NullResponseException;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.local.server.http.response.thrift.Status;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.apache.thrift.TBase;

/**
 * Thrift Rx变换工具
 *
 */
public final class ThriftObservableTransformers {

    private static final String TAG = "ErpThriftObservableTransformer";

    private ThriftObservableTransformers() {
        throw new UnsupportedOperationException();
    }

    /**
     * Checks the Thrift status, emits the data, and turns errors into ApiException. It differs
     * from observableTransformerSameThread only by the subscribeOn(Schedulers.io()) call.
     */
    public static <T extends TBase> ObservableTransformer<RestThriftResponse<T>, T> observableTransformer() {
        return new ObservableTransformer<RestThriftResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<RestThriftResponse<T>> upstream) {
                // Each response becomes its own inner Observable. The first failed response
                // terminates the stream, and later responses are not processed.
                return upstream.flatMap(new Function<RestThriftResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(RestThriftResponse<T> response) throws Exception {
                        return unwrap(response);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
                        // A status failure is an ApiException already and is returned as is,
                        // without the converter's handlers. Upstream failures are converted and
                        // typed here.
                        return Observable.error(ApiExceptionConverter.toApiException(throwable));
                    }
                }).subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * Same as observableTransformer but without the subscribeOn(Schedulers.io()) call.
     */
    public static <T extends TBase> ObservableTransformer<RestThriftResponse<T>, T> observableTransformerSameThread() {
        return new ObservableTransformer<RestThriftResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<RestThriftResponse<T>> upstream) {
                return upstream.flatMap(new Function<RestThriftResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(RestThriftResponse<T> response) throws Exception {
                        return unwrap(response);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
                        return Observable.error(ApiExceptionConverter.toApiException(throwable));
                    }
                });
            }
        };
    }

    /**
     * This unwrap is private, unlike the one in ThriftFlowableTransformers, so callers reach it
     * only through these transformers.
     */
    private static <T extends TBase> ObservableSource<T> unwrap(final RestThriftResponse<T> response) throws ApiException {
        checkResponse(response);
        return emit(response.getData());
    }

    private static <T extends TBase> void checkResponse(RestThriftResponse<T> response) throws ApiException {
        if (response == null) {
            // A null response is thrown without logging or an ExceptionCenter call.
            throw new NullResponseException("ApiResponse is null");
        }
        Status status = response.getStatus();
        // A code of 0 passes the check; any other value, for example -1 with message "bad
        // request", logs "-1 bad request" and throws.
        if (status.getCode() != 0) {
            AppLog.error(TAG, status.getCode() + " " + status.getMessage());
            // Only the Status is carried into the exception; the response's data is not kept.
            ApiException exception = ApiException.builder(response.getStatus());
            // This call has no shouldPost argument, unlike ApiObservableTransformers, so Thrift
            // failures always go through the default ExceptionCenter handling.
            ExceptionCenter.handleException(exception);
            throw exception;
        }
    }

    /**
     * Observable.create has no backpressure strategy. In RxJava 2, null data on a code-0 response
     * turns into a NullPointerException error, which the converter types BUSINESS.
     */
    private static <T> Observable<T> emit(final T data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                try {
                    e.onNext(data);
                } catch (Exception ex) {
                    e.onError(ex);
                }
                e.onComplete();
            }
        });
    }
}
