/*
 * Static front for one websocket client kept in SocketClientRegistry under a fixed key, with every
 * method reaching that client through getSocketIo, which registers the client factory on first
 * use. connect and disconnect pair the socket state with registering or unregistering the shared
 * PushMessageHandler. The listener methods attach handlers either under a single name or once for
 * each of several message types.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.SocketClient;
import com.sankuai.ng.common.websocket.SocketClientRegistry;

/**
 * 本地服务器websocket长链接
 */
public final class LocalServerPushManager {

    public static final String TAG = "LocalServerPushManager";

    /**
     * Registry key for this client; getSocketIo both registers the factory and looks the client up
     * under it.
     */
    private static final String SOCKET_IO_KEY = "WAITER_NG_SOCKET_IO";

    public LocalServerPushManager() {
    }
    /**
     * The answer comes from the network channel manager, not from the socket: it is true whenever
     * the current channel is not the Xm channel.
     */
    public static boolean isDisconnected() {//是否未连接
        return !NetChannelManager.getInstance().isXmChannel();
    }
    public static boolean isConnected() {
        // Logs the socket state, then queries the client again for the value it returns.
        LoganLogger.info(TAG, String.format("socket io status: %s", getSocketIo().isConnected()));
        return getSocketIo().isConnected();
    }

    /**
     * 启动websocket长链接
     */
    public static void connect() {
        getSocketIo().connect();
        // The push handler is registered after the connect call, so incoming push messages are
        // routed to PushMessageHandler.
        PushMessageHandler.getInstance().register();
        LoganLogger.info(TAG, String.format("socket io -> call connect: %s", LocalServerUtil.getLocalServerIp()));
    }

    /**
     * 停止websocket长链接
     */
    public static void disconnect() {
        getSocketIo().disconnect();
        PushMessageHandler.getInstance().unregister();
        LoganLogger.info(TAG, String.format("socket io -> call disconnect: %s", LocalServerUtil.getLocalServerIp()));
    }

    /**
     * 添加消息监听
     */
    public static void addListener(final String listenerName, MessageHandler messageHandler) {
        getSocketIo().addMessageListener(listenerName, messageHandler);
    }

    public static void addListener(final MessageHandler listener, final String... messageTypes) {
        // A null or empty type list does nothing; otherwise the same handler is added once for
        // each type, and nothing happens if the registry yields no client.
        if (messageTypes == null || messageTypes.length <= 0) {
            return;
        }
        SocketClient socketClient = getSocketIo();
        if (socketClient != null) {
            for (String messageType : messageTypes) {
                socketClient.addMessageListener(messageType, listener);
            }
        }
    }

    /**
     * 移除消息监听
     */
    public static void removeListener(final String listenerName, MessageHandler messageHandler) {
        getSocketIo().removeMessageListener(listenerName, messageHandler);
    }

    /**
     * 移除消息监听
     */
    public static void removeListener(final MessageHandler listener, final String... messageTypes) {
        // Mirrors the varargs addListener: a null or empty type list is ignored, otherwise the
        // handler is removed from each type in turn.
        if (messageTypes == null || messageTypes.length <= 0) {
            return;
        }
        SocketClient sendObserverUnit = getSocketIo();
        if (sendObserverUnit != null) {
            for (String tag : messageTypes) {
                sendObserverUnit.removeMessageListener(tag, listener);
            }
        }
    }

    /**
     * 端销毁清理资源
     */
    public static void destroy() {
        // Unlike disconnect, the handler is removed before the socket is closed.
        PushMessageHandler.getInstance().unregister();
        getSocketIo().disconnect();
        LoganLogger.info(TAG, "socket io -> call destroy");
    }

    public static void init() {

    }

    public static SocketClient getSocketIo() {
        // If the registry has no client under the key, the XmSocketClient factory is registered
        // first so the lookup below has a factory to build from.
        if (SocketClientRegistry.getInstance().getClient(SOCKET_IO_KEY) == null) {
            SocketClientRegistry.getInstance().registerFactory(SOCKET_IO_KEY, new XmSocketClient.XmSocketClientFactory());
        }
        return SocketClientRegistry.getInstance().getClient(SOCKET_IO_KEY);
    }

}
