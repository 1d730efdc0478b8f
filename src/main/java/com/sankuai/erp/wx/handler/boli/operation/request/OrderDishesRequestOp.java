/*
 * Decodes an OrderBean from the request body, logs it under an orderDishes tag, and returns the
 * processor's orderDishes response unchanged.
 */
package com.sankuai.erp.wx.handler.boli.operation.request;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.OrderBean;
import com.sankuai.erp.wx.handler.boli.BoliCoder;
import com.sankuai.erp.wx.listener.IMessageProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderDishesRequestOp extends RequestOp {

    private static final Logger logger = LoggerFactory.getLogger("dcb.OrderDishesRequestOp");

    @Override
    public BaseTeResponse handle(IMessageProcessor messageProcessor,String content) {
        // The decoded order goes to the processor with no null or validity check.
        OrderBean order = BoliCoder.decodeOrder(content);
        logger.info("orderDishes  {}",order);
        return messageProcessor.orderDishes(order);
    }
}
