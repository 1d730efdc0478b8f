/*
 * 偏好存储的全局设置：启动时（PreferenceInit）设入存储后端，PreferenceFactory 由它打开各份存储。
 */
package com.sankuai.ng.common.preference;

public final class PreferenceManager {

    private static final PreferenceManager INSTANCE = new PreferenceManager();

    /**
     * Volatile so a storage set on one thread is seen by readers on other threads.
     */
    private volatile PreferenceStorage storage;

    private PreferenceManager() {
    }

    public static PreferenceManager getInstance() {
        return INSTANCE;
    }

    public void setStorage(PreferenceStorage storage) {
        // Replacing the storage makes PreferenceFactory drop its cached stores on its next lookup.
        this.storage = storage;
    }

    public PreferenceStorage getStorage() {
        // Fails fast until setStorage has been called; there is no fallback store.
        if (storage == null) {
            throw new IllegalStateException("PreferenceManager 未初始化存储（PreferenceInit）");
        }
        return storage;
    }
}
