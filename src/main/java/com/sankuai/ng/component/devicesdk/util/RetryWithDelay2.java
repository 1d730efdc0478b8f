/*
 * Retry policy with the shape of the function RxJava's retryWhen expects. Each error arriving on
 * attempts becomes either a timer that fires after retryDelayMillis, which causes a
 * resubscription, or, once the budget is spent, the error itself. retryCount lives on the instance
 * and is never reset, so all subscriptions sharing one instance draw from the same budget.
 */
package com.sankuai.ng.component.devicesdk.util;

import com.sankuai.ng.common.log.Logger2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay2 implements Function<Observable<? extends Throwable>, Observable<?>> {
    private static final String TAG = "RetryWithDelay";
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts errors seen so far. With maxRetries 3, errors one to three each wait and retry; the
     * fourth raises the count to 4, fails the test and is passed on.
     */
    private int retryCount;

    public RetryWithDelay2(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        return attempts
                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        // The pre-increment means the count already includes this error when
                        // compared, so maxRetries 0 or less passes the first error straight
                        // through.
                        if (++retryCount <= maxRetries) {
                            // When this Observable calls onNext, the original
                            // Observable will be retried (i.e. re-subscribed).
                            Logger2.warn(TAG, "[apply] error, it will try after " + retryDelayMillis +
                                    " millisecond, retry count " + retryCount);
                            return Observable.timer(retryDelayMillis,
                                    TimeUnit.MILLISECONDS);
                        }

                        // Max retries hit. Just pass the error along.
                        return Observable.error(throwable);
                    }
                });
    }
}
