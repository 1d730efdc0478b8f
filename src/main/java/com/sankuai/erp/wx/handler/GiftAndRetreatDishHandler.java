/*
 * Decodes a dish-operation payload from the message bytes and passes it to the processor: type 31
 * is handled as a gift and type 19 as a cancellation. Every other type gets an empty
 * BaseTeResponse.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.DishesOperationBean;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.MtCoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 赠送、退菜
 *
 */
public class GiftAndRetreatDishHandler implements MessageHandler
{
    private final static Logger logger = LoggerFactory.getLogger("dcb.GiftAndRetreatDishHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor,Message message)
    {
        byte[] data = message.getData();
        // The whole payload goes to MtCoder.parseDishesOperation, so types 31 and 19 share one
        // byte layout and one bean.
        DishesOperationBean bean = MtCoder.parseDishesOperation(data);
        logger.info("{}  after handle {}", message.getMessageTypeEnum().getInfo(), bean);
        BaseTeResponse response;
        switch (message.getType())
        {
            case 31:
                response = processor.giftDishes(bean);
                break;
            case 19:
                response = processor.cancelDishes(bean);
                break;
            // Unmatched types get a fresh response instead of null, so this default branch never
            // hands null back to the caller.
            default:
                response = new BaseTeResponse();
                break;
        }
        return response;
    }

}
