/*
 * Reads a table number and a one-byte payment type from the payload and reduces the type to a
 * cash/non-cash flag. It then requests payment from the processor and stamps the same flag onto
 * the returned OrderPayResponse.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.OrderPayResponse;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

/**
 * 请求确认支付
 */
public class RequestPayOrderHandler implements MessageHandler {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb.RequestPayOrderHandler");
    private static final int PAY_TYPE_OFFSET = 4;

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        byte[] data = message.getData();
        String tableNo = CommonUtils.getString(data, 0, 4);
        // 数据格式是1个字节的int值
        int payType = 0;
        if (data != null && data.length > PAY_TYPE_OFFSET) {
            // The byte is signed, so stored values above 127 come out negative and therefore count
            // as cash.
            payType = data[PAY_TYPE_OFFSET];
        }
        // Types 1 and 2 mean non-cash; every other value means cash, including 0 when the fifth
        // byte is missing.
        boolean isPayCash = !(payType == 1 || payType == 2);
        logger.info("{}  处理后的数据是 tableNo:{}  isPayCash:{}", message.getMessageTypeEnum().getInfo(), tableNo, isPayCash);

        OrderPayResponse response = processor.requestPayOrder(tableNo, isPayCash);
        if (response != null) {
            response.setCashPayment(isPayCash);
        }

        return response;
    }
}
