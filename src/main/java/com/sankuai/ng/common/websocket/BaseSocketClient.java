/*
 * 按一个 SocketConfig 连本地服务的 socket.io 长链接：地址是配置的 url 加上配置的参数（作查询参数）。
 * 收到的消息转成 Message，先交给按该消息类型登记的处理者，再交给登记在 "ALL" 下的处理者；连上、出错、
 * 断开时调 onConnected / onError / onDisconnected，子类可接着处理。
 */
package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.socketio.SocketIOConnection;
import com.sankuai.ng.socketio.SocketIOConnectionListener;
import com.sankuai.ng.socketio.SocketIOMessageListener;
import com.sankuai.ng.socketio.SocketIOPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class BaseSocketClient implements SocketClient {

    private static final String TAG = "BaseSocketClient";
    /**
     * Key for handlers registered with a null or empty type; they receive every message after the
     * handlers for its type.
     */
    private static final String ALL_TYPE = "ALL";

    /**
     * Type to handler list; every access synchronizes on the map itself, and a list holds no
     * duplicates.
     */
    protected final Map<String, List<MessageHandler>> messageListeners = new HashMap<>();

    private final SocketConfig config;
    private final MessageConverter converter = new MessageConverter();
    /**
     * Created on the first connect and set back to null by disconnect; guarded by this.
     */
    private SocketIOConnection connection;

    public BaseSocketClient(SocketConfig config) {
        this.config = config;
    }

    @Override
    public synchronized void connect() {
        // Reused by later connect calls until disconnect; the address is read when the connection
        // is built, so a config change takes effect only after reconnect.
        if (connection == null) {
            connection = buildConnection();
        }
        connection.connect();
    }

    @Override
    public synchronized void disconnect() {
        if (connection != null) {
            // Closed and cleared so the next connect builds a new connection with new listeners.
            connection.disconnect();
            connection.close();
            connection = null;
        }
    }

    @Override
    public void reconnect() {
        // Not synchronized itself; each step takes the lock on its own, so another thread can act
        // between disconnect and connect.
        disconnect();
        connect();
    }

    @Override
    public synchronized boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    @Override
    public HttpUrl getUrl() {
        // HttpUrl.parse gives null for an address it can't parse, which is returned as is;
        // buildConnection then uses the raw string.
        HttpUrl url = HttpUrl.parse(config.getUrl());
        if (url == null || config.getParams() == null) {
            return url;
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> param : config.getParams().entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    @Override
    public SocketConfig getConfig() {
        return config;
    }

    @Override
    public synchronized void send(Object message) {
        // Before connect, or after disconnect, the message is dropped without any error.
        if (connection != null) {
            connection.send(message);
        }
    }

    @Override
    public void addMessageListener(String msgType, MessageHandler h) {
        // A null or empty type registers the handler for every message.
        String type = msgType == null || msgType.isEmpty() ? ALL_TYPE : msgType;
        synchronized (messageListeners) {
            List<MessageHandler> handlers = messageListeners.get(type);
            if (handlers == null) {
                handlers = new ArrayList<>();
                messageListeners.put(type, handlers);
            }
            // A handler already in the list is not added again, so it runs once per message for
            // this type.
            if (!handlers.contains(h)) {
                handlers.add(h);
            }
        }
    }

    @Override
    public void removeMessageListener(String msgType, MessageHandler h) {
        String type = msgType == null || msgType.isEmpty() ? ALL_TYPE : msgType;
        synchronized (messageListeners) {
            List<MessageHandler> handlers = messageListeners.get(type);
            if (handlers != null) {
                // Removing a handler that isn't there does nothing; an emptied list stays in the
                // map.
                handlers.remove(h);
            }
        }
    }

    /**
     * Runs for both the first connection and each automatic reconnection.
     */
    public void onConnected() {
        Logger2.info(TAG, "socket connected: " + config.getUrl());
    }

    public void onDisconnected() {
        Logger2.info(TAG, "socket disconnected: " + config.getUrl());
    }

    /**
     * Also gets exceptions made here for a connect timeout and for giving up on reconnecting.
     */
    public void onError(Exception e) {
        Logger2.warn(TAG, "socket error: " + config.getUrl(), e);
    }

    private SocketIOConnection buildConnection() {
        HttpUrl url = getUrl();
        io.socket.client.IO.Options options = new io.socket.client.IO.Options();
        // Transports are tried in the order listed, websocket before polling.
        options.transports = new String[]{"websocket", "polling"};
        // The socket.io client reconnects on its own; each success reaches onConnected through
        // onReconnect.
        options.reconnection = true;
        // Gets a new socket.io manager rather than sharing one cached for the same address.
        options.forceNew = true;
        // Falls back to the configured string when getUrl could not parse it.
        return new SocketIOConnection.Builder(url == null ? config.getUrl() : url.toString())
                .options(options)
                .connectionListener(new ConnectionListener())
                .messageListener(new PacketListener())
                .build();
    }

    private void dispatch(Message message) {
        synchronized (messageListeners) {
            // Handlers run while this thread holds the map's lock, so registration from other
            // threads waits until dispatch ends. Each list is copied before looping so a handler
            // can add or remove handlers without breaking the loop. A handler registered under
            // both the message's type and ALL runs twice.
            List<MessageHandler> handlers = messageListeners.get(message.msgType);
            if (handlers != null) {
                for (MessageHandler handler : new ArrayList<>(handlers)) {
                    handler.handleMessage(message);
                }
            }
            handlers = messageListeners.get(ALL_TYPE);
            if (handlers != null) {
                for (MessageHandler handler : new ArrayList<>(handlers)) {
                    handler.handleMessage(message);
                }
            }
        }
    }

    private final class PacketListener implements SocketIOMessageListener {
        @Override
        public void onMessage(SocketIOPacket packet) {
            // An errored packet is logged and dropped; no handler sees it.
            if (packet.getError() != null) {
                Logger2.warn(TAG, "receive error", packet.getError());
                return;
            }
            // Data the converter can't turn into a message comes back as null and is dropped.
            Message message = converter.convert(packet.getData());
            if (message != null) {
                dispatch(message);
            }
        }
    }

    private final class ConnectionListener implements SocketIOConnectionListener {
        @Override
        public void onConnect() {
            onConnected();
        }

        @Override
        public void onDisconnect() {
            onDisconnected();
        }

        @Override
        public void onConnectTimeout() {
            onError(new Exception("connect timeout"));
        }

        @Override
        public void onConnectError(Exception e) {
            onError(e);
        }

        @Override
        public void onReconnectError(Exception e) {
            onError(e);
        }

        @Override
        public void onReconnectFailed() {
            onError(new Exception("reconnect failed"));
        }

        @Override
        public void onReconnect() {
            // A reconnection is reported the same as a first connection.
            onConnected();
        }

        @Override
        public void onReconnectAttempt() {
        }
    }
}
