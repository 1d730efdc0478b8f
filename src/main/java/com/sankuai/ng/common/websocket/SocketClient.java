/*
 * Contract for one socket connection: its lifecycle, the URL and config it uses, sending, and
 * listener registration per message type.
 */
package com.sankuai.ng.common.websocket;

import okhttp3.HttpUrl;

/**
 * 提供基础的消息发送接收能力
 */
public interface SocketClient {
    void connect();

    void disconnect();

    void reconnect();

    boolean isConnected();

    HttpUrl getUrl();

    SocketConfig getConfig();

    void send(Object message);

    void addMessageListener(String msgType, MessageHandler h);

    void removeMessageListener(String msgType, MessageHandler h);
}
