package com.sankuai.ng.common.websocket;

/**
 * 默认的客户端工厂实现
 */
public class SocketClientFactoryImpl implements SocketClientFactory {
    private SocketIOClient client;

    public SocketClientFactoryImpl(SocketConfig config) {
        client = new SocketIOClient(config);
    }

    @Override
    public SocketClient getClient() {
        return client;
    }
}
