/*
 * In-memory table of current device leases, keyed by device name. Every method synchronizes on the
 * instance, so the check-then-put in addExclusive is atomic across threads.
 */
package com.sankuai.peripheral.manage;

import java.util.HashMap;
import java.util.Map;

class ExclusiveManagerImpl implements ExclusiveManager {
    private static final String TAG = "ExclusiveManagerImpl";
    // 当前所有被占用的设备
    private final Map<String, Exclusive> exclusives = new HashMap<>();

    @Override
    public synchronized Exclusive getExclusive(String deviceName) {
        return exclusives.get(deviceName);
    }

    // 返回的是个新map，和内部的隔离
    @Override
    public synchronized Map<String, Exclusive> getAllExclusives() {
        // Callers get a copy, so they can iterate over it without holding the lock.
        return new HashMap<>(exclusives);
    }

    @Override
    public synchronized boolean addExclusive(String deviceName, Exclusive exclusive) {
        if (!exclusives.containsKey(deviceName)) {
            exclusives.put(deviceName, exclusive);
            DeviceLogger.info(TAG, deviceName + " is exclusive successfully by " + exclusive);
            return true;
        }

        // If the name is already held, this returns true only for an equal Exclusive, and the
        // stored object is not replaced.
        return exclusive.equals(exclusives.get(deviceName));
    }

    @Override
    public synchronized void removeExclusive(String deviceName) {
        // Removes whoever holds the name, without checking the caller, and logs even when nothing
        // was held.
        exclusives.remove(deviceName);
        DeviceLogger.info(TAG, deviceName + " has released exclusive request.");
    }
}
