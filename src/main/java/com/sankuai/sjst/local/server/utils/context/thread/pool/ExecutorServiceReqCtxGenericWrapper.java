/*
 * An ExecutorService over any executor type T, kept in the executor field inherited from
 * ExecutorReqCtxGenericWrapper. Task-taking methods convert their tasks through ReqCtxRunnable or
 * ReqCtxCallable and then delegate, while lifecycle methods pass through unchanged. Futures come
 * from the wrapped executor, so get and cancel act on the converted task.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 线程池包装：提交的 runnable / callable 先用 ReqCtxRunnable / ReqCtxCallable 包一层，
 * 在工作线程里带上提交线程的请求上下文；关闭等其余方法直接交给被包装的线程池
 */
public class ExecutorServiceReqCtxGenericWrapper<T extends ExecutorService> extends ExecutorReqCtxGenericWrapper<T>
        implements ExecutorService {

    /**
     * Protected, so only subclasses and same-package code can construct it.
     */
    protected ExecutorServiceReqCtxGenericWrapper(T executor) {
        super(executor);
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    @Override
    public <V> Future<V> submit(Callable<V> task) {
        // ReqCtxCallable.get runs on the submitting thread, before the task is queued.
        return executor.submit(ReqCtxCallable.get(task));
    }

    @Override
    public <V> Future<V> submit(Runnable task, V result) {
        // result passes through unchanged and is what the Future returns once the converted
        // runnable finishes.
        return executor.submit(ReqCtxRunnable.get(task), result);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return executor.submit(ReqCtxRunnable.get(task));
    }

    @Override
    public <V> List<Future<V>> invokeAll(Collection<? extends Callable<V>> tasks) throws InterruptedException {
        return executor.invokeAll(ReqCtxCallable.gets(tasks));
    }

    @Override
    public <V> List<Future<V>> invokeAll(Collection<? extends Callable<V>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        return executor.invokeAll(ReqCtxCallable.gets(tasks), timeout, unit);
    }

    @Override
    public <V> V invokeAny(Collection<? extends Callable<V>> tasks) throws InterruptedException, ExecutionException {
        // Returns the result of one task that finished without throwing; the wrapped executor
        // cancels the rest.
        return executor.invokeAny(ReqCtxCallable.gets(tasks));
    }

    @Override
    public <V> V invokeAny(Collection<? extends Callable<V>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Throws TimeoutException when no task succeeds before the timeout.
        return executor.invokeAny(ReqCtxCallable.gets(tasks), timeout, unit);
    }
}
