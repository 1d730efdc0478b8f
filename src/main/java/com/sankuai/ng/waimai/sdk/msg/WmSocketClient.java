/*
 * Receives order-operation messages on the shared web socket's WAIMAI channel, parses each one
 * into WmSocketMsgTO, and turns it into OperateEventBus posts. start subscribes this handler and
 * stop unsubscribes it; both need WebSocketManager to already hold a socket. handleMessage drops
 * messages that arrive while the feature is disabled and messages that are empty, unparseable or
 * lack an order identity, then dispatchMessage chooses an action by typeCode. New-order reminders
 * are checked against a small queue of recent order ids that persists across messages until stop
 * clears it.
 */
package com.sankuai.ng.waimai.sdk.msg;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.waimai.sdk.constant.WmOperateTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.presenter.event.OperateEventBus;
import com.sankuai.ng.waimai.sdk.sdk.SdkSchedulers;
import com.sankuai.ng.waimai.sdk.util.OperationTracker;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 外卖订单操作消息的webSocket客户端
 *
 * @see WmSocketMsgTO
 */
public final class WmSocketClient implements MessageHandler {

    private static final String LOG_TAG = "WM_LOG_SocketClient";
    private static final String SOCKET_CHANNEL = "WAIMAI";
    /**
     * remindNewOrder evicts only when the size exceeds this, so the queue holds up to 11 ids: at
     * size 11 one is polled, leaving 10, and the add brings it back to 11.
     */
    private static final int MAX_CACHED_ORDER_IDS = 10;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile WmSocketClient instance;

    @NonNull
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * FIFO of order ids that were already reminded, oldest at the head, so poll drops the oldest.
     */
    private final Queue<String> recentOrderIds = new ArrayDeque<>();

    private WmSocketClient() {
    }

    /**
     * The unsynchronized first check avoids locking once the instance exists, and the second check
     * inside the lock stops two threads from both creating one.
     */
    public static WmSocketClient getInstance() {
        if (instance == null) {
            synchronized (WmSocketClient.class) {
                if (instance == null) {
                    instance = new WmSocketClient();
                }
            }
        }

        return instance;
    }

    public void start() {
        // A second start while started is a no-op. The flag is set only after connect and
        // subscribe return, so if either throws, started stays false.
        if (!this.started.get()) {
            final WebSocketClient socket = WebSocketManager.getInstance().getClient();
            // Throws rather than skipping, which leaves started false so a later call can try
            // again.
            if (socket == null) {
                throw new IllegalStateException("socket not initialized");
            }
            socket.connect();
            socket.addMessageHandler(SOCKET_CHANNEL, this);
            this.started.set(true);
            Logger2.d(LOG_TAG, "started.");
        }
    }

    public void stop() {
        // stop before start, or stop called twice, does nothing.
        if (this.started.get()) {
            final WebSocketClient socket = WebSocketManager.getInstance().getClient();
            if (socket == null) {
                throw new IllegalStateException("socket not initialized");
            }
            socket.removeMessageHandler(SOCKET_CHANNEL, this);
            // Clearing means an order reminded before stop will be reminded again if the same id
            // arrives after a restart.
            this.recentOrderIds.clear();
            this.started.set(false);
            Logger2.d(LOG_TAG, "stopped.");
        }
    }

    @Override
    public void handleMessage(@Nullable Message message) {
        // Checked first, so messages that arrive while the feature is off are discarded, not held
        // for later.
        if (!SdkSchedulers.getInstance().isWaimaiEnabled()) {
            Logger2.d(LOG_TAG, "handleMessage: waimai is not enabled");
            return;
        }
        Logger2.i(LOG_TAG, "handleMessage:" + message);
        if (message == null || StringUtils2.isEmpty(message.data)) {
            return;
        }
        WmSocketMsgTO msgTO = JsonUtils.fromJson(message.data, WmSocketMsgTO.class);
        if (msgTO == null) {
            Logger2.e(LOG_TAG, "WmSocketMsgTO is null");
            return;
        }
        // Messages without orderIdentity or wmOrderId are rejected here; only messages that pass
        // are tracked and dispatched.
        if (msgTO.orderIdentity == null || msgTO.orderIdentity.wmOrderId == null) {
            Logger2.e(LOG_TAG, "orderIdentity or wmOrderId is null");
            return;
        }
        // Tracks under the socket message's msgId before dispatch, so every accepted message is
        // recorded whatever its type.
        OperationTracker.track(message.msgId, msgTO);
        dispatchMessage(msgTO);
    }

    private void dispatchMessage(@NonNull WmSocketMsgTO msgTO) {
        // Posted for every accepted message, before the type-specific handling.
        OperateEventBus.onSocketMessage();

        // Codes are tested in order and the first match wins; for example ORDER_CONFIRMED posts
        // event 12 and then requests a refresh.
        if (msgTO.typeCode == WmOperateTypeEnum.ORDER_ACCEPTED.code) {
            WmPlatformTypeEnum platform = WmPlatformTypeEnum.getType(msgTO.orderIdentity.wmPlatformType);
            remindNewOrder(platform, String.valueOf(msgTO.orderIdentity.wmOrderId));
        } else if (msgTO.typeCode == WmOperateTypeEnum.ORDER_REFUNDING_WHOLE_AGREE.code
                || msgTO.typeCode == WmOperateTypeEnum.ORDER_REFUNDING_PART_AGREE.code
                || msgTO.typeCode == WmOperateTypeEnum.ORDER_REFUNDING_ARBITRATE_SUCCESS.code
                || msgTO.typeCode == WmOperateTypeEnum.ORDER_REFUNDING_DIRECT.code) {
            // Refund completions and the cancellation group below both close the order by its
            // wmOrderId.
            notifyOrderClosed(String.valueOf(msgTO.orderIdentity.wmOrderId));
        } else if (msgTO.typeCode == WmOperateTypeEnum.ORDER_CANCELLATION_AGREE.code
                || msgTO.typeCode == WmOperateTypeEnum.ORDER_CANCELLATION_ARBITRATE_SUCCESS.code
                || msgTO.typeCode == WmOperateTypeEnum.ORDER_CANCELLATION_DIRECT_BY_CUSTOMER.code
                || msgTO.typeCode == WmOperateTypeEnum.ORDER_CANCELLATION_DIRECT_BY_MERCHANT.code) {
            notifyOrderClosed(String.valueOf(msgTO.orderIdentity.wmOrderId));
        } else if (msgTO.typeCode == WmOperateTypeEnum.ORDER_DISH_OUT_OF_DATE.code) {
            notifyDishOutOfDate(msgTO.message);
        } else if (msgTO.typeCode == WmOperateTypeEnum.ORDER_CONFIRMED.code) {
            OperateEventBus.postEvent(12);
            // 刷新订单
            refreshOrders();
        } else if (msgTO.typeCode == WmOperateTypeEnum.ORDER_UPDATED_BY_POS.code) {
            OperateEventBus.postEvent(22);
            // 刷新订单
            refreshOrders();
        } else if (msgTO.typeCode == WmOperateTypeEnum.PROFILE_UPDATED_BY_POS.code) {
            refreshOrders();
        } else if (msgTO.orderListRefreshRequired){
            refreshOrders();
        }
    }

    /**
     * Posts a new-order reminder once per order id within the recent-id window.
     */
    private void remindNewOrder(@NonNull WmPlatformTypeEnum wpte, @Nullable String s) {
        if (s == null) {
            Logger2.e(LOG_TAG, "new orderId is null");
            return;
        }
        // A repeated id, such as the same accepted order delivered twice, returns here without
        // posting anything.
        if (recentOrderIds.contains(s)) {
            Logger2.d(LOG_TAG, "remindNewOrders: receive same new order id with " + s);
            return;
        }
        // Evicts before adding, so the newest id is always kept and only the oldest is lost.
        if (recentOrderIds.size() > MAX_CACHED_ORDER_IDS) {
            recentOrderIds.poll();
        }
        recentOrderIds.add(s);
        // The reminder is posted only after the id is recorded, so a second copy of the message is
        // recognised as a duplicate.
        OperateEventBus.postNewOrder(wpte, s);
        OperateEventBus.postEvent(10);
    }

    /**
     * Used for both refund and cancellation completions; it posts the closed order id and then
     * event 11.
     */
    private void notifyOrderClosed(@NonNull String s) {
        OperateEventBus.postOrderClosed(s);
        OperateEventBus.postEvent(11);
    }

    private void refreshOrders() {
        OperateEventBus.postRefresh();
    }

    /**
     * Passes the message text through unchanged; unlike order ids it is not checked for null here.
     */
    private void notifyDishOutOfDate(@NonNull String s) {
        OperateEventBus.postDishOutOfDate(s);
    }
}
