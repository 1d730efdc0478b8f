/*
 * Forwards every message on the subscribed websocket topic to the presenter's handlePushMessage,
 * which filters by message type and order id.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 订单详情页推送消息处理类
 */
class PresenterMessageHandler implements MessageHandler {
    private final OdcOrderPresenter presenter;

    public PresenterMessageHandler(OdcOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message message) {
        presenter.handlePushMessage(message);
    }
}
