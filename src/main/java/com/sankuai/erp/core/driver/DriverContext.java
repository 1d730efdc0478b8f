/*
 * 单个驱动的任务上下文：由驱动创建，传给任务处理链和发送器；发送器在任务成功送达后通知它，
 * 它记下连续成功的任务数和最后一次成功的时间。
 */
package com.sankuai.erp.core.driver;

public class DriverContext {

    private volatile int successCount;

    private volatile long lastSuccessTime;

    public synchronized void onJobSuccess() {
        successCount++;
        lastSuccessTime = System.currentTimeMillis();
    }

    public int getSuccessCount() {
        return successCount;
    }

    public long getLastSuccessTime() {
        return lastSuccessTime;
    }
}
