/*
 * Print job queue offering take, enqueue, a snapshot as an array, and clear.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.PrintJob;

public interface JobQueue {

    PrintJob take();

    void enqueue(PrintJob job);

    PrintJob[] snapshot();

    void clear();
}
