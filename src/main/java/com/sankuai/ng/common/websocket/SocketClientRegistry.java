/*
 * Process-wide registry that maps string keys to socket client factories, with one fixed key for
 * the local server. Registration and lookup lock the map, but getClient calls the factory's
 * getClient outside the lock. getLocalClient returns null until registerLocalServer has run.
 */
package com.sankuai.ng.common.websocket;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存多个factory，按key获取对应的SocketClient
 */
public final class SocketClientRegistry {
    private static final String LOCAL_SERVER_KEY = "KEY_LOCAL_SERVER";
    /**
     * The volatile field is what lets the double-checked locking in getInstance publish a fully
     * built instance.
     */
    private static volatile SocketClientRegistry instance;
    private Map<String, SocketClientFactory> factories = new HashMap<>();

    private SocketClientRegistry() {
    }

    public static SocketClientRegistry getInstance() {
        if (instance == null) {
            synchronized (SocketClientRegistry.class) {
                if (instance == null) {
                    instance = new SocketClientRegistry();
                }
            }
        }
        return instance;
    }

    public void registerLocalServer() {
        synchronized (factories) {
            // Each call replaces the local-server entry with a new factory that holds a new client
            // built from DefaultSocketConfig.
            SocketClientFactoryImpl factory = new SocketClientFactoryImpl(new DefaultSocketConfig());
            factories.put(LOCAL_SERVER_KEY, factory);
        }
    }

    /**
     * Rejects null or empty keys and null factories and overwrites any existing entry, including
     * one stored under the local-server key string.
     */
    public void registerFactory(String key, SocketClientFactory factory) {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("key is null or blank");
        }

        if (factory == null) {
            throw new IllegalArgumentException("factory == null");
        }

        synchronized (factories) {
            factories.put(key, factory);
        }
    }

    /**
     * Removing a key that is not registered does nothing.
     */
    public void unregisterFactory(String key) {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("key is null or blank");
        }

        synchronized (factories) {
            factories.remove(key);
        }
    }

    public SocketClient getLocalClient() {
        return getClient(LOCAL_SERVER_KEY);
    }

    public SocketClient getClient(String key) {
        // Unlike register and unregister, a bad key here returns null instead of throwing.
        if (key == null || key.length() == 0) {
            return null;
        }

        SocketClientFactory factory;
        synchronized (factories) {
            factory = factories.get(key);
        }
        return factory == null ? null : factory.getClient();
    }
}
