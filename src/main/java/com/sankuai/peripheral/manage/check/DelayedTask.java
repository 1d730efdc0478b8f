/*
 * Pool task that implements Delayed with a trigger time in milliseconds taken from
 * System.nanoTime. PriorityDelayQueue therefore orders these tasks by trigger time and holds each
 * one until it is due. waitAndRun also sleeps out any time still remaining before calling the
 * subclass's runTask.
 */
package com.sankuai.peripheral.manage.check;

import com.sankuai.peripheral.util.InterruptibleTask;
import com.sankuai.peripheral.util.ThreadPools;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * 延时任务
 * 自身实现了Delayed接口，在线程池中为延时处理使用
 *
 * @see InterruptibleTask
 */
abstract class DelayedTask extends InterruptibleTask implements Delayed {

    private final long triggerTimeMs;

    public int compareTo(Delayed other) {
        return compareDelay(other);
    }

    DelayedTask()                   { triggerTimeMs = nowMillis(); }

    DelayedTask(long delayMs)       { triggerTimeMs = nowMillis() + delayMs; }

    /**
     * Monotonic nanoTime rather than wall-clock time, so clock changes do not move trigger times;
     * the values are meaningful only as differences.
     */
    private static long nowMillis() { return System.nanoTime() / (1000 * 1000); }

    public long getDelay(TimeUnit unit) {
        return unit.convert(triggerTimeMs - nowMillis(), TimeUnit.MILLISECONDS);
    }

    public int compareDelay(Delayed other) {
        if (this == other) return 0;
        if (other instanceof DelayedTask) {
            DelayedTask x = (DelayedTask) other;
            long diff = triggerTimeMs - x.triggerTimeMs;
            // Returns the sign only, avoiding the int overflow a narrowed long difference could
            // cause.
            return diff < 0 ? -1 : (diff > 0) ? 1 : 0;
        } else {
            // For other Delayed types, falls back to comparing remaining delays in milliseconds.
            long diff = getDelay(TimeUnit.MILLISECONDS) - other.getDelay(TimeUnit.MILLISECONDS);
            return (diff == 0) ? 0 : ((diff < 0) ? -1 : 1);
        }
    }

    @Override final protected void waitAndRun() throws InterruptedException {
        // Sleeps out any time still left. Example: trigger 200 ms away gives a 200 ms sleep; a
        // negative delay runs at once.
        long delay = getDelay(TimeUnit.MILLISECONDS);
        // 未到触发时间则先等待
        if (delay >= 0)
            ThreadPools.sleepPreservingInterrupt(delay);
        runTask();
    }

    protected abstract void runTask();
}
