/*
 * 每次心跳后收到连接历史（每次心跳一位，最新的在最低位，1 成功 0 失败）。
 */
package com.sankuai.ng.component.devicesdk.callback;

public interface HeartBeatCallback {

    /**
     * Example: 0b101 means the latest heartbeat succeeded, the one before failed and the one
     * before that succeeded.
     */
    void onStateChanged(int connectionState);
}
