/*
 * Reads a source and a destination table number from the message bytes and passes both to the
 * processor. Type 8 switches a table, type 9 merges tables, and any other type gets an empty
 * BaseTeResponse.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 换台，并台
 *
 */
public class OriTableNoAndDestHandler implements MessageHandler
{
    private final static Logger logger = LoggerFactory.getLogger("dcb.OriTableNoAndDestHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message)
    {
        byte[] data = message.getData();
        // The source and destination are read as two 4-wide fields at positions 0 and 4, so the
        // destination starts where the source ends (0 + 4 = 4).
        String oriTableNo = CommonUtils.getString(data, 0, 4);
        String destTableNo = CommonUtils.getString(data, 4, 4);
        logger.info("{}  after handle oriTable:{}  destTable:{}", message.getMessageTypeEnum().getInfo(), oriTableNo, destTableNo);
        BaseTeResponse response;
        switch (message.getType())
        {
            case 8:
                response = processor.switchTable(oriTableNo, destTableNo);
                break;
            case 9:
                response = processor.mergeTable(oriTableNo, destTableNo);
                break;
            default:
                response = new BaseTeResponse();
                break;
        }
        return response;
    }


}
