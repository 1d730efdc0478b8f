/*
 * Extends SocketIOClient so that pushes arriving over the XM and Pike remote channels reach the
 * same per-type handlers as local socket messages. connect() registers both remote listeners. Each
 * listener drops messages unless NetworkChannelManager currently selects its channel; otherwise
 * dispatchMessage runs the handlers. Connection changes are announced on RxBus as FlagEvent
 * values.
 */
package com.sankuai.ng.business.common.mobile.ws;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.sankuai.ng.business.channel.ChannelMsgManager;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.business.common.service.event.FlagEvent;
import com.sankuai.ng.business.xm.XmChannel;
import com.sankuai.ng.business.xm.message.XmMessageListener;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.SocketIOClient;
import com.sankuai.ng.common.websocket.WebSocketConfig;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.rxbus.RxBus;

import java.util.List;

public final class ExtendSocketIOClient extends SocketIOClient {

    private static final String TAG3 = "ExtendSocketIO";

    /**
     * XM delivers arbitrary objects, which are round-tripped through JSON into a Message. The ack
     * is sent before the channel check, so XM messages are acknowledged even when they are
     * dropped.
     */
    private XmMessageListener xmMessageListener = new XmMessageListener() {
        @Override
        public void onMessage(Object message) {
            if (message == null) {
                Logger2.info("xm message is empty");
                return;
            }
            String jsonMsg = JsonUtils.toJson(message);
            Message msg = JsonUtils.fromJson(jsonMsg, Message.class);
            if (msg == null) {
                Logger2.info("xm message convert failed");
                return;
            }
            Logger2.info("socket io message : " + msg.toString());
            XmChannel.ackMessage(msg.msgId);
            if (!NetworkChannelManager.getInstance().isXm()) {
                Logger2.info("net type is not xm, drop xm push message");
                return;
            }
            dispatchMessage(msg);
        }
    };

    /**
     * Pike already delivers Message objects, so no conversion and no ack are needed here.
     */
    private ChannelMsgManager.MessageListener pikeMessageListener = new ChannelMsgManager.MessageListener() {
        @Override
        public void onMessage(Message message) {
            if (message == null) {
                Logger2.info(TAG3, "channel msg is null");
                return;
            }
            if (!NetworkChannelManager.getInstance().isPike()) {
                Logger2.info(TAG3, "net type is not pike,drop pike push message");
                return;
            }
            Logger2.info(TAG3, "channel msg " + message.toString());
            dispatchMessage(message);
        }
    };

    // 监听网络变化
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Posts only while a remote channel is selected. The flag carries the local socket
            // state, not the device network state that isConnected() reports in that mode.
            if (NetworkChannelManager.getInstance().usesRemoteChannel()) {
                RxBus.getInstance().post(new FlagEvent(LocalServerPushManager.isSocketConnected()));
            }
        }
    };

    public ExtendSocketIOClient(WebSocketConfig config) {
        super(config);
        // A registration failure is only logged. The client still works, but network changes will
        // not post FlagEvents.
        try {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            AppContext.getContext().registerReceiver(connectivityReceiver, mFilter);
        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    @Override
    public synchronized void onConnected() {
        super.onConnected();
        // Posted after the base class has finished its own connect handling.
        RxBus.getInstance().post(new FlagEvent(true));
    }

    @Override
    public synchronized void connect() {
        super.connect();
        // Remote listeners are attached after the base connect call, whether or not the local
        // socket ends up connected.
        doConnect();
    }

    private void doConnect() {
        ChannelMsgManager.getInstance().addListener(pikeMessageListener);
        XmChannel.addMessageListener(xmMessageListener);
    }

    @Override
    protected synchronized void onDisconnected() {
        super.onDisconnected();
        try {
            // Only the XM listener is removed here; the Pike listener added in doConnect stays
            // registered. A failure is logged so the FlagEvent below is still posted.
            XmChannel.removeMessageListener(xmMessageListener);
        } catch (Exception e) {
            Logger2.exception(e);
        }

        RxBus.getInstance().post(new FlagEvent(false));
    }

    @Override
    public synchronized boolean isConnected() {
        // Remote channels rely on the device's network state instead of the local socket
        if (NetworkChannelManager.getInstance().usesRemoteChannel()) {
            return NetworkUtils.isNetworkConnected(AppContext.getContext());
        }

        return super.isConnected();
    }

    /**
     * Uses the handler map inherited from SocketIOClient, locked while handlers run. A message of
     * type "ORDER" reaches the "ORDER" handlers first, then the "ALL" ones, so a handler
     * registered under both runs twice.
     */
    private void dispatchMessage(Message message) {
        if (message == null) {
            return;
        }

        // Handlers for the message type first, then handlers registered for all types
        synchronized (listeners) {
            List<MessageHandler> msgListeners = listeners.get(message.msgType);
            if (msgListeners != null) {
                for (MessageHandler listener : msgListeners) {
                    listener.handleMessage(message);
                }
            }

            msgListeners = listeners.get("ALL");
            if (msgListeners != null) {
                for (MessageHandler listener : msgListeners) {
                    listener.handleMessage(message);
                }
            }
        }
    }

    @Override
    protected synchronized void onConnectError(Exception error) {
        super.onConnectError(error);
        // After a connect error, the flag reports the socket state read through
        // LocalServerPushManager rather than a fixed false.
        RxBus.getInstance().post(new FlagEvent(LocalServerPushManager.isSocketConnected()));
    }
}
