/*
 * Hooks the call-waiter handler into the WebSocket client according to account status events on
 * RxBus. register subscribes to AccountStatusEvent: status 1 adds the handler for the
 * ODC_CALL_WAITER message type, and status 2 or 3 removes it. The handler, subscription and client
 * are static, so one shared handler instance is removed from the same client it was added to.
 */
package com.sankuai.ng.waiter.ordertaking.message;

import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CallWaiterRegistrar {
    private static CallWaiterMessageHandler handler;
    private static Disposable subscription;
    private static WebSocketClient client;

    public static void register() {
        subscribeAccountEvents();
    }

    /**
     * 帐号登录事件
     */
    private static void subscribeAccountEvents() {
        // Disposes any live earlier subscription, so calling register again does not leave two
        // subscribers reacting to each event.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        subscription = RxBus.getInstance().toObservable(AccountStatusEvent.class).subscribe(new Consumer<AccountStatusEvent>() {
            @Override
            public void accept(AccountStatusEvent event) throws Exception {
                if (1 == event.status) {
                    registerHandler();
                } else if (3 == event.status
                        || 2 == event.status) {
                    unregisterHandler();
                }
            }
        });
    }

    /**
     * 注册呼叫服务员消息
     */
    private static void registerHandler() {
        if (handler == null) {
            handler = new CallWaiterMessageHandler();
        }

        // Stores the client looked up now; unregisterHandler later removes the handler from this
        // stored client rather than looking one up again.
        client = WebSocketManager.getInstance().getClient();
        if (client != null) {
            client.addMessageHandler(MessageEnum.ODC_CALL_WAITER.getType(), handler);
        }
    }

    /**
     * 取消呼叫服务员消息
     */
    private static void unregisterHandler() {
        if (handler != null && client != null) {
            client.removeMessageHandler(MessageEnum.ODC_CALL_WAITER.getType(), handler);
        }
    }
}
