/*
 * Static helpers that wrap a stream in a 30 second timeout and pass errors on as error streams,
 * one helper for each Rx library imported. It also declares two exception types with the same
 * network-error message. One is a plain RuntimeException; the other is an ApiException created
 * with error code -1 and the handled flag already set.
 */
package com.sankuai.ng.business.common.mobile.ws;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.ae;
import io.reactivex.af;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.h;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

import rx.e;
import rx.functions.o;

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
    public static <R> e.c<R, R> rx1TimeoutTransformer() {
        // Each call returns a fresh transformer whose only setting is the fixed 30 second limit.
        return new e.c<R, R>() {
            @Override
            public e<R> call(e<R> err) {
                return err
                        .q(30, TimeUnit.SECONDS)
                        .a(rx.android.schedulers.a.a())
                        .s(new o<Throwable, e<? extends R>>() {
                            @Override
                            public e<? extends R> call(Throwable throwable) {
                                return e.a(throwable);
                            }
                        });
            }
        };
    }

    // Applies a 30 second timeout and passes errors on unchanged
    public static <R> af<R, R> rx2TimeoutTransformer() {
        return new af<R, R>() {
            @Override
            @NonNull
            public ae<R> apply(@NonNull z<R> upstream) {
                // The order matters. The timeout sits upstream of observeOn, so a timeout error is
                // also moved to the main thread before it reaches onErrorResumeNext.
                return upstream
                        .timeout(30, TimeUnit.SECONDS)
                        .observeOn(Schedulers.mainThread())
                        .onErrorResumeNext(new h<Throwable, ae<? extends R>>() {
                            @Override
                            public ae<? extends R> apply(Throwable throwable) throws Exception {
                                // The throwable is passed on unchanged, so subscribers see the
                                // original timeout or upstream error.
                                return errorObservable(throwable);
                            }
                        });
            }
        };
    }

    /**
     * Wraps the throwable through z.error. The rx2 transformer routes its error path through this
     * one helper.
     */
    public static <R> z<R> errorObservable(Throwable throwable) {
        return z.error(throwable);
    }
}
