/*
 * Reads a table number and a guest count from the payload and passes them to the processor. Type 5
 * opens a table, type 7 modifies its info and type 17 pre-opens it; any other type gets an empty
 * BaseTeResponse.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

/**
 * 桌号和人数，开台，修改台信息，预开台
 *
 */
public class TableInfoHandler implements MessageHandler
{

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message)
    {
        byte[] data = message.getData();
        String tableNo = CommonUtils.getString(data, 0, 4);
        // The guest count is a 2-wide text field that follows the 4-wide table number. It is
        // converted with parseIntSafe instead of Integer.parseInt.
        int customCount = CommonUtils.parseIntSafe(CommonUtils.getString(data, 4, 2));
        BaseTeResponse response;
        switch (message.getType())
        {
            case 5:
                response = processor.openTable(tableNo, customCount);
                break;
            case 7:
                response = processor.modifyTableInfo(tableNo, customCount);
                break;
            case 17:
                response = processor.openPreTable(tableNo, customCount);
                break;
            default:
                response = new BaseTeResponse();
                break;
        }
        return response;
    }

}
