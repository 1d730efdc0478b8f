/*
 * Wire-level message types; each constant carries the exact string written into the JSON msgType
 * field.
 */
package com.sankuai.ng.common.websocket.heartbeat;

/**
 * 心跳消息类型：客户端发 PING，服务端回 PONG（带同一 msgId）
 */
public enum HeartBeatMessageType {
    PING("PING"),
    PONG("PONG");

    private final String msgType;

    HeartBeatMessageType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgType() {
        return msgType;
    }
}
