/*
 * 按名字取偏好存储（同名共用一份，存储后端重新设置后重新打开）；不带名字时是默认存储。
 */
package com.sankuai.ng.common.preference;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceFactory {

    private static final PreferenceFactory INSTANCE = new PreferenceFactory();

    /**
     * Opened stores by name, valid only for the storage held in the field below.
     */
    private final Map<String, Preference2> preferences = new HashMap<>();
    /**
     * Storage the cache was built against, compared by identity with the current one on each
     * lookup.
     */
    private PreferenceStorage storage;

    private PreferenceFactory() {
    }

    public static PreferenceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so the storage check, reset and insert happen as one step; throws
     * IllegalStateException while no storage has been set.
     */
    public synchronized Preference2 getPreference(String name) {
        PreferenceStorage current = PreferenceManager.getInstance().getStorage();
        if (current != storage) {
            // 存储重新设置过：之前打开的都作废
            preferences.clear();
            storage = current;
        }
        Preference2 preference = preferences.get(name);
        if (preference == null) {
            preference = new Preference2(current.open(name));
            preferences.put(name, preference);
        }
        return preference;
    }

    public Preference2 getPreference() {
        // Resolves the default name from the current storage and goes through the same cache, so
        // it returns the same instance as getPreference(defaultName).
        return getPreference(PreferenceManager.getInstance().getStorage().getDefaultName());
    }

    public Preference2 getDefaultPreference() {
        return getPreference();
    }
}
