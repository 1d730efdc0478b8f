/*
 * A socket client that receives pushes through XmApi in addition to its base socket connection,
 * and reports state changes by local broadcast. connect opens the base connection, then registers
 * a connectivity receiver and the XmMessageListener; disconnect closes the base connection and
 * then removes both. Each XM push goes from the listener into handleXmPush, is converted to a
 * Message by a Gson round trip, and is handed by dispatchMessage to the handlers registered for
 * its type and for ALL. onConnected, onError, disconnect and network changes on the XM channel all
 * send the same action.socket.connect broadcast.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmApi;
import com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.LocalBroadcastUtils;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.common.websocket.BaseSocketClient;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.SocketClient;
import com.sankuai.ng.common.websocket.SocketClientFactory;
import com.sankuai.ng.common.websocket.SocketConfig;

import java.util.List;

public final class XmSocketClient extends BaseSocketClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in the constructor, so the same object is registered with XmApi and later
     * unregistered.
     */
    private MessageListener xmListener;
    /**
     * Also created once, so unregisterReceiver in disconnect receives the same receiver object
     * that connect registered.
     */
    private BroadcastReceiver networkReceiver;

    public XmSocketClient(SocketConfig config) {
        // Java requires super(config) to run first, so the base class is set up before the patch
        // check and before the fields below are filled.
        super(config);
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "7e06ce4a423cb0d645863592571e234f", 4611686018427387904L, new Class[]{SocketConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "7e06ce4a423cb0d645863592571e234f", new Class[]{SocketConfig.class}, void.class);
            return;
        }
        // The listener is given this client so that pushes come back to handleXmPush.
        xmListener = new XmMessageListener(this);
        networkReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "57f8641b392ab26bbe5d871387d20c45", 4611686018427387904L, new Class[]{Context.class, Intent.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "57f8641b392ab26bbe5d871387d20c45", new Class[]{Context.class, Intent.class}, void.class);
                    return;
                }
                // Connectivity changes trigger the broadcast only while the XM channel is active;
                // otherwise they are ignored here.
                if (NetChannelManager.getInstance().isXmChannel()) {
                    LocalBroadcastUtils.sendBroadcast2("action.socket.connect");
                }
            }
        };
    }

    public static class XmSocketClientFactory implements SocketClientFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public XmSocketClientFactory() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14e308d363af1c4dae27af00e8da79d4", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14e308d363af1c4dae27af00e8da79d4", new Class[0], void.class);
            }
        }

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d5cd4af3c6f5e9c3f6bf3ec47b1ea03e", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d5cd4af3c6f5e9c3f6bf3ec47b1ea03e", new Class[0], void.class);
            } else {
                // The single client is created when the factory class is first initialised, so
                // getClient returns the same XmSocketClient, built with SocketConnectionConfig,
                // from every factory instance.
                INSTANCE = new XmSocketClient(new SocketConnectionConfig());
            }
        }

        private static XmSocketClient INSTANCE;

        @Override
        public SocketClient getClient() {
            return INSTANCE;
        }
    }

    public final void handleXmPush(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "e9222df5cd269011e53e2f12784381fd", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "e9222df5cd269011e53e2f12784381fd", new Class[]{Object.class}, void.class);
            return;
        }
        // Pushes are dropped, not queued, while LocalServerPushManager reports disconnected.
        if (LocalServerPushManager.isDisconnected()) {
            LoganLogger.d("net type is not xm, drop xm push message");
            return;
        }
        // The disconnected check runs before this null check, so while disconnected even a null
        // message is only logged as a dropped push.
        if (message == null) {
            LoganLogger.d("xm message is empty");
            return;
        }
        // Gson round trip: an incoming object of any shape is serialised to JSON and parsed back
        // as Message, so fields are matched by JSON name. Unknown fields are dropped and missing
        // ones keep their defaults.
        String messageStr = JsonUtils.getGson().toJson(message);
        Message msg = JsonUtils.getGson().fromJson(messageStr, Message.class);
        if (msg == null) {
            LoganLogger.d("xm message convert failed");
            return;
        }
        // 分发事件
        dispatchMessage(msg);
    }

    @Override
    public synchronized void onConnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0debf19a3c2a2d9411083d9572173cc3", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0debf19a3c2a2d9411083d9572173cc3", new Class[0], void.class);
            return;
        }
        // The base handling runs first, then the change is announced by local broadcast.
        super.onConnected();
        LocalBroadcastUtils.sendBroadcast2("action.socket.connect");
    }

    @Override
    public synchronized void connect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ab414b13057b4b85587475c7c3812c5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ab414b13057b4b85587475c7c3812c5", new Class[0], void.class);
            return;
        }
        // The base connection is opened before the receivers are registered. Registering here, not
        // in the constructor, ties the listeners' lifetime to connect and disconnect.
        super.connect();
        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7ddc0c3f41bc754c1124cf0ff27d6df", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7ddc0c3f41bc754c1124cf0ff27d6df", new Class[0], void.class);
            return;
        }
        // A failure to register the connectivity receiver is only logged, and the XM listener
        // below is registered either way.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            AppUtils.getApplication().registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        XmApi.registerListener(xmListener);
    }

    @Override
    public synchronized void disconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c68e0680fb9823c16117c152bff3c952", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c68e0680fb9823c16117c152bff3c952", new Class[0], void.class);
            return;
        }
        // Closes the base connection first, then stops XM pushes and connectivity updates.
        super.disconnect();
        XmApi.unregisterListener(xmListener);
        // Android throws IllegalArgumentException when asked to unregister a receiver that is not
        // registered, for example on disconnect without a prior connect. It is caught and logged
        // so the broadcast below still goes out.
        try {
            AppUtils.getApplication().unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        LocalBroadcastUtils.sendBroadcast2("action.socket.connect");
    }

    @Override
    public synchronized boolean isConnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cbc1ad67e18d18ba52937938148cf65", 4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cbc1ad67e18d18ba52937938148cf65", new Class[0], boolean.class);
        }
        // On the XM channel, connected means the device has a network, not that the base socket is
        // open; otherwise the base class decides.
        if (NetChannelManager.getInstance().isXmChannel()) {
            return NetworkUtils.isNetworkAvailable(AppUtils.getApplication());
        } else {
            return super.isConnected();
        }
    }

    private void dispatchMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "2202857d7acd7f07c2acff281649f860", 4611686018427387904L, new Class[]{Message.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "2202857d7acd7f07c2acff281649f860", new Class[]{Message.class}, void.class);
            return;
        }
        if (message == null) {
            return;
        }
        LoganLogger.d("socket io message : " + message.toString());
        // Handlers run one at a time in list order while the messageListeners lock is held.
        // Handlers for the message's own type receive it before those registered under ALL.
        synchronized (messageListeners) {
            List<com.sankuai.ng.common.websocket.MessageHandler> handlerList = messageListeners.get(message.msgType);
            // A type with no registered handlers gives null from the map and is skipped, but the
            // ALL handlers still receive the message.
            if (handlerList != null) {
                for (com.sankuai.ng.common.websocket.MessageHandler handler : handlerList) {
                    handler.handleMessage(message);
                }
            }
            //同时需要交付给监听所有消息的类型
            handlerList = messageListeners.get("ALL");
            if (handlerList != null) {
                for (com.sankuai.ng.common.websocket.MessageHandler handler : handlerList) {
                    handler.handleMessage(message);
                }
            }
        }
    }

    @Override
    public synchronized void onError(Exception e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "2d0128c2867fad8ad950a23265619576", 4611686018427387904L, new Class[]{Exception.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "2d0128c2867fad8ad950a23265619576", new Class[]{Exception.class}, void.class);
            return;
        }
        // As in onConnected, the base handling runs first and the broadcast follows.
        super.onError(e);
        LocalBroadcastUtils.sendBroadcast2("action.socket.connect");
    }
}
