/*
 * Contract for a clock source that TimeManager initializes, reads and shuts down.
 */
package com.sankuai.ng.common.time;

public interface TimeProvider {
    /**
     * 初始化
     */
    void initialize();

    /**
     * 关闭
     */
    void shutdown();

    /**
     * 当前时间戳
     */
    long currentTimeMillis();
}
