/*
 * Base for runnables whose failures are printed rather than thrown: run calls execute and catches
 * any Exception it raises.
 */
package com.sankuai.erp.peripheral.monitor;

public abstract class MonitorTask implements Runnable {
    MonitorTask() {
    }

    @Override
    public void run() {
        try {
            this.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行任务
     */
    protected abstract void execute();

}
