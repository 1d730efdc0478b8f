/*
 * Holds a printer context and a singly linked chain of JobHandler instances that subclasses run in
 * build to turn a print job into output delivered through a typed callback. Handlers can be added
 * at either end before building, and the chain runs from processorChain onward, so the order of
 * appends and prepends is the order the handlers run.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.parser.processor.JobHandler;

public abstract class JobBuilder<T extends RenderCallback> {

    protected final DriverContext printer;
    // 任务执行链
    protected JobHandler<T> processorChain;

    public JobBuilder(final DriverContext printer, final JobHandler<T> processor) {
        this.printer = printer;
        this.processorChain = processor;
    }

    /**
     * 构造任务，数据通过callback返回
     *
     * @param wrapper  打印任务
     * @param callback 任务回调
     */
    public abstract int build(final PrintJobWrapper wrapper, final T callback) throws Exception;

    /**
     * 在当前任务处理器后挂载处理器
     */
    public void appendProcessor(JobHandler<T> handler) {
        if (handler == null) {
            return;
        }

        if (this.processorChain == null) {
            this.processorChain = handler;
        } else {
            // Follows next links to the tail, so the cost grows with the length of the chain.
            JobHandler<T> l = this.processorChain;
            while (l.hasNext()) {
                l = l.getNext();
            }

            l.setNext(handler);
        }
    }

    /**
     * 在当前任务处理器前挂载处理器
     */
    public void prependProcessor(JobHandler<T> handler) {
        if (handler == null) {
            return;
        }

        // Any chain the handler was already linked to is replaced by the current head.
        handler.setNext(this.processorChain);
        this.processorChain = handler;
    }
}
