/*
 * Holds one process-wide TimeManager that forwards time reads and shutdown to a TimeProvider given
 * once. createInstance must run before getInstance, which throws otherwise; the constructor stores
 * the provider in a static field and calls its initialize method.
 */
package com.sankuai.ng.common.time;

public final class TimeManager {
    private static TimeProvider timeProvider;

    private static volatile TimeManager instance;

    private TimeManager(TimeProvider timeProvider) {
        TimeManager.timeProvider = timeProvider;
        timeProvider.initialize();
    }

    private static boolean mCreated = false;

    /**
     * A null provider is rejected before any state changes; on later calls the existing instance
     * is returned and the new provider is neither stored nor initialized.
     */
    public static synchronized TimeManager createInstance(TimeProvider timeProvider) {
        if (timeProvider == null) {
            throw new IllegalArgumentException("Invalid timeProvider argument");
        }

        markCreated();

        if (instance == null) {
            instance = new TimeManager(timeProvider);
        }

        return instance;
    }

    public static synchronized TimeManager getInstance() {
        ensureCreated();
        return instance;
    }

    static void markCreated() {
        TimeManager.mCreated = true;
    }

    private static void ensureCreated() {
        if (!mCreated) {
            throw new IllegalStateException("TimeManager::createInstance() needs to be called before TimeManager::getInstance()");
        }
    }

    /**
     * 关闭
     */
    public void shutdown() {
        timeProvider.shutdown();
    }

    /**
     * 当前时间戳，以毫秒为单位
     */
    public long currentTimeMillis() {
        return timeProvider.currentTimeMillis();
    }
}
