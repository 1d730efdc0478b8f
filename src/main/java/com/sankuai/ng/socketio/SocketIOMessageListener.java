package com.sankuai.ng.socketio;

/**
 * 收到 socket.io 的 message 事件时回调
 */
public interface SocketIOMessageListener {

    void onMessage(SocketIOPacket packet);
}
