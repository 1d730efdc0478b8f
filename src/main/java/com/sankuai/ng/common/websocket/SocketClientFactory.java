/*
 * Supplies the SocketClient that SocketClientRegistry returns for a key.
 */
package com.sankuai.ng.common.websocket;

/**
 * 每个socketClient需要设置不同的配置, 因此需要根据配置创建出对应的SocketClient对象
 */
public interface SocketClientFactory {
    SocketClient getClient();
}
