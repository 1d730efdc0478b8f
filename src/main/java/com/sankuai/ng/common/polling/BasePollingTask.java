/*
 * 轮询任务：间隔、优先级、标签、是否需要网络、是否重复执行，以及每次执行的动作；由 PollingTaskManager 调度
 */
package com.sankuai.ng.common.polling;

/**
 * Contract that PollingTaskManager reads for each task. Before scheduling, it raises any interval
 * below 1 ms to 1 ms.
 */
public abstract class BasePollingTask {

    /**
     * @return 执行间隔（毫秒）
     */
    public abstract long getInterval();

    public abstract void doAction();

    public abstract int getPriority();

    /**
     * The tag appears in the log line when doAction throws.
     */
    public abstract String getTag();

    public abstract boolean isNeedNetWork();

    /**
     * @return true 时按间隔重复执行，否则只执行一次
     */
    public abstract boolean isPolling();
}
