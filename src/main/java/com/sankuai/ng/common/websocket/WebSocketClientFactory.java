/*
 * Its single method, getConfig, returns a WebSocketClient.
 */
package com.sankuai.ng.common.websocket;

/**
 * 长连接客户端的提供者：按各自的配置建好客户端，登记时交出（LocalServerPushManager.registerClient）
 */
public interface WebSocketClientFactory {
    WebSocketClient getConfig();
}
