/*
 * Extracts a completion flag from a length-prefixed payload and passes it to the processor's
 * finishDishes call, returning that call's result.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

/**
 * 完成菜品消息
 */
public class FinishDishesHandler implements MessageHandler {

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        // Stays -1 when the payload is null or empty, and the processor is still called with that
        // value.
        int isFinishFlag = -1;
        byte[] data = message.getData();
        // The length byte is masked with 0xFF, so it is read as 0–255, and that many bytes are
        // parsed starting at index 1.
        if (data != null && data.length >= 1) {
            // 首字节为后续数据的长度
            isFinishFlag = CommonUtils.parseIntFromBytes(data, 1, data[0] & 0xFF);
        }

        return processor.finishDishes(isFinishFlag);
    }
}
