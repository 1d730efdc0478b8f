/*
 * 打印任务处理链上的一环：能处理的任务自己渲染，否则交给下一环。
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.JobContext;
import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.DriverContext;

public interface JobHandler<L extends RenderCallback> {

    /**
     * Does the work for one job with an explicit callback and returns an int result; handle
     * forwards here.
     */
    int process(PrintJobWrapper printJob, DriverContext driverContext, L callback) throws Exception;

    /**
     * 按任务上下文处理：把上下文里的回调交给 process
     */
    default int handle(PrintJobWrapper printJob, DriverContext driverContext, JobContext<L> context) throws Exception {
        // Unwraps the callback from the job context, so an implementation that only writes process
        // covers both entry points.
        return process(printJob, driverContext, context.getCallback());
    }

    /**
     * This method and the two after it link handlers into a singly linked chain.
     */
    JobHandler<L> getNext();

    boolean hasNext();

    void setNext(JobHandler<L> jobHandler);
}
