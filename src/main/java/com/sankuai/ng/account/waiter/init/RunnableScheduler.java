/*
 * Helpers that run a Runnable through RxJava, either after a delay in whole seconds or as soon as
 * a given scheduler takes it. Each returns the Disposable so a pending run can be cancelled.
 * postDelayed and runOnMainThread are shortcuts for the main thread. Each helper subscribes with
 * an error consumer, so an exception from the runnable is logged under the AccountComponent tag.
 * It ends only that one subscription instead of reaching RxJava's global error handler.
 */
package com.sankuai.ng.account.waiter.init;

import com.sankuai.ng.common.log.Logger2;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Delayed and immediate task executor backed by disposable Observables.
 */
public class RunnableScheduler {

    /**
     * Same tag as AccountComponent, so these log lines are grouped with the account component's.
     */
    private static final String TAG = "AccountComponent";

    /**
     * Schedules a task to execute on the Android Main Thread after a delay in seconds.
     */
    public static Disposable postDelayed(final Runnable runnable, long delaySeconds) {
        return postDelayedOn(runnable, delaySeconds, AndroidSchedulers.mainThread());
    }

    /**
     * Schedules a task to execute on a specific scheduler after a delay in seconds.
     */
    public static Disposable postDelayedOn(final Runnable runnable, long delaySeconds, Scheduler scheduler) {
        // timer emits once after delaySeconds, and observeOn moves the run onto the given
        // scheduler; the subscription itself is made on Schedulers.io(). For example,
        // postDelayed(r, 3) runs r on the main thread about three seconds later. Disposing the
        // result before then means r never runs. A delay of 0 still runs asynchronously rather
        // than inside this call.
        return Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long value) throws Exception {
                                   runnable.run();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                Logger2.error(TAG, "postDelayed ", t);
                            }
                        });
    }

    /**
     * Schedules a task to execute immediately on a specific scheduler.
     */
    public static Disposable runOn(final Runnable runnable, Scheduler scheduler) {
        // just emits one placeholder item so there is something to hand to observeOn. The runnable
        // therefore runs on the scheduler rather than inline in this call. For the main thread it
        // is queued even when called from the main thread.
        return Observable.just("")
                .observeOn(scheduler)
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   runnable.run();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                Logger2.error(TAG, "runIOThread ", t);
                            }
                        });
    }

    /**
     * Schedules a task to execute immediately on the Android Main Thread.
     */
    public static Disposable runOnMainThread(final Runnable runnable) {
        return runOn(runnable, AndroidSchedulers.mainThread());
    }
}
