/*
 * Runs one repeating timer at a time and forwards each tick, on the main-thread scheduler, to a
 * weakly held callback. start first calls stopInterval, stores the new callback, then subscribes
 * to Observable.interval; onSubscribe captures the Disposable that stopInterval later disposes.
 * Both fields are static, so every caller shares one timer and a new start replaces the old one.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.waimai.sdk.sdk.SdkSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * RxJava 间隔定时器 Observable.interval
 */
public final class RxTimerUtils {

    private static final String TAG           = "WM_LOG_RxTimerUtils";
    /**
     * Set in onSubscribe. Because it is static, a later start overwrites it after disposing the
     * previous one.
     */
    private static Disposable        disposable;
    /**
     * Held weakly so the timer does not keep the callback alive. Once it is collected, ticks are
     * skipped silently.
     */
    private static WeakReference<TimerCallback> callbackRef;

    private RxTimerUtils() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    /**
     * 开始新的定时任务，并取消之前的
     */
    public static void start(long intervalSeconds,
                             TimerCallback callback) {
        // 停掉之前的计时器，引用只保存最新的
        stopInterval();

        // The caller must keep its own strong reference to the callback, or ticks may stop
        // reaching it.
        callbackRef = new WeakReference<>(callback);

        // 首次延迟与间隔均为 intervalSeconds 秒
        Observable.interval(intervalSeconds, intervalSeconds, TimeUnit.SECONDS)
                  .observeOn(SdkSchedulers.mainThread())
                  .subscribe(new Observer<Long>() {
                      @Override
                      public void onSubscribe(@NonNull Disposable d) {
                          // 持有 Observable.interval 返回的 Disposable 引用
                          disposable = d;

                          Logger2.error(TAG, "onSubscribe interval:" + intervalSeconds);
                      }

                      @Override
                      public void onNext(@NonNull Long aLong) {
                          Logger2.debug(TAG, "onNext interval:" + intervalSeconds);
                          // The tick value counts up from 0, one per interval.
                          if (callbackRef != null) {
                              TimerCallback callback = callbackRef.get();
                              if (callback != null) {
                                  callback.onTick(aLong);
                              }
                          }

                      }

                      @Override
                      public void onError(@NonNull Throwable e) {
                          Logger2.error(TAG, "onError interval:" + intervalSeconds);
                      }

                      @Override
                      public void onComplete() {
                          Logger2.info(TAG, "onComplete interval:" + intervalSeconds);
                      }
                  });

    }

    /**
     * 停止执行定时任务
     */
    public static void stopInterval() {
        // Works when nothing has started, because both null checks skip fields that were never
        // set.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if(callbackRef!=null) {
            // Clearing the reference makes any tick already queued on the main thread find null
            // and do nothing.
            callbackRef.clear();
        }
        Logger2.error(TAG, "cancel");
    }

    public interface TimerCallback {
        void onTick(long time);
    }
}
