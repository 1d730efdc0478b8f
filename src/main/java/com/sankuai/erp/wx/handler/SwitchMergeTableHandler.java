/*
 * Reads a source and a destination table number from the payload. Based on the message type, it
 * asks the processor either to switch the first table to the second or to merge them.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

/**
 * 转并台消息
 */
public class SwitchMergeTableHandler implements MessageHandler {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb" +
            ".OriTableNoAndDestHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        byte[] data = message.getData();
        String oriTableNo = CommonUtils.getString(data, 0, 4);
        // The source table is bytes 0–3 and the destination bytes 4–7, each four bytes wide.
        String destTableNo = CommonUtils.getString(data, 4, 4);
        logger.info("{}  处理后的数据是 oriTable:{}  destTable:{}", message.getMessageTypeEnum().getInfo(), oriTableNo, destTableNo);

        BaseTeResponse response;
        switch (message.getType()) {
            case 8:
                response = processor.switchTable(oriTableNo, destTableNo);
                break;
            case 9:
                response = processor.mergeTable(oriTableNo, destTableNo);
                break;
            default:
                // Types other than 8 and 9 return an empty response without calling the processor.
                response = new BaseTeResponse();
        }

        return response;
    }
}
