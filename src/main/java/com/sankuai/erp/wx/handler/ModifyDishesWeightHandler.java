/*
 * Turns a weighing-confirmation payload into a WeightModifyBean with MtCoder and logs the bean
 * alongside the message type's description. It then returns whatever the processor's confirmWeight
 * produces for that bean.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.WeightModifyBean;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.MtCoder;

/**
 * 菜品称重确认消息
 */
public class ModifyDishesWeightHandler implements MessageHandler {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb" +
            ".ModifyDishesWeightHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        WeightModifyBean uwBean = MtCoder.parseWeightModify(message.getData());
        logger.info("{}  处理后的数据是 {}", message.getMessageTypeEnum().getInfo(), uwBean);

        // No fallback response is built here, unlike the list and query handlers.
        return processor.confirmWeight(uwBean);
    }
}
