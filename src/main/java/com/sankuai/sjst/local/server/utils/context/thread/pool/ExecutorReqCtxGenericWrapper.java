/*
 * Wraps an executor so that each submitted command runs inside ReqCtxRunnable. The command carries
 * the thread context captured on the submitting thread when execute is called.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import java.util.concurrent.Executor;

/**
 * 这是一个线程池的包装策略：在真正线程池执行runnable时候会把runnable再用ReqCtxRunnable包一层
 *
 */
public class ExecutorReqCtxGenericWrapper<T extends Executor> implements Executor {

    final T executor;

    public T get() {
        return executor;
    }

    protected ExecutorReqCtxGenericWrapper(T executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(ReqCtxRunnable.get(command));
    }

}
