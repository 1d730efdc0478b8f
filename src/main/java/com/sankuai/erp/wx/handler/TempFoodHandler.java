/*
 * Decodes a temporary-dish payload into a SingleDishes object with MtCoder and logs it with the
 * message type's description. It then returns the processor's tempFood result for that dish.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.SingleDishes;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.MtCoder;

/**
 * 临时菜消息
 */
public class TempFoodHandler implements MessageHandler {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb" +
            ".TempDishesInfoHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        SingleDishes singleDishes = MtCoder.parseSingleDishes(message.getData());
        logger.info("{}  处理后的数据是 {}", message.getMessageTypeEnum().getInfo(), singleDishes);

        // The result is passed back without a null check.
        return processor.tempFood(singleDishes);
    }
}
