/*
 * Contract for chained job processors: each one processes a print job with a job counter and a
 * renderer, returns an int, and can link to a next processor to form a chain.
 */
package com.sankuai.erp.core.parser.processor;

import com.sankuai.erp.core.ReceiptRenderer;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.JobCounter;

/**
 * .Desc: 任务处理器
 */
public interface JobProcessor<T extends ReceiptRenderer> {

    /**
     * 不关注要使用什么类型去构造数据，只需要进行发送数据流就可以了
     */
    int process(final PrintJobWrapper printJob, final JobCounter jobCounter, final T renderer) throws Exception;

    void setNextProcessor(JobProcessor<T> nextProcessor);

    JobProcessor<T> getNextProcessor();

    boolean hasNextProcessor();


}
