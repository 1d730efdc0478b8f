/*
 * 默认配置来源：注册监听时带上的默认值放在这里，按构造时给定的优先级参与比较。
 */
package com.sankuai.peripheral.config;

class DefaultConfigSource extends ConfigSource {
    /**
     * One priority for all defaults, so any source ranked higher overrides every default value.
     */
    private final int priority;

    DefaultConfigSource(int priority) {
        this.priority = priority;
    }

    /**
     * Synchronized on this source, so concurrent puts are added one at a time.
     */
    synchronized void putConfig(String key, String value) {
        addItem(new ConfigItem(key, priority, value), true);
    }
}
