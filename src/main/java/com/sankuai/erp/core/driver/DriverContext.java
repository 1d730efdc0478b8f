/*
 * 单个驱动的任务上下文：由驱动创建，传给任务处理链和发送器；发送器在任务成功送达后通知它，
 * 它记下连续成功的任务数。
 */
package com.sankuai.erp.core.driver;

public class DriverContext {

    private volatile int successCount;

    public synchronized void onJobSuccess() {
        successCount++;
    }

    public int getSuccessCount() {
        return successCount;
    }
}
