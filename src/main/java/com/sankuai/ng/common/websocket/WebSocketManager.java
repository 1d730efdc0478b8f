/*
 * Keeps one process-wide map from key to WebSocket client behind a singleton. Callers register a
 * client under a key, look it up by that key or by the local-server key, and unregister it when
 * done. The map is a ConcurrentHashMap, so calls may come from different threads.
 */
package com.sankuai.ng.common.websocket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 长连接客户端的登记处：按 key 保存客户端；不带 key 的 getClient 取本地服务（KEY_LOCAL_SERVER）的客户端，
 * 未登记时为 null
 */
public final class WebSocketManager {

    public static final String LOCAL_SERVER_KEY = "KEY_LOCAL_SERVER";

    private static final WebSocketManager INSTANCE = new WebSocketManager();

    private final Map<String, WebSocketClient> clients = new ConcurrentHashMap<>();

    private WebSocketManager() {
    }

    public static WebSocketManager getInstance() {
        return INSTANCE;
    }

    public void register(String key, WebSocketClient client) {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("key is null or blank");
        }
        if (client == null) {
            throw new IllegalArgumentException("client == null");
        }
        // Registering a second client under the same key replaces the earlier one.
        clients.put(key, client);
    }

    public void unregister(String key) {
        if (key != null) {
            clients.remove(key);
        }
    }

    public WebSocketClient getClient() {
        return getClient(LOCAL_SERVER_KEY);
    }

    public WebSocketClient getClient(String key) {
        // ConcurrentHashMap throws on a null key, so a null key is answered with null here
        // instead.
        return key == null ? null : clients.get(key);
    }
}
