/*
 * Reads a table number and a dish number from fixed positions in the payload and logs them. It
 * then routes the pair to either the hasten operation or the single-dish-finish operation of the
 * processor, chosen by message type.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

/**
 * 催菜、单菜完成消息
 */
public class HastenAndFinishSingleDishesHandler implements MessageHandler {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb" +
            ".TableAndDishesNoHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        byte[] data = message.getData();
        // The table number occupies bytes 0–3 and the dish number the next five bytes, 4–8.
        String tableNo = CommonUtils.getString(data, 0, 4);
        String dishesNo = CommonUtils.getString(data, 4, 5);
        logger.info("{}  处理后的数据是 tableNo:{}  dishesNo:{}", message.getMessageTypeEnum().getInfo(), tableNo, dishesNo);

        BaseTeResponse response;
        switch (message.getType()) {
            case 28:
                response = processor.hastenDishes(tableNo, dishesNo);
                break;
            case 30:
                response = processor.finishSingleDishes(tableNo, dishesNo);
                break;
            // Any type other than 28 or 30 gets an empty response rather than null, and the
            // processor is not called.
            default:
                response = new BaseTeResponse();
        }

        return response;
    }
}
