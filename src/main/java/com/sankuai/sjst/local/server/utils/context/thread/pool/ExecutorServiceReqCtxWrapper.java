/*
 * Fixes the generic ExecutorService wrapper's type to ExecutorService and passes the given service
 * to it.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import java.util.concurrent.ExecutorService;

public class ExecutorServiceReqCtxWrapper extends ExecutorServiceReqCtxGenericWrapper<ExecutorService> {

    public ExecutorServiceReqCtxWrapper(ExecutorService executor) {
        super(executor);
    }

}
