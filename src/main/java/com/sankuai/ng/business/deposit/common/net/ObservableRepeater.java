/*
 * Resubscribes to a source Observable each time it errors or completes, waiting intervalMillis
 * between attempts. It stops when stopRepeat is called, when maxDurationMillis has passed since
 * start, or when the repeat budget runs out. start sends both kinds of ending to
 * createDelayOrError, which returns either a timer that triggers the next subscription or an error
 * that ends the stream. The settings are read each time an attempt ends, not fixed when start is
 * called.
 */
package com.sankuai.ng.business.deposit.common.net;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ObservableRepeater<T> {

    private static final String TAG = "ObservableRepeater";

    private long intervalMillis = 5 * 1000;
    private long maxDurationMillis = 60 * 1000;
    /**
     * Budget shared by retries and repeats, and decremented in createDelayOrError. start resets
     * repeatCount but not this field, so the remaining budget carries over to later start calls on
     * the same instance.
     */
    private int maxRepeatCount = 100;

    /**
     * Checked only when the source errors or completes. stopRepeat therefore does not cancel a
     * running subscription or a pending timer; the next ending terminates the chain.
     */
    private boolean repeating;

    private int repeatCount = 0;

    Observable<T> source;

    private ErrorPredicate errorFilter;

    public ObservableRepeater(Observable<T> source) {
        this.source = source;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setMaxDurationMillis(long maxDurationMillis) {
        this.maxDurationMillis = maxDurationMillis;
    }

    public void setMaxRepeatCount(int maxRepeatCount) {
        this.maxRepeatCount = maxRepeatCount;
    }

    public void setErrorFilter(ErrorPredicate errorFilter) {
        this.errorFilter = errorFilter;
    }

    public void stopRepeat() {
        Logger2.info(TAG, "stopRepeat");
        repeating = false;
    }

    private Observable createDelayOrError(long startTime) {
        long now = TimeManager.getInstance().currentTimeMillis();
        // Because of short-circuiting, the budget is decremented only while repeating is set and
        // time remains. Starting from 100, the 100th call brings it to 0 and still passes, and the
        // 101st call brings it to -1 and fails, so 100 delays are allowed.
        if (repeating && (now - startTime) < maxDurationMillis && --maxRepeatCount >= 0) {
            Logger2.info(TAG, "is able to continue repeat and repeatCounts=" + ++repeatCount);
            return Observable.timer(intervalMillis, TimeUnit.MILLISECONDS);
        } else {
            Logger2.info(TAG, "unable to continue repeat");
            // Returning an error from the retryWhen or repeatWhen handler ends the whole stream,
            // and this Throwable, with its empty message, reaches the subscriber.
            return Observable.error(new Throwable(""));
        }
    }

    public Observable<T> start() {
        repeating = true;
        final long startTime = TimeManager.getInstance().currentTimeMillis();
        this.repeatCount = 0;
        // retryWhen handles errors and repeatWhen handles normal completions, and both use the
        // same startTime and budget.
        return source.retryWhen(new Function<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable ex) throws Exception {
                        Logger2.info(TAG, "retryWhen catch onError ex=" + ex.getMessage());
                        // With no filter, every error is retried. When the predicate returns
                        // false, the original exception is passed downstream and no further
                        // attempts are made.
                        if (errorFilter == null || errorFilter.test(ex)) {
                            return createDelayOrError(startTime);
                        } else {
                            return Observable.error(ex);
                        }
                    }
                });
            }
        }).repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Object> observable) throws Exception {
                return observable.flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object ex) throws Exception {
                        Logger2.info(TAG, "repeatWhen catch onComplete");
                        return createDelayOrError(startTime);
                    }
                });
            }
        }).observeOn(Schedulers.observeScheduler());
    }

    public interface ErrorPredicate {
        boolean test(Throwable ex);
    }
}
