/*
 * Values are set once in the constructor and never change. The getters return them as stored, and
 * ack() passes its arguments straight to Ack.call.
 */
package com.sankuai.ng.socketio;

import io.socket.client.Ack;

/**
 * 收到的一条 socket.io 消息：数据（JSON 文本或对象）、服务端要求回执时的 ack，或解析出错时的错误
 */
public class SocketIOPacket {

    private final Object data;
    private final Ack ack;
    /**
     * SocketIOConnection sets it only for a message with no payload, leaving data null.
     */
    private final Throwable error;

    public SocketIOPacket(Object data, Ack ack, Throwable error) {
        this.data = data;
        this.ack = ack;
        this.error = error;
    }

    public Object getData() {
        return data;
    }

    public Ack getAck() {
        return ack;
    }

    public Throwable getError() {
        return error;
    }

    /**
     * 服务端未要求回执时什么也不做
     */
    public void ack(Object... args) {
        if (ack != null) {
            ack.call(args);
        }
    }
}
