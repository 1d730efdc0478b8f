/*
 * 测试用的本地服务长连接：应用按消息类型登记的处理者收到本地服务广播的消息（代替 socket.io 连接；
 * 连接本身的收发见 SocketIOClientTest）
 */
package com.sankuai.ng.waiter.ordertaking;

import com.sankuai.ng.common.websocket.HeartBeatListener;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;

/**
 * A WebSocketClient whose connection methods do nothing and which reports itself connected;
 * deliver hands a message straight to the handlers registered for its type, on the calling thread.
 */
final class LocalServerPushClient implements WebSocketClient {

    /**
     * Keyed by message type; the lists are copy-on-write, so deliver iterates a snapshot and
     * handlers added or removed during a delivery do not affect it.
     */
    final Map<String, List<MessageHandler>> handlers = new ConcurrentHashMap<>();

    /**
     * Builds a Message with only its type and data set; a type with no list is dropped without
     * error.
     */
    void deliver(String msgType, String data) {
        Message message = new Message();
        message.msgType = msgType;
        message.data = data;
        List<MessageHandler> list = handlers.get(msgType);
        if (list != null) {
            for (MessageHandler handler : list) {
                handler.handleMessage(message);
            }
        }
    }

    /**
     * False for a type that was never registered and for one whose handlers have all been removed.
     */
    boolean listens(String msgType) {
        List<MessageHandler> list = handlers.get(msgType);
        return list != null && !list.isEmpty();
    }

    @Override public void connect() { }
    @Override public void disconnect() { }
    @Override public void reconnect() { }
    @Override public void ensureConnected() { }
    /**
     * Reports connected even though no connection exists.
     */
    @Override public boolean isConnected() { return true; }
    @Override public void send(Object message) { }
    @Override public void sendRaw(Object message) { }

    @Override
    public void addMessageHandler(String messageType, MessageHandler handler) {
        // 同一处理者只登记一次，同 SocketIOClient
        List<MessageHandler> list = handlers.computeIfAbsent(messageType, k -> new CopyOnWriteArrayList<>());
        // contains compares with equals, so a handler equal to one already listed is skipped as
        // well.
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    @Override
    public void removeMessageHandler(String messageType, MessageHandler handler) {
        // Removing from an unknown type, or removing a handler that is not listed, does nothing;
        // an emptied list stays in the map, and listens treats it as not listening.
        List<MessageHandler> list = handlers.get(messageType);
        if (list != null) {
            list.remove(handler);
        }
    }

    @Override public void addStateListener(HeartBeatListener listener) { }
    @Override public void removeStateListener(HeartBeatListener listener) { }
    @Override public HttpUrl getUrl() { return null; }
    @Override public WebSocketConfig getConfig() { return null; }
}
