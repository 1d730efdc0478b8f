/*
 * Parses an order payload into an OrderBean using MtCoder and logs the parsed bean with the
 * message type's description. It then returns what the processor's orderDishes call gives back.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.OrderBean;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.MtCoder;

/**
 * 统一下单消息
 */
public class OrderDishesHandler implements MessageHandler {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb" +
            ".OrderDishesInfoHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        OrderBean orderBean = MtCoder.parseOrder(message.getData());
        logger.info("{}  处理后的数据是 {}", message.getMessageTypeEnum().getInfo() , orderBean);

        // No fallback is applied, so a null from the processor reaches the caller.
        return processor.orderDishes(orderBean);
    }
}
