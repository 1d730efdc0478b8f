/*
 * 本地服务推送到交易 SDK 的桥：本地服务长连接连上时，把交易的消息处理者按消息类型登记到这条连接上
 * （桌台状态变化 -> TableChangedHandler）。同一条连接只登记一次，换了连接再登记。
 */
package com.sankuai.ng.deal.common.sdk.message;

import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.deal.common.sdk.message.handler.TableChangedHandler;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

public final class MessageBridge {
    private static final MessageBridge INSTANCE = new MessageBridge();

    private final TableChangedHandler tableChangedHandler = new TableChangedHandler();

    private WebSocketClient client;

    private MessageBridge() {
    }

    public static MessageBridge getInstance() {
        return INSTANCE;
    }

    /**
     * @param onlyCurrentOrder 订单消息是否只认当前打开的订单（OrderMessageHandler 的开关）
     */
    public synchronized void init(WebSocketClient client, boolean onlyCurrentOrder) {
        if (client == null || client == this.client) {
            return;
        }
        this.client = client;
        client.addMessageHandler(MessageEnum.TABLE_STATUS_CHANGE.getType(), tableChangedHandler);
    }
}
