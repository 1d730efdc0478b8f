/*
 * Decodes a gift-dishes body with BoliCoder.decodeSimpleDishesOperation, logs the bean, and
 * returns whatever the processor's giftDishes gives back. The decoder here differs from the one
 * used for cancelling dishes.
 */
package com.sankuai.erp.wx.handler.boli.operation.request;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.DishesOperationBean;
import com.sankuai.erp.wx.handler.boli.BoliCoder;
import com.sankuai.erp.wx.listener.IMessageProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GiftDishesRequestOp extends RequestOp {

    private static final Logger logger = LoggerFactory.getLogger("dcb.GiftDishesRequestOp");

    @Override
    public BaseTeResponse handle(IMessageProcessor messageProcessor,String content) {
        DishesOperationBean giftDishesBean = BoliCoder.decodeSimpleDishesOperation(content);
        logger.info("after handle  {} ",giftDishesBean);
        // The decoded bean is passed on without any null or validity check.
        return messageProcessor.giftDishes(giftDishesBean);
    }
}
