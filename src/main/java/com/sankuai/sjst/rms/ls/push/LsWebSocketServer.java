/*
 * Runs a socket.io server and keeps a map from device id to its live client. The map is filled on
 * connect and pruned on disconnect. send looks the device up in that map and emits a single
 * message event. start must run before any device can be reached, and stop discards both the
 * server and every mapping. A connection without a numeric deviceId URL parameter is dropped at
 * once.
 */
package com.sankuai.sjst.rms.ls.push;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.ConnectListener;
import com.corundumstudio.socketio.listener.DisconnectListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.Lazy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 各设备连接本地服务的长连接（socket.io，端口 3029）：设备连接时带 deviceId/deviceType/poiId，
 * 按设备 id 记下连接；推送消息以 message 事件发给目标设备。
 */
@Slf4j
@Singleton
public class LsWebSocketServer {

    public static final int PORT = 3029;

    static final String EVENT_MESSAGE = "message";

    @Inject
    Lazy<IEventService> eventService;

    /**
     * Concurrent map because the connect and disconnect callbacks run on socket.io threads, while
     * send and isConnected are called by pushing threads. It holds at most one client per device
     * id.
     */
    private final Map<Integer, SocketIOClient> clients = new ConcurrentHashMap<>();

    /**
     * Null before start and again after stop. It is read and written only inside the synchronized
     * start and stop.
     */
    private SocketIOServer server;

    @Inject
    public LsWebSocketServer() {
    }

    public synchronized void start(String host) {
        // Repeated start calls are ignored, so only the first host takes effect until stop resets
        // the field.
        if (server != null) {
            return;
        }
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(PORT);
        server = new SocketIOServer(config);
        server.addConnectListener(new ConnectListener() {
            @Override
            public void onConnect(SocketIOClient client) {
                // A missing or non-numeric deviceId, such as deviceId=abc, parses to null and the
                // client is disconnected instead of stored.
                Integer deviceId = parseInt(client.getHandshakeData().getSingleUrlParam("deviceId"));
                if (deviceId == null) {
                    log.warn("长连接缺少 deviceId，断开 {}", client.getSessionId());
                    client.disconnect();
                    return;
                }
                // A reconnect from the same device overwrites the earlier entry, so later sends go
                // to the newest connection.
                clients.put(deviceId, client);
                log.info("设备 {} 长连接建立", deviceId);
            }
        });
        server.addDisconnectListener(new DisconnectListener() {
            @Override
            public void onDisconnect(SocketIOClient client) {
                Integer deviceId = parseInt(client.getHandshakeData().getSingleUrlParam("deviceId"));
                if (deviceId != null) {
                    // The two-argument remove deletes the entry only if it still maps to this
                    // client. A late disconnect from an old connection therefore does not evict
                    // the device's newer one.
                    clients.remove(deviceId, client);
                    log.info("设备 {} 长连接断开", deviceId);
                }
            }
        });
        // Both listeners are registered before start, so no connection is accepted without them.
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
            // The stored clients belonged to the stopped server. After a new start, the map
            // refills as devices reconnect.
            clients.clear();
        }
    }

    public boolean isConnected(int deviceId) {
        SocketIOClient client = clients.get(deviceId);
        // A stored client whose channel has already closed counts as not connected, even before
        // its disconnect callback removes it.
        return client != null && client.isChannelOpen();
    }

    /**
     * 发给已连接的设备；设备未连接时返回 false
     */
    public boolean send(int deviceId, String content) {
        SocketIOClient client = clients.get(deviceId);
        if (client == null || !client.isChannelOpen()) {
            return false;
        }
        // True means the event was handed to an open channel, not that the device acknowledged it.
        client.sendEvent(EVENT_MESSAGE, content);
        return true;
    }

    /**
     * Returns null for null or unparsable text instead of throwing. Both listeners can then treat
     * a bad id the same as an absent one.
     */
    private static Integer parseInt(String value) {
        try {
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
