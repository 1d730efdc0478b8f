/*
 * 可被中断的任务：run 里调用 waitAndRun（默认直接调用 runTask，子类可先等待再执行），线程被中断时恢复中断标记后结束，
 * 不把异常抛给线程池。
 */
package com.sankuai.peripheral.util;

public abstract class InterruptibleTask implements Runnable {

    @Override
    public final void run() {
        try {
            waitAndRun();
        } catch (InterruptedException e) {
            // Throwing InterruptedException cleared the flag; setting it again lets the pool
            // thread still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    protected void waitAndRun() throws InterruptedException {
        runTask();
    }

    protected abstract void runTask() throws InterruptedException;
}
