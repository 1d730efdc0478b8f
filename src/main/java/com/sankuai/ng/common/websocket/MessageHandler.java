/*
 * One callback taking a Message; BaseSocketClient calls it while holding its handler lock.
 */
package com.sankuai.ng.common.websocket;

/**
 * 长连接消息处理者：按消息类型注册到 WebSocketClient，收到该类型的消息时被调用
 */
public interface MessageHandler {

    void handleMessage(Message message);
}
