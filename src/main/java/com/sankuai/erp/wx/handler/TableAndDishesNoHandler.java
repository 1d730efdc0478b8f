/*
 * Routes table-scoped dish actions. Every payload starts with a 4-wide table number at position 0,
 * and the message type decides how the rest is read and which processor method runs. Types 28 and
 * 30 read a 5-wide dish number to hasten or finish one dish. Types 29 and 147 read a 4-wide field
 * that is split into 2-wide category numbers, to hasten or finish dishes by category.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单菜 催菜 划菜，桌台和单号，按类别催，按类别划菜
 *
 */
public class TableAndDishesNoHandler implements MessageHandler
{
    private final static Logger logger = LoggerFactory.getLogger("dcb.TableAndDishesNoHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message)
    {
        // Starts as an empty response, so an unmatched type returns it unchanged.
        BaseTeResponse response = new BaseTeResponse();
        byte[] data = message.getData();
        String tableNo = CommonUtils.getString(data, 0, 4);
        String dataNo = null;
        switch (message.getType())
        {
            case 28:
                dataNo = CommonUtils.getString(data, 4, 5);
                response = processor.hastenDishes(tableNo, dataNo);
                break;
            case 29:
                dataNo = CommonUtils.getString(data, 4, 4);
                // splitByLength with width 2 cuts the 4-wide field read above into category
                // numbers before they reach the processor.
                String[] typeNos = CommonUtils.splitByLength(dataNo, 2);
                logger.info("{} handle tableNo:{}  typeNos:{}", message.getMessageTypeEnum().getInfo(), tableNo, typeNos);
                response = processor.hastenDishesByType(tableNo, typeNos);
                break;
            case 30:
                dataNo = CommonUtils.getString(data, 4, 5);
                response = processor.finishSingleDishes(tableNo, dataNo);
                break;
            case 147:
                dataNo = CommonUtils.getString(data, 4, 4);
                String[] finishTypeNos = CommonUtils.splitByLength(dataNo, 2);
                logger.info("{} handle tableNo:{}  finishTypeNos:{}", message.getMessageTypeEnum().getInfo(), tableNo, finishTypeNos);
                response = processor.finishDishesByType(tableNo, finishTypeNos);
                break;
            default:
                break;
        }
        // dataNo stays null for unmatched types, so in that case this log line shows null.
        logger.info("{}  after handle tableNo:{}  dataNo:{}", message.getMessageTypeEnum().getInfo(), tableNo, dataNo);
        return response;
    }


}
