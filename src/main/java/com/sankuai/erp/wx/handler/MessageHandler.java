package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;

/**
 * 点菜宝消息处理器：解析一种（或一组）消息类型的数据，交给业务处理器并返回应答
 */
public interface MessageHandler {
    /**
     * @param processor 业务处理器
     * @param message   收到的消息
     * @return 应答，可能为空
     */
    BaseTeResponse handle(IMessageProcessor processor, Message message);
}
