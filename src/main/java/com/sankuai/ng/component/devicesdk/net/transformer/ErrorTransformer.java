/*
 * Validates each ApiResponse in a stream before it reaches subscribers. The transformer flatMaps
 * every item through handleResponse. That method runs checkResponse first and only then wraps the
 * same response in a one-item Observable, so a rejected response is never emitted. A null response
 * raises NullResponseException. An unsuccessful response, except the exempt error code, is logged,
 * built into an ApiException, passed to ExceptionCenter and thrown, and flatMap turns the throw
 * into an error signal. All members are static and the class cannot be instantiated.
 */
package com.sankuai.ng.component.devicesdk.net.transformer;

import com.sankuai.ng.common.log.Logger2;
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

public class ErrorTransformer {

    private static final String TAG = "ErrorTransformer";

    /**
     * Throws even when called through reflection, so no instance can ever exist.
     */
    private ErrorTransformer() {
        throw new UnsupportedOperationException();
    }

    /**
     * Each call builds a new transformer, and T is fixed by the stream it is composed onto.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, ApiResponse<T>> errorHandlingTransformer() {
        return new ObservableTransformer<ApiResponse<T>, ApiResponse<T>>() {
            @Override
            public ObservableSource<ApiResponse<T>> apply(Observable<ApiResponse<T>> observable) {
                return observable.flatMap(new Function<ApiResponse<T>, ObservableSource<ApiResponse<T>>>() {
                    @Override
                    public ObservableSource<ApiResponse<T>> apply(ApiResponse<T> tApiResponse) throws Exception {
                        return (handleResponse(tApiResponse));
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse<T>>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse<T>> apply(Throwable throwable) throws Exception {
                        return Observable.<ApiResponse<T>>error(throwable);
                    }
                }).subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * The check must run before wrapping: if checkResponse throws, no Observable is built and
     * flatMap reports the exception instead of an item.
     */
    private static <T> ObservableSource<ApiResponse<T>> handleResponse(ApiResponse<T> response) throws ApiException {
        checkResponse(response);
        return toObservable(response);
    }

    private static <T> void checkResponse(ApiResponse<T> response) throws ApiException {
        if (response == null) {
            throw new NullResponseException("ApiResponse is null");
        }
        // error code 11100 is not treated as a failure
        if (!response.isSuccessful() && 11100 != response.getErrorCode()) {
            Logger2.error(TAG, response.getErrorCode() + " " + response.getErrorMsg());
            // The exception goes to ExceptionCenter before it is thrown, so it is handled
            // centrally and still ends this item's path downstream.
            ApiException exception = ApiException.builder(response);
            ExceptionCenter.handleException(exception);
            throw exception;
        }
    }

    /**
     * Emission waits until subscription; the subscriber then gets exactly this response followed
     * by completion, and an exception thrown from onNext or onComplete is forwarded as onError.
     */
    private static <T> Observable<ApiResponse<T>> toObservable(final ApiResponse<T> response) {
        return Observable.create(new ObservableOnSubscribe<ApiResponse<T>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiResponse<T>> emitter) throws Exception {
                try {
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

}
