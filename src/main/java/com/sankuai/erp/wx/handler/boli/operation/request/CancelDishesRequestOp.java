/*
 * Turns a cancel-dishes request body into a DishesOperationBean with
 * BoliCoder.decodeDishesOperation, logs it, and passes it to the processor's cancelDishes. The
 * processor's response is returned unchanged.
 */
package com.sankuai.erp.wx.handler.boli.operation.request;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.DishesOperationBean;
import com.sankuai.erp.wx.handler.boli.BoliCoder;
import com.sankuai.erp.wx.listener.IMessageProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CancelDishesRequestOp extends RequestOp {

    private static final Logger logger = LoggerFactory.getLogger("dcb.CancelDishesRequestOp");

    @Override
    public BaseTeResponse handle(IMessageProcessor messageProcessor,String content) {
        // This uses the full dishes-operation decoder, while the gift request uses the simple one.
        DishesOperationBean dishesOperationBean = BoliCoder.decodeDishesOperation(content);
        logger.info("after handle  {}",dishesOperationBean);
        return messageProcessor.cancelDishes(dishesOperationBean);
    }

}
