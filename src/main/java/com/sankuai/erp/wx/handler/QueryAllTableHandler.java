/*
 * Asks the processor for all tables and returns its QueryTableResponse, replacing a null result
 * with a fresh empty QueryTableResponse.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.QueryTableResponse;
import com.sankuai.erp.wx.listener.IMessageProcessor;

/**
 * 查询全部桌台消息
 */
public class QueryAllTableHandler implements MessageHandler {

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        // The message payload is not read; only the processor call determines the result.
        QueryTableResponse response = processor.queryAllTable();
        return response == null ? new QueryTableResponse() : response;
    }
}
