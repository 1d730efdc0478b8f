/*
 * Decodes one SingleDishes from the body, logs it, and passes it to the processor's tempFood. That
 * response is returned unchanged, so a temporary dish is always handled as one single item.
 */
package com.sankuai.erp.wx.handler.boli.operation.request;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.SingleDishes;
import com.sankuai.erp.wx.handler.boli.BoliCoder;
import com.sankuai.erp.wx.listener.IMessageProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TempDishesRequestOp extends RequestOp {

    private static final Logger logger = LoggerFactory.getLogger("dcb.TempDishesRequestOp");

    @Override
    public BaseTeResponse handle(IMessageProcessor messageProcessor,String content) {
        SingleDishes singleDishes = BoliCoder.decodeSingleDishes(content);
        logger.info("after handle  {} ",singleDishes);
        return messageProcessor.tempFood(singleDishes);
    }
}
