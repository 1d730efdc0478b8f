/*
 * 一条配置：键、来源优先级（数字越大越优先）和值。
 */
package com.sankuai.peripheral.config;

class ConfigItem {
    final String key;
    /**
     * For the same key, the item with the larger priority wins when items from different sources
     * are compared.
     */
    final int priority;
    final String value;

    ConfigItem(String key, int priority, String value) {
        this.key = key;
        this.priority = priority;
        this.value = value;
    }

    @Override
    public String toString() {
        // Text for debugging; the key and value are printed as they are.
        return "ConfigItem{key='" + key + "', priority=" + priority + ", value='" + value + "'}";
    }
}
