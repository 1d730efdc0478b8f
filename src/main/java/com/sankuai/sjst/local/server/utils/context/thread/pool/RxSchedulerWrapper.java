/*
 * Delegates every Scheduler method to the wrapped scheduler. Tasks passed to the direct scheduling
 * methods are wrapped in ReqCtxRunnable, so they run with the scheduling thread's context.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 把提交的 Runnable 用 ReqCtxRunnable 包一层后交给被包装的 scheduler
 */
public class RxSchedulerWrapper extends Scheduler {
    Scheduler scheduler;

    public RxSchedulerWrapper(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public long now(TimeUnit unit) {
        return scheduler.now(unit);
    }

    @Override
    public void start() {
        scheduler.start();
    }

    @Override
    public void shutdown() {
        scheduler.shutdown();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        return scheduler.scheduleDirect(ReqCtxRunnable.get(run));
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return scheduler.scheduleDirect(ReqCtxRunnable.get(run), delay, unit);
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        // The context is captured once here and reinstalled on each period's run.
        return scheduler.schedulePeriodicallyDirect(ReqCtxRunnable.get(run), initialDelay, period, unit);
    }

    /**
     * Returns the wrapped scheduler's result rather than this wrapper, so tasks run through it are
     * not wrapped.
     */
    @Override
    public <S extends Scheduler & Disposable> S when(Function<Flowable<Flowable<Completable>>, Completable> combine) {
        return scheduler.when(combine);
    }

    /**
     * Workers are returned unwrapped, so tasks scheduled through a Worker do not get the captured
     * context.
     */
    @Override
    public Scheduler.Worker createWorker() {
        return scheduler.createWorker();
    }

}
