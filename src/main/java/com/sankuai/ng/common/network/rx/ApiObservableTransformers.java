/*
 * Turns an Observable of ApiResponse wrappers into an Observable of their data. unwrap checks each
 * response and emits its data as a one-item Observable merged by flatMap. A failed check logs the
 * failure and hands it to ExceptionCenter, with a shouldPost flag, before throwing. Every error
 * that reaches onErrorResumeNext is replaced by ApiExceptionConverter's ApiException. The
 * io-scheduler transformers let the caller choose shouldPost, while the same-thread transformer
 * always posts.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.common.network.exception.NullResponseException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class ApiObservableTransformers {

    private static final String TAG = "ErpObservableTransformer";

    private ApiObservableTransformers() {
        throw new UnsupportedOperationException();
    }

    /**
     * Checks each ApiResponse, emits its data, and turns errors into ApiException. It differs from
     * observableTransformerSameThread only by the subscribeOn(Schedulers.io()) call.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, T> observableTransformer() {
        // The no-argument form keeps the usual behaviour of posting failure events through
        // ExceptionCenter.
        return observableTransformer(true);
    }

    /**
     * shouldPost is handed to ExceptionCenter: false sorts a failed response without posting its events.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, T> observableTransformer(final boolean shouldPost) {
        return new ObservableTransformer<ApiResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ApiResponse<T>> upstream) {
                return upstream.flatMap(new Function<ApiResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(ApiResponse<T> response) throws Exception {
                        // shouldPost reaches ExceptionCenter only for unsuccessful responses. Null
                        // responses and upstream failures are converted without it.
                        return unwrap(response, shouldPost);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
                        // An ApiException from checkResponse comes back unchanged, so the
                        // converter's handlers do not run on it. Other errors are converted, typed
                        // NETWORK or BUSINESS, and given to those handlers.
                        return Observable.error(ApiExceptionConverter.toApiException(throwable));
                    }
                }).subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * Same as observableTransformer but without the subscribeOn(Schedulers.io()) call.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, T> observableTransformerSameThread() {
        return new ObservableTransformer<ApiResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ApiResponse<T>> upstream) {
                return upstream.flatMap(new Function<ApiResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(ApiResponse<T> response) throws Exception {
                        // This form always passes true, so no same-thread transformer can suppress
                        // posting.
                        return unwrap(response, true);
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
     * This unwrap is private, unlike the public unwrap in ApiFlowableTransformers, so the
     * shouldPost handling is reachable only through the transformers above.
     */
    private static <T> ObservableSource<T> unwrap(final ApiResponse<T> response, boolean shouldPost) throws ApiException {
        checkResponse(response, shouldPost);
        return emit(response.getData());
    }

    private static <T> void checkResponse(ApiResponse<T> response, boolean shouldPost) throws ApiException {
        if (response == null) {
            // The null case is thrown directly, with no log entry and no ExceptionCenter call.
            throw new NullResponseException("ApiResponse is null");
        }
        if (!response.isSuccessful()) {
            // The code and message are joined by one space; for example, code 401 with message
            // "expired" logs "401 expired".
            AppLog.error(TAG, response.getErrorCode() + " " + response.getErrorMsg());
            ApiException exception = ApiException.builder(response);
            // ExceptionCenter handles the failure before the exception is thrown. With shouldPost
            // false, the failure is still handled there but its events are not posted.
            ExceptionCenter.handleException(exception, shouldPost);
            throw exception;
        }
    }

    /**
     * There is no backpressure strategy here, since Observable has none. In RxJava 2, onNext(null)
     * becomes a NullPointerException error, so null data on a successful response ends as a
     * BUSINESS ApiException.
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
