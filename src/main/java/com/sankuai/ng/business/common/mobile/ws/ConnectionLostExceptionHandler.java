/*
 * Static helpers that wrap a stream in a 30 second timeout and pass errors on as error streams,
 * one helper for each Rx library imported. It also declares two exception types with the same
 * network-error message. One is a plain RuntimeException; the other is an ApiException created
 * with error code -1 and the handled flag already set.
 */
package com.sankuai.ng.business.common.mobile.ws;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;

public final class ConnectionLostExceptionHandler {

    public static final String TAG = "ConnectionLostExceptionHandler";

    private ConnectionLostExceptionHandler() {

    }

    /**
     * Unchecked, so it can pass through stream operators without being declared.
     */
    public static class ConnectionLostException extends RuntimeException {
        ConnectionLostException() {
            super("网络异常");
        }
    }

    public static class ConnectionLostExceptionV2 extends ApiException {
        /**
         * All fields are set in the constructor, so each instance is complete without any builder
         * calls.
         */
        ConnectionLostExceptionV2() {
            errorCode(-1);
            errorMsg("网络异常");
            setHandle(true);
        }
    }

    // Applies a 30 second timeout and delivers results on the Android main thread
    public static <R> rx.Observable.Transformer<R, R> rx1TimeoutTransformer() {
        // Each call returns a fresh transformer whose only setting is the fixed 30 second limit.
        return new rx.Observable.Transformer<R, R>() {
            @Override
            public rx.Observable<R> call(rx.Observable<R> err) {
                return err
                        .timeout(30, TimeUnit.SECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends R>>() {
                            @Override
                            public rx.Observable<? extends R> call(Throwable throwable) {
                                return rx.Observable.error(throwable);
                            }
                        });
            }
        };
    }

    // Applies a 30 second timeout and passes errors on unchanged
    public static <R> ObservableTransformer<R, R> rx2TimeoutTransformer() {
        return new ObservableTransformer<R, R>() {
            @Override
            @NonNull
            public ObservableSource<R> apply(@NonNull Observable<R> upstream) {
                // The order matters. The timeout sits upstream of observeOn, so a timeout error is
                // also moved to the main thread before it reaches onErrorResumeNext.
                return upstream
                        .timeout(30, TimeUnit.SECONDS)
                        .observeOn(Schedulers.mainThread())
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends R>>() {
                            @Override
                            public ObservableSource<? extends R> apply(Throwable throwable) throws Exception {
                                // The throwable is passed on unchanged, so subscribers see the
                                // original timeout or upstream error.
                                return errorObservable(throwable);
                            }
                        });
            }
        };
    }

    /**
     * Wraps the throwable through Observable.error. The rx2 transformer routes its error path through this
     * one helper.
     */
    public static <R> Observable<R> errorObservable(Throwable throwable) {
        return Observable.error(throwable);
    }
}
