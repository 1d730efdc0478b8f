/*
 * Fetches the sold-out dish list from the processor and returns it. When the processor returns
 * null, an empty SoldOutResponse is used instead, so the caller always receives a response object.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.SoldOutResponse;
import com.sankuai.erp.wx.listener.IMessageProcessor;

/**
 * 查询沽清菜品消息
 */
public class ListSoldOutHandler implements MessageHandler {

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        SoldOutResponse response = processor.listSoldOut();
        return response == null ? new SoldOutResponse() : response;
    }
}
