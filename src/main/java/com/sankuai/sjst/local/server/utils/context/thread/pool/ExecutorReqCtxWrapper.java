/*
 * Publicly constructible form of the generic wrapper for a plain Executor, adding no behaviour of
 * its own.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import java.util.concurrent.Executor;

public class ExecutorReqCtxWrapper extends ExecutorReqCtxGenericWrapper<Executor> {

    public ExecutorReqCtxWrapper(Executor executor) {
        super(executor);
    }

}
