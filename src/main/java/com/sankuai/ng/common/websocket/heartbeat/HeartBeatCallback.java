/*
 * send takes an Object, so the type of the message is left to the implementer and its caller.
 */
package com.sankuai.ng.common.websocket.heartbeat;

/**
 * 心跳的宿主：发出心跳消息，并接收心跳成功与超时
 */
public interface HeartBeatCallback {

    void send(Object message);

    void onHeartBeatSuccess();

    void onHeartBeatTimeout();
}
