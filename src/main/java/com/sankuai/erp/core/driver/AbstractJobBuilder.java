/*
 * Keeps a singly linked chain of job processors that subclasses use in build to turn a
 * PrintJobWrapper into output through a renderer. Processors can be added at either end of the
 * chain.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.ReceiptRenderer;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.parser.processor.JobProcessor;

public abstract class AbstractJobBuilder<T extends ReceiptRenderer> {

    protected final JobCounter jobCounter;
    protected JobProcessor<T> processorChain;

    public AbstractJobBuilder(JobCounter jobCounter, JobProcessor<T> rootProcessor) {
        this.jobCounter = jobCounter;
        this.processorChain = rootProcessor;
    }

    public void appendProcessor(JobProcessor<T> processor) {
        if (processor == null) {
            return;
        }

        if (this.processorChain == null) {
            this.processorChain = processor;
            return;
        }

        // Walks to the tail, so each append takes one step for every processor already in the
        // chain.
        JobProcessor next = this.processorChain;
        while (next.hasNextProcessor()) {
            next = next.getNextProcessor();
        }

        next.setNextProcessor(processor);
    }

    public void prependProcessor(JobProcessor<T> processor) {
        if (processor == null) {
            return;
        }

        // Linking before replacing the head keeps the previous chain behind the new processor,
        // even when that chain is null.
        processor.setNextProcessor(this.processorChain);
        this.processorChain = processor;
    }

    public abstract int build(PrintJobWrapper job, T painter) throws Exception;
}
