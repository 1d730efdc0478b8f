/*
 * 本地服务推送到交易 SDK 的桥：本地服务长连接连上时，把交易的消息处理者按消息类型登记到这条连接上
 * （订单变化 -> OrderMessageHandler，桌台状态变化 -> TableChangedHandler，库存变更 -> StockMessageHandler，
 * 外卖消息 -> WaiMaiMessageHandler）。同一条连接只登记一次，换了连接再登记。
 */
package com.sankuai.ng.deal.common.sdk.message;

import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.deal.common.sdk.message.handler.OrderMessageHandler;
import com.sankuai.ng.deal.common.sdk.message.handler.StockMessageHandler;
import com.sankuai.ng.deal.common.sdk.message.handler.TableChangedHandler;
import com.sankuai.ng.deal.common.sdk.message.handler.WaiMaiMessageHandler;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

/**
 * Single shared instance. init is synchronized, so two threads passing connections at the same
 * moment register one at a time, and the reference check sees the latest client.
 */
public final class MessageBridge {
    private static final MessageBridge INSTANCE = new MessageBridge();

    /**
     * OrderMessageHandler 转成事件的订单消息类型
     */
    private static final MessageEnum[] ORDER_MESSAGES = {
            MessageEnum.ORDER_CHECKOUT, MessageEnum.ORDER_PLACE, MessageEnum.ORDER_CANCEL, MessageEnum.ORDER_STRIKE,
            MessageEnum.ORDER_DISCOUNT_CHANGED, MessageEnum.ORDER_SERVICE_FEE_CHANGED, MessageEnum.ORDER_GOODS_CHANGED,
            MessageEnum.DISH_SELLING_OFF, MessageEnum.ORDER_TABLE_MERGE, MessageEnum.ORDER_TABLE_CHANGED,
            MessageEnum.ORDER_PAY_CHANGED, MessageEnum.ORDER_DINNER_SAVE, MessageEnum.ORDER_TABLE_UNION,
            MessageEnum.ORDER_PAY_C_SCAN_B_RESULT, MessageEnum.ORDER_CHARGE_BACK, MessageEnum.ORDER_THIRD_VIP_LOGIN};

    /**
     * One TableChangedHandler is created with the bridge and reused on every connection. The
     * order, stock and waimai handlers are created anew on each successful init.
     */
    private final TableChangedHandler tableChangedHandler = new TableChangedHandler();

    /**
     * The connection that handlers were last registered on. It is compared by reference, not
     * equals, so only the identical object counts as already registered.
     */
    private WebSocketClient client;

    private MessageBridge() {
    }

    public static MessageBridge getInstance() {
        return INSTANCE;
    }

    /**
     * @param onlyCurrentOrder 订单消息是否只认当前打开的订单
     */
    public synchronized void init(WebSocketClient client, boolean onlyCurrentOrder) {
        // A null client is ignored and the previous client stays recorded. Passing the same
        // instance again returns before any registration, so handlers are not added twice. A
        // different client gets a full new set, and nothing is removed from the old one.
        if (client == null || client == this.client) {
            return;
        }
        this.client = client;
        // One handler serves all sixteen order message types. Its onlyCurrentOrder flag is fixed
        // per connection, so a repeat init with the same client and a different flag changes
        // nothing.
        OrderMessageHandler orderMessageHandler = new OrderMessageHandler(onlyCurrentOrder);
        for (MessageEnum message : ORDER_MESSAGES) {
            client.addMessageHandler(message.getType(), orderMessageHandler);
        }
        client.addMessageHandler(MessageEnum.TABLE_STATUS_CHANGE.getType(), tableChangedHandler);
        client.addMessageHandler(MessageEnum.GOODS_QUANTITY_CHANGE.getType(), new StockMessageHandler());
        client.addMessageHandler(MessageEnum.WAIMAI.getType(), new WaiMaiMessageHandler());
    }
}
