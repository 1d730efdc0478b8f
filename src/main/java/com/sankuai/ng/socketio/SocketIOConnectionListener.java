/*
 * Callbacks that SocketIOConnection calls once per matching socket event. The two error callbacks
 * receive an Exception built from the event payload.
 */
package com.sankuai.ng.socketio;

/**
 * socket.io 连接事件：连上、断开、连接超时/出错、重连出错/失败/成功/尝试
 */
public interface SocketIOConnectionListener {

    void onConnect();

    void onDisconnect();

    void onConnectTimeout();

    void onConnectError(Exception e);

    void onReconnectError(Exception e);

    void onReconnectFailed();

    void onReconnect();

    void onReconnectAttempt();
}
