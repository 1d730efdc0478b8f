/*
 * Base class for a config source: subclasses store items with addItem, ConfigCenter reads them
 * with findItem, and new items are pushed through the callback that registerSource installs.
 */
package com.sankuai.peripheral.config;

import com.sankuai.peripheral.util.StringUtil2;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置源，从本地，远程处拉取配置
 */

public class ConfigSource {
    protected static final String TAG = "ConfigSource";
    private final Map<String, ConfigItem> items = new HashMap<>();
    private ItemCallback callback;

    void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    ConfigItem findItem(String key) {
        return items.get(key);
    }

    protected final void addItem(ConfigItem item, boolean needCallback) {
        // Items with an empty key or empty value are only logged, not stored; an item for a key
        // already present replaces the old one.
        if (!StringUtil2.isNullOrEmpty(item.key)
                && !StringUtil2.isNullOrEmpty(item.value)) {
            items.put(item.key, item);
            // The callback fires only when requested and once the source is registered; items
            // added before registration are stored without notice.
            if (needCallback && callback != null) {
                PeriLogger.log(TAG, "Found a config -> " + item);
                callback.onItemAdded(item);
            }
        } else {
            PeriLogger.log(TAG, "Add a invalid config: key = " + item.key + ", value = " + item.value);
        }
    }

    /**
     * Clearing sends no callback, so ConfigCenter's listener records keep their last value.
     */
    protected final void clearItems() {
        items.clear();
    }

    interface ItemCallback {
        void onItemAdded(ConfigItem item);
    }
}
