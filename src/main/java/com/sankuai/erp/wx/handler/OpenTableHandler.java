/*
 * Decodes a table number and a person count from the payload. It dispatches them to open-table,
 * modify-table or pre-open-table on the processor according to the message type.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

/**
 * 开台/改台/预开台
 */
public class OpenTableHandler implements MessageHandler {

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        byte[] data = message.getData();
        String tableNo = CommonUtils.getString(data, 0, 4);
        // The person count arrives as a two-character string at bytes 4–5, which parseIntSafe
        // converts to an int.
        String cs = CommonUtils.getString(data, 4, 2);
        int personCount = CommonUtils.parseIntSafe(cs);

        BaseTeResponse response;
        switch (message.getType()) {
            case 5:
                response = processor.openTable(tableNo, personCount);
                break;
            case 7:
                response = processor.modifyTableInfo(tableNo, personCount);
                break;
            case 17:
                response = processor.openPreTable(tableNo, personCount);
                break;
            default:
                // Any other type yields an empty BaseTeResponse without touching the processor.
                response = new BaseTeResponse();
        }

        return response;
    }
}
