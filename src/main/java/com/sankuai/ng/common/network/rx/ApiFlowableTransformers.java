/*
 * Turns a Flowable of ApiResponse wrappers into a Flowable of their data. Each response goes
 * through unwrap. checkResponse rejects a null or unsuccessful response, and for an unsuccessful
 * one it logs the failure and reports it to ExceptionCenter before throwing. emit then wraps the
 * data in a one-item Flowable, which flatMap merges downstream. Any error on the way, whether
 * thrown here or raised upstream, is replaced by ApiExceptionConverter's result, so subscribers
 * receive only ApiException errors. The two transformers differ only in whether subscription moves
 * to the io scheduler.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.common.network.exception.NullResponseException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public final class ApiFlowableTransformers {

    private static final String TAG = "ErpFlowableTransformer";

    private ApiFlowableTransformers() {
        throw new UnsupportedOperationException();
    }

    /**
     * Checks each ApiResponse, emits its data, and turns every error into an ApiException. It
     * differs from flowableTransformerSameThread only by the subscribeOn(Schedulers.io()) call.
     */
    public static <T> FlowableTransformer<ApiResponse<T>, T> flowableTransformer() {
        return new FlowableTransformer<ApiResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<ApiResponse<T>> upstream) {
                // Each response becomes its own one-item inner Flowable. A throw from unwrap
                // becomes the error of the whole stream, so upstream responses that arrive after a
                // failure are not processed.
                return upstream.flatMap(new Function<ApiResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(ApiResponse<T> response) throws Exception {
                        return unwrap(response);
                    }
                }).onErrorResumeNext(new Function<Throwable, Publisher<? extends T>>() {
                    @Override
                    public Publisher<? extends T> apply(Throwable throwable) {
                        // An ApiException thrown by checkResponse passes through the converter
                        // unchanged; ExceptionCenter has already seen it, and the registered
                        // handlers do not run on it. Upstream failures, such as a
                        // SocketTimeoutException, are converted here and go to those handlers
                        // instead.
                        return Flowable.error(ApiExceptionConverter.toApiException(throwable));
                    }
                }).subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * Same as flowableTransformer but without the subscribeOn(Schedulers.io()) call.
     */
    public static <T> FlowableTransformer<ApiResponse<T>, T> flowableTransformerSameThread() {
        return new FlowableTransformer<ApiResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<ApiResponse<T>> upstream) {
                return upstream.flatMap(new Function<ApiResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(ApiResponse<T> response) throws Exception {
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
     * A failed check throws at once instead of returning an error Publisher. Inside flatMap that
     * thrown exception becomes the stream's error.
     */
    public static <T> Publisher<T> unwrap(final ApiResponse<T> response) throws ApiException {
        checkResponse(response);
        return emit(response.getData());
    }

    private static <T> void checkResponse(ApiResponse<T> response) throws ApiException {
        if (response == null) {
            // A null response is thrown without the logging and ExceptionCenter reporting that the
            // unsuccessful branch performs.
            throw new NullResponseException("ApiResponse is null");
        }
        if (!response.isSuccessful()) {
            // The log line is the error code and message joined by one space; for example, code
            // 1001 with message "timeout" logs "1001 timeout".
            AppLog.error(TAG, response.getErrorCode() + " " + response.getErrorMsg());
            ApiException exception = ApiException.builder(response);
            // ExceptionCenter is told about the failure before the throw, so it learns of the
            // failure even if nothing downstream handles the error.
            ExceptionCenter.handleException(exception);
            throw exception;
        }
    }

    /**
     * In RxJava 2 the emitter turns onNext(null) into a NullPointerException error. A successful
     * response with null data therefore reaches subscribers as a BUSINESS ApiException, and the
     * onComplete that follows is ignored.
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
