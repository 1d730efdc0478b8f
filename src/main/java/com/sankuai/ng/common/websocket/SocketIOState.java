/*
 * Three connection states: disconnected, connecting and connected.
 */
package com.sankuai.ng.common.websocket;

/**
 * SocketIOClient 的连接状态
 */
public enum SocketIOState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
