/*
 * Runs each handler's work inside one try block, so any Throwable thrown by realHandleMessage is
 * logged under the concrete subclass's canonical name and never reaches the caller of
 * handleMessage.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 消息处理器模板
 * 定义公共异常处理和结构
 */
public abstract class AbstractMessageHandler implements MessageHandler {

    /**
     * 定义标准处理流程
     * @param message 消息
     */
    @Override
    public void handleMessage(Message message) {
        try {
            realHandleMessage(message);
        } catch (Throwable e) {
            // Catching Throwable rather than Exception stops Errors here too, so one bad message
            // does not break delivery of the next.
            Logger2.exception(this.getClass().getCanonicalName(), e);
        }
    }

    /**
     * 真实处理消息
     * @param message 消息
     */
    protected abstract void realHandleMessage(Message message);

    /**
     * 获取消息类型
     * @return 消息类型
     */
    public abstract String[] getMessageTypes();
}
