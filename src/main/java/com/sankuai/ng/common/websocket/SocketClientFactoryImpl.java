/*
 * Builds one BaseSocketClient from the config at construction and returns that same instance from
 * every getClient call, so each factory stands for a single connection.
 */
package com.sankuai.ng.common.websocket;

/**
 * 默认的客户端工厂实现
 */
public class SocketClientFactoryImpl implements SocketClientFactory {
    private BaseSocketClient client;

    public SocketClientFactoryImpl(SocketConfig config) {
        client = new BaseSocketClient(config);
    }

    @Override
    public SocketClient getClient() {
        return client;
    }
}
