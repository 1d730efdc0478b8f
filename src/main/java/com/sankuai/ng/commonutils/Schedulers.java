/*
 * Holds the app-wide main-thread scheduler and main thread id, set at startup through
 * setMainThread, and falls back to Android's main-thread scheduler until then. Every alias
 * resolves through mainThread() or io(), so changing those two changes every caller.
 * IoToMainTransformer combines them: subscription work runs on RxJava's io pool and results are
 * delivered on the main scheduler, for Observable, Single, Maybe, Flowable and Completable alike.
 */
package com.sankuai.ng.commonutils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Publisher;

/**
 * 应用共用的调度器：主线程调度器由 Application 启动时经 setMainThread 设置，
 * 后台任务用 RxJava 的 io 调度器
 */
public final class Schedulers {

    /**
     * Null until setMainThread is called. It is volatile so a value written on the startup thread
     * is seen by other threads.
     */
    private static volatile Scheduler mainThread;
    /**
     * Stays -1 until set; Java thread ids are positive, so isMainThread returns false for every
     * thread before setMainThread.
     */
    private static volatile long mainThreadId = -1;

    private Schedulers() {
    }

    /**
     * 设置主线程调度器及主线程 id
     */
    public static void setMainThread(Scheduler scheduler, long threadId) {
        mainThread = scheduler;
        mainThreadId = threadId;
    }

    /**
     * 主线程调度器；未设置时用 Android 主线程调度器
     */
    public static Scheduler mainThread() {
        // The field is read once into a local, so the null check and the returned value see the
        // same scheduler even if setMainThread runs meanwhile.
        Scheduler scheduler = mainThread;
        return scheduler != null ? scheduler : AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler getScheduler() {
        return mainThread();
    }

    public static Scheduler defaultScheduler() {
        return mainThread();
    }

    public static Scheduler scheduler() {
        return mainThread();
    }

    public static Scheduler get() {
        return mainThread();
    }

    public static Scheduler observeScheduler() {
        return mainThread();
    }

    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public static Scheduler subscribeScheduler() {
        return io();
    }

    /**
     * threadId 是否为主线程
     */
    public static boolean isMainThread(long threadId) {
        return threadId == mainThreadId;
    }

    /**
     * 在 io 线程订阅、在主线程接收结果
     */
    @SuppressWarnings("unchecked")
    public static <T> IoToMainTransformer<T> applySchedulers() {
        // One instance serves every T because the transformer has no fields and generics are
        // erased, so the unchecked cast cannot fail at runtime.
        return (IoToMainTransformer<T>) IoToMainTransformer.INSTANCE;
    }

    public static <T> IoToMainTransformer<T> ioToMain() {
        return applySchedulers();
    }

    /**
     * 对各类 Rx 源都可用的 io → 主线程切换
     */
    public static final class IoToMainTransformer<T> implements ObservableTransformer<T, T>,
            SingleTransformer<T, T>, MaybeTransformer<T, T>, FlowableTransformer<T, T>, CompletableTransformer {

        static final IoToMainTransformer<Object> INSTANCE = new IoToMainTransformer<>();

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // mainThread() is evaluated when compose() applies the transformer, so a stream
            // assembled before setMainThread keeps the Android fallback scheduler.
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }
    }
}
