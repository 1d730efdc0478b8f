/*
 * Unbounded first-in-first-out job store: producers add without blocking, and consumers block in
 * take until a job arrives.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 基于先进先出的打印任务队列
 */
public class FifoJobQueue implements JobQueue {

    // 日志
    private final static Logger2 log = LoggerFactory2.getLogger("FIFOJobQueue");

    // 用来存放任务
    private final LinkedBlockingQueue<PrintJob> jobs = new LinkedBlockingQueue<>();

    @Override
    public void enqueue(PrintJob job) {
        // Nulls are dropped here because the queue itself rejects them with NullPointerException.
        if (job == null) {
            return;
        }

        jobs.offer(job);
    }

    @Override
    public PrintJob take() {
        try {
            // 获取并移除此队列的头部，在元素变得可用之前一直等待（如果有必要）
            return jobs.take();
        } catch (InterruptedException e) {
            log.error("take() interrupt exception");
            // Callers must expect null when the waiting thread is interrupted, and the interrupt
            // flag is left cleared.
            return null;
        }
    }

    @Override
    public PrintJob[] snapshot() {
        return jobs.toArray(new PrintJob[jobs.size()]);
    }

    @Override
    public void clear() {
        jobs.clear();
    }
}
