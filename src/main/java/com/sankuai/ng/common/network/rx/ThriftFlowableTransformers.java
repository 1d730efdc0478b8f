/*
 * Turns a Flowable of RestThriftResponse values into a Flowable of their Thrift data. unwrap
 * treats a Status code of 0 as success and emits the data as a one-item Flowable. Any other code
 * is logged, built into an ApiException from the Status, reported to ExceptionCenter and thrown.
 * onErrorResumeNext replaces every error with ApiExceptionConverter's result, so subscribers
 * receive only ApiException errors. The two transformers differ only in whether subscription moves
 * to the io scheduler.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.common.network.exception.NullResponseException;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.local.server.http.response.thrift.Status;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.apache.thrift.TBase;
import org.reactivestreams.Publisher;

/**
 * Thrift Rx变换工具
 *
 */
public final class ThriftFlowableTransformers {

    private static final String TAG = "ErpThriftFlowableTransformer";

    private ThriftFlowableTransformers() {
        throw new UnsupportedOperationException();
    }

    /**
     * Checks the Thrift status, emits the data, and turns errors into ApiException. It differs
     * from flowableTransformerSameThread only by the subscribeOn(Schedulers.io()) call.
     */
    public static <T extends TBase> FlowableTransformer<RestThriftResponse<T>, T> flowableTransformer() {
        return new FlowableTransformer<RestThriftResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<RestThriftResponse<T>> upstream) {
                // A throw from unwrap ends the whole stream, so responses arriving after a failed
                // status are not processed.
                return upstream.flatMap(new Function<RestThriftResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(RestThriftResponse<T> response) throws Exception {
                        return unwrap(response);
                    }
                }).onErrorResumeNext(new Function<Throwable, Publisher<? extends T>>() {
                    @Override
                    public Publisher<? extends T> apply(Throwable throwable) {
                        // A status failure is already an ApiException, so it passes through
                        // unchanged without the converter's handlers. Transport errors from
                        // upstream are converted here, typed NETWORK or BUSINESS.
                        return Flowable.error(ApiExceptionConverter.toApiException(throwable));
                    }
                }).subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * Same as flowableTransformer but without the subscribeOn(Schedulers.io()) call.
     */
    public static <T extends TBase> FlowableTransformer<RestThriftResponse<T>, T> flowableTransformerSameThread() {
        return new FlowableTransformer<RestThriftResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<RestThriftResponse<T>> upstream) {
                return upstream.flatMap(new Function<RestThriftResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(RestThriftResponse<T> response) throws Exception {
                        return unwrap(response);
                    }
                }).onErrorResumeNext(new Function<Throwable, Publisher<? extends T>>() {
                    @Override
                    public Publisher<? extends T> apply(Throwable throwable) {
                        return Flowable.error(ApiExceptionConverter.toApiException(throwable));
                    }
                });
            }
        };
    }

    /**
     * A failed check throws at once rather than returning an error Publisher, so inside flatMap it
     * becomes the stream's error.
     */
    public static <T extends TBase> Publisher<T> unwrap(final RestThriftResponse<T> response) throws ApiException {
        checkResponse(response);
        return emit(response.getData());
    }

    private static <T extends TBase> void checkResponse(RestThriftResponse<T> response) throws ApiException {
        if (response == null) {
            // A null response skips the logging and ExceptionCenter reporting that a failed status
            // gets.
            throw new NullResponseException("ApiResponse is null");
        }
        Status status = response.getStatus();
        // Only code 0 means success. For example, a Status with code 3 and message "not found"
        // logs "3 not found" and fails the stream, while code 0 emits getData().
        if (status.getCode() != 0) {
            AppLog.error(TAG, status.getCode() + " " + status.getMessage());
            // The exception is built from the Status alone, so any data carried by a failed
            // response is dropped.
            ApiException exception = ApiException.builder(response.getStatus());
            // The one-argument handleException is used, so Thrift failures have no shouldPost
            // choice.
            ExceptionCenter.handleException(exception);
            throw exception;
        }
    }

    /**
     * With RxJava 2, onNext(null) becomes a NullPointerException error, so a code-0 response with
     * null data reaches subscribers as a BUSINESS ApiException.
     */
    private static <T> Flowable<T> emit(final T data) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> e) {
                try {
                    e.onNext(data);
                } catch (Exception ex) {
                    e.onError(ex);
                }
                e.onComplete();
            }
        }, BackpressureStrategy.DROP);
    }

}
