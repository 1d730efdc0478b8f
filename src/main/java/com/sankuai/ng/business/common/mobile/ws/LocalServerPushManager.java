/*
 * Static facade over the single WebSocket client stored in WebSocketManager under a fixed key.
 * Every operation looks the client up again and returns early, usually with a warning, when none
 * is registered, so callers may use it before registerClient() runs. connect() also initialises
 * MessageBridge with the client. NetworkChannelManager calls connect and disconnect when the
 * channel type changes.
 */
package com.sankuai.ng.business.common.mobile.ws;

import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketClientFactory;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.deal.common.sdk.message.MessageBridge;

public final class LocalServerPushManager {

    public static final String TAG = "LocalServerPushManager";

    /**
     * The shared registry key. Changing it would make getClient() miss a client registered under
     * the old key.
     */
    private static final String LOCAL_SERVER_KEY = "KEY_LOCAL_SERVER";

    private LocalServerPushManager() {

    }

    /**
     * The first registration wins: while a client is stored, later calls with a different client
     * are ignored.
     */
    public static void registerClient(WebSocketClientFactory clientFactory) {
        if (WebSocketManager.getInstance().getClient(LOCAL_SERVER_KEY) == null) {
            WebSocketManager.getInstance().register(LOCAL_SERVER_KEY, clientFactory.getConfig());
        }
    }

    /**
     * True whenever the selected type is neither XM nor PIKE.
     */
    public static boolean isLocalOnly() {
        return !NetworkChannelManager.getInstance().usesRemoteChannel();
    }

    public static boolean isSocketConnected() {
        if (getClient() == null) {
            Logger2.warn(TAG, String.format("socket io status: %s", "socket client is null"));
            return false;
        }
        // The client is looked up again here, so the logged value and the returned value come from
        // two separate isConnected() calls.
        Logger2.info(TAG, String.format("socket io status: %s", getClient().isConnected()));
        return getClient().isConnected();
    }

    public static void connect() {
        if (getClient() == null) {
            Logger2.warn(TAG, String.format("connect status: %s", "socket client is null"));
            return;
        }
        getClient().connect();
        // MessageBridge is initialised on every connect call that finds a client, after the
        // client's own connect, with false as the second argument.
        initMessageBridge();
    }

    private static void initMessageBridge() {
        if (getClient() == null) {
            Logger2.warn(TAG, String.format("initMessageBridge status: %s", "socket client is null"));
            return;
        }
        MessageBridge.getInstance().init(getClient(), false);
    }

    public static void disconnect() {
        // Unlike the other methods, this returns without logging a warning when there is no
        // client.
        if (getClient() == null) {
            return;
        }
        getClient().disconnect();
    }

    public static void addMessageHandler(String messageType, MessageHandler messageListener) {
        if (getClient() == null) {
            Logger2.warn(TAG, String.format("addMessageHandler status: %s", "socket client is null"));
            return;
        }
        getClient().addMessageHandler(messageType, messageListener);
    }

    /**
     * The client is fetched once, and the handler is added for each listed type. For example,
     * types "A" and "B" give two addMessageHandler calls with the same handler; a null or empty
     * list does nothing.
     */
    public static void addMessageHandlers(MessageHandler messageListener, String... types) {
        WebSocketClient client = getClient();
        if (client == null) {
            Logger2.warn(TAG, String.format("addMessageHandler status: %s", "socket client is null"));
            return;
        }
        if (types != null && types.length > 0) {
            for (String s : types) {
                client.addMessageHandler(s, messageListener);
            }
        }
    }

    public static void removeMessageHandler(String messageType, MessageHandler messageListener) {
        if (getClient() == null) {
            Logger2.warn(TAG, String.format("removeMessageHandler status: %s", "socket client is null"));
            return;
        }
        getClient().removeMessageHandler(messageType, messageListener);
    }

    /**
     * Mirror of addMessageHandlers: pass the same types to detach a handler completely.
     */
    public static void removeMessageHandlers(MessageHandler messageListener, String... types) {
        WebSocketClient client = getClient();
        if (client == null) {
            Logger2.warn(TAG, String.format("removeMessageHandler status: %s", "socket client is null"));
            return;
        }
        if (types != null && types.length > 0) {
            for (String s : types) {
                client.removeMessageHandler(s, messageListener);
            }
        }
    }

    /**
     * Only disconnects. The client stays registered in WebSocketManager, so a later connect()
     * reuses it.
     */
    public static void destroy() {
        if (getClient() == null) {
            Logger2.warn(TAG, String.format("destroy status: %s", "socket client is null"));
            return;
        }
        getClient().disconnect();
        Logger2.info(TAG, "socket io -> call destroy");
    }

    /**
     * Returns null until registerClient() has stored a client.
     */
    public static WebSocketClient getClient() {
        return WebSocketManager.getInstance().getClient(LOCAL_SERVER_KEY);
    }
}
