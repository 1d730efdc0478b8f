/*
 * 驱动连上后启动的后续处理（状态轮询、作业结果确认），驱动释放时停止。
 */
package com.sankuai.erp.core.driver;

/**
 * AbstractStatusTask's start returns early while its pool is active, and its stop shuts that pool
 * down.
 */
public interface JobCleaner {
    void start();

    void stop();
}
