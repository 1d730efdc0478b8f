/*
 * 手动配置来源：代码里调用 ConfigCenter.setConfig 设置的值，每次设置都通知监听者。
 */
package com.sankuai.peripheral.config;

class ManualConfigSource extends ConfigSource {

    /**
     * Unlike defaults, the caller picks the priority on each call; synchronized so concurrent sets
     * are serialized.
     */
    synchronized void setConfig(String key, int priority, String value) {
        addItem(new ConfigItem(key, priority, value), true);
    }
}
