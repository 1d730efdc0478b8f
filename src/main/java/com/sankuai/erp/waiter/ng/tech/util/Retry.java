/*
 * Retries a failed operation after a fixed 3-second wait and counts the attempts against a limit
 * set per instance. Two paths share the same retryCount: scheduleRetry posts a Runnable to this
 * instance's main-thread Handler, while onRetryError answers each error with an RxJava timer or an
 * error Observable; applyRetry and createRetryFunc hand this instance to RetryErrorFunc and
 * RetryObservableFunc. onSuccess resets the count to 0 and cancels pending posts; without it,
 * scheduleRetry calls keep adding to the count.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.ng.common.network.exception.ApiException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.functions.Func1;

/**
 * 重试策略
 */
public class Retry {
    /**
     * Passed to each PatchProxy check in this class; nothing in the class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * TAG
     */
    private static final String TAG = "Retry";
    /**
     * 最大重试次数
     */
    private int maxRetryCount;
    /**
     * 场景名称
     */
    private String name;
    /**
     * 主线程handler
     */
    private Handler mainHandler;
    /**
     * 已重试次数
     */
    private AtomicInteger retryCount;

    /**
     * 构造函数
     */
    public Retry(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "db57c4e29179877804ae7ed6ab087cd4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "db57c4e29179877804ae7ed6ab087cd4", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.retryCount = new AtomicInteger();
        this.name = name;
        // Without a given limit, maxRetryCount is Integer.MAX_VALUE, so in practice the limit
        // check never stops retries.
        this.maxRetryCount = Integer.MAX_VALUE;
    }

    /**
     * 构造函数
     */
    public Retry(String name, int maxRetryCount) {
        if (PatchProxy.isSupport(new Object[]{name, new Integer(maxRetryCount)}, this, changeQuickRedirect, false, "69deeb549c0e34bf64d52b7eaa7ba44a", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, new Integer(maxRetryCount)}, this, changeQuickRedirect, false, "69deeb549c0e34bf64d52b7eaa7ba44a", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.retryCount = new AtomicInteger();
        this.name = name;
        // maxRetryCount is not validated; 0 or less fails the first check, so scheduleRetry never
        // posts and the first onRetryError call emits MaxRetryCountException.
        this.maxRetryCount = maxRetryCount;
    }

    /**
     * 安排重试
     */
    public void scheduleRetry(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "35980c5c181696e1680734dd41567fe9", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "35980c5c181696e1680734dd41567fe9", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        // At the limit the Runnable is dropped and the count is left as it is, unlike
        // onRetryError, which resets it; on this path only onSuccess sets it back to 0.
        if (retryCount.get() >= maxRetryCount) {
            LoganLogger.log(TAG, String.format("[停止] [%s] 已重试 %s 次，超过最大重试次数", name, retryCount.intValue()));
            return;
        }
        // nextDelay increments the count before the log line, so the log shows the 1-based attempt
        // number, e.g. 1 for the first retry.
        long delay = nextDelay();
        LoganLogger.log(TAG, String.format("[重试] [%s] 第%s次，在%s毫秒后执行", name, retryCount.intValue(), delay));
        // Posting to this instance's own Handler is what lets onSuccess cancel every pending retry
        // of this Retry without touching other Handlers.
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * 成功
     */
    public void onSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "827970b3e2cf823f88a2e2efa5b1cfa3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "827970b3e2cf823f88a2e2efa5b1cfa3", new Class[0], Void.TYPE);
            return;
        }
        LoganLogger.log(TAG, String.format("[成功] [%s] 共重试 %s 次", name, retryCount.intValue()));
        // Resets the count and removes all callbacks and messages of this instance's Handler, so a
        // retry already scheduled by scheduleRetry will not run after success.
        retryCount.set(0);
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 给Observable应用重试策略
     */
    public final Observable applyRetry(Observable observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, false, "e6ba274116bed8056df7e2b9ade01a41", 4611686018427387904L, new Class[]{Observable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, false, "e6ba274116bed8056df7e2b9ade01a41", new Class[]{Observable.class}, Observable.class);
        }
        // Wraps the source with flatMap, using a RetryErrorFunc that is given this instance.
        return observable.flatMap(new RetryErrorFunc(this));
    }

    /**
     * 创建重试函数
     */
    public Func1<Observable<? extends Throwable>, Observable<?>> createRetryFunc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41e970535131a3b870348c756ac11baf", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41e970535131a3b870348c756ac11baf", new Class[0], Func1.class);
        }
        // The returned function's type matches the argument of RxJava's Observable.retryWhen; it
        // is built with this instance.
        return new RetryObservableFunc(this);
    }

    /**
     * 重试异常
     */
    public final Observable onRetryError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "205f598e9164673d149342139c8b70e7", 4611686018427387904L, new Class[]{Throwable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "205f598e9164673d149342139c8b70e7", new Class[]{Throwable.class}, Observable.class);
        }
        // A handled ApiException ends retrying at once as an error and leaves the count unchanged.
        // Code 608 with a non-empty message only shows a toast, then falls through to the normal
        // retry steps below.
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            if (apiException.isHandle()) {
                LoganLogger.log(TAG, "[停止] 重试，异常已被全局处理");
                return Observable.error(apiException);
            } else if (apiException.getErrorCode() == 608 && !TextUtils.isEmpty(apiException.getErrorMsg())) {
                ToastUtils.show(apiException.getErrorMsg());
            }
        }

        // Past the limit the count is reset before MaxRetryCountException is emitted, so the same
        // instance can start a fresh cycle. With maxRetryCount 2, the first two errors move the
        // count 0→1→2 and each gets a 3000 ms timer; the third finds 2 >= 2, resets to 0 and
        // errors.
        if (retryCount.get() >= maxRetryCount) {
            LoganLogger.log(TAG, String.format("[停止] [%s] 已重试 %s 次，超过最大重试次数", name, retryCount.intValue()));
            retryCount.set(0);
            return Observable.error(new MaxRetryCountException());
        }
        long delay = nextDelay();
        LoganLogger.log(TAG, String.format("[重试] [%s] 第%s次，在%s毫秒后执行", name, retryCount.intValue(), delay));
        // The timer emits a single value after delay milliseconds and then completes.
        return Observable.timer(delay, TimeUnit.MILLISECONDS);
    }

    /**
     * 计算下次重试时间间隔
     */
    private long nextDelay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34d3cdc9f190cb62ed4014e431007441", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34d3cdc9f190cb62ed4014e431007441", new Class[0], Long.TYPE)).longValue();
        }
        // Each computed delay counts as one retry, whichever path asked for it; the delay itself
        // is fixed and does not grow with the count.
        retryCount.getAndIncrement();
        // 3秒重试
        return 3000L;
    }

    /**
     * 达到最大重试次数异常
     */
    public static class MaxRetryCountException extends RuntimeException {
        /**
         * The exception carries no message or cause, so its type is the only thing that marks a
         * used-up retry limit.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
