/*
 * Adapts WmMsgCenterManager to an RxJava 2 Consumer so a message-center event stream can be
 * subscribed, passing each event unchanged to handleMsg.
 */
package com.sankuai.ng.waimai.sdk.msg;

import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;

import io.reactivex.functions.Consumer;

/**
 * <p>
 * 外卖消息订阅
 */
class MessageCenterEventConsumer implements Consumer<MessageCenterEvent> {

    private final WmMsgCenterManager manager;

    public MessageCenterEventConsumer(WmMsgCenterManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(MessageCenterEvent event) {
        this.manager.handleMsg(event);
    }
}
