/*
 * Decodes a bill-discount payload into an OrderDiscountBean via MtCoder and logs the bean with the
 * message type's description. It then returns the processor's orderDiscount result for it.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.OrderDiscountBean;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.MtCoder;

/**
 * 账单折扣消息
 */
public class OrderDiscountHandler implements MessageHandler {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb" +
            ".OrderDishesInfoHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        OrderDiscountBean odBean = MtCoder.parseOrderDiscount(message.getData());
        logger.info("{}  处理后的数据是 {}", message.getMessageTypeEnum().getInfo(), odBean);

        // The response is returned as given; no null substitution happens here.
        return processor.orderDiscount(odBean);
    }
}
