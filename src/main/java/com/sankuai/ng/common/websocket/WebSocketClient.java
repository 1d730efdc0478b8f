/*
 * Contract for a push-connection client: connect, disconnect, reconnect and ensureConnected for
 * the connection, send and sendRaw for output, handlers registered per message type, heartbeat
 * listeners for state, and getters for its URL and WebSocketConfig.
 */
package com.sankuai.ng.common.websocket;

import okhttp3.HttpUrl;

/**
 * 长连接客户端：连接、断开、重连、发送，按消息类型注册处理者（类型为空则收全部消息），心跳状态监听
 */
public interface WebSocketClient {

    void connect();

    void disconnect();

    void reconnect();

    /**
     * 未连接时连接
     */
    void ensureConnected();

    boolean isConnected();

    void send(Object message);

    void sendRaw(Object message);

    void addMessageHandler(String messageType, MessageHandler handler);

    void removeMessageHandler(String messageType, MessageHandler handler);

    void addStateListener(HeartBeatListener listener);

    void removeStateListener(HeartBeatListener listener);

    HttpUrl getUrl();

    WebSocketConfig getConfig();
}
