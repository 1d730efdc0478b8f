/*
 * Minimal contract for a scheduled job: one action per run, with an override switch.
 */
package com.sankuai.sjst.ls.sync;

/**
 * 本地服务的定时轮询任务：每个周期在 isPolling() 为真时执行一次 doAction()；子类默认总在轮询
 */
public abstract class AbstractPollingTask {

    public abstract void doAction();

    public boolean isPolling() {
        return true;
    }
}
