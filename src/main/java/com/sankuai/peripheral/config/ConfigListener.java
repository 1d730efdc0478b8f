/*
 * 配置变化的监听：某个键的最优配置变了时回调新值。
 */
package com.sankuai.peripheral.config;

public interface ConfigListener {

    /**
     * Receives the key together with its new winning value after a change.
     */
    void onConfigChanged(String key, String value);
}
